/*
 * Screen that shows today's reading for one sign. onCreate first checks connectivity; without a
 * usable network it only offers a dialog leading to the system wireless settings and leaves the
 * views unbound. With a network it adds an ad view, binds every view and hands them to a
 * TodayLuckyService. It then passes the sign index from the launching intent and asks the service
 * to set the sign's logo and start the background fetch. The scraper started by the service writes
 * its results back into these same views.
 */
package com.melnevo.search.constellation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.melnevo.constellation.R;

public class TodayLuckyActivity extends Activity{

	/**
	 * Sign index read from the "key" intent extra. Values 0 to 11 select a sign; any other value
	 * leaves the logo unchanged and starts no fetch.
	 */
	private int key = 0;
	// 综合运势
	private ImageView image_zhys;
	// 爱情
	private ImageView image_aqys;
	// 工作
	private ImageView image_gzzk;
	// 理财
	private ImageView image_lctz;
	// 健康指数
	private TextView text_jkzs; 
	// 商谈指数
	private TextView text_stzs; 
	// 幸运颜色
	private TextView text_xyys; 
	// 幸运数字
	private TextView text_xysz; 
	// 速配星座
	private TextView text_spxz;
	// 运势描述
	private TextView text_desc;
	// logo
	private ImageView logo = null;
	// 姓名
	private TextView text_name;
	// 生日
	private TextView text_brithday;
	// 今日运势日期
	private TextView text_date;

	private TextView title;
	
	private TodayLuckyService todayService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todaylucky);
		// On this path initView never runs, so todayService stays null and the screen keeps the
		// layout's own content.
		if(!isNetworkConnected(TodayLuckyActivity.this)){
			setNetworkMethod(TodayLuckyActivity.this);
		}else {
			rl_ad = (RelativeLayout)findViewById(R.id.rl_ad);
			AdView mAdView = new AdView(this);
			rl_ad.addView(mAdView);
			// Must come before setCon, because initView is what creates todayService.
			initView();
			todayService.setCon(TodayLuckyActivity.this);
			Bundle bundle = this.getIntent().getExtras();
			// The extras must exist and carry "key" as a decimal string. Otherwise getExtras
			// yields null or parseInt throws, and onCreate fails.
			key = Integer.parseInt(bundle.getString("key"));
			// setKey has to come before setLogo and getTodayLucky, because both switch on the
			// stored key.
			todayService.setKey(key);
			todayService.setLogo();
			todayService.getTodayLucky();
		}
	}

	private void initView(){
			image_zhys = (ImageView) findViewById(R.id.image_zhys);
			image_aqys = (ImageView) findViewById(R.id.image_aqys);
			image_gzzk = (ImageView) findViewById(R.id.image_gzzk);
			image_lctz = (ImageView) findViewById(R.id.image_lctz);
			text_jkzs = (TextView) findViewById(R.id.text_jkzs);
			text_stzs = (TextView) findViewById(R.id.text_stzs);
			text_xyys = (TextView) findViewById(R.id.text_xyys);
			text_xysz = (TextView) findViewById(R.id.text_xysz);
			text_spxz = (TextView) findViewById(R.id.text_spxz);
			text_desc = (TextView) findViewById(R.id.text_desc);
			logo = (ImageView) findViewById(R.id.image_logo);
			text_name = (TextView) findViewById(R.id.text_name);
			text_brithday = (TextView) findViewById(R.id.text_birthday);
			text_date = (TextView) findViewById(R.id.text_date);
			
			title = (TextView) findViewById(R.id.today_title);
			
			
			todayService = new TodayLuckyService(image_zhys,image_aqys,image_gzzk,image_lctz,text_jkzs,
					text_stzs,text_xyys,text_xysz,text_spxz,text_desc,logo,text_name,text_brithday,text_date,title);
		
	}
	
	/**
	 * Returns true only when the connectivity service exists and the active network is both
	 * present and reported available. No active network gives false.
	 */
	public static boolean isNetworkConnected(Context context) {    
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context  
                        .getSystemService(Context.CONNECTIVITY_SERVICE);    
        if (mConnectivityManager != null) {    
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();    
            return (mNetworkInfo != null && mNetworkInfo.isAvailable());
        }    
        return false;  
    }  
     
    public static void setNetworkMethod(final Context context) {   
            
        new AlertDialog.Builder(context)  
            .setTitle("网络设置提示")  
            .setIcon(android.R.drawable.ic_dialog_info)  
            .setMessage("没有网络连接,是否进行设置?")  
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {                      
                @Override  
                public void onClick(DialogInterface dialog, int which) {  
                    // 跳转到设置界面    
                    Intent intent = null;
                    // 先判断当前系统版本   
                    if(Build.VERSION.SDK_INT> 10){  // 3.0以上     
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);             
                    }else{               
                        intent = new Intent();   
                        ComponentName component = new ComponentName( 
                                         "com.android.settings","com.android.settings.WirelessSettings");  
                        intent.setComponent(component);   
                        intent.setAction("android.intent.action.VIEW");                  
                    }  
                    // The context must be able to start activities; in onCreate it is the activity
                    // itself.
                    context.startActivity(intent);   
                }  
            })  
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {                      
                @Override  
                public void onClick(DialogInterface dialog, int which) {  
                    dialog.dismiss();  
                    }  
            })  
        .show();  
    }
    
    /**
     * Ad container, looked up and filled only on the connected path of onCreate.
     */
    private RelativeLayout rl_ad = null;
}
