/*
 * Shows one sign's monthly forecast screen. After inflating the layout, it checks connectivity;
 * with no network it only offers a dialog that leads to the wireless settings. Otherwise it adds
 * an ad view, binds every display view and hands them all to a MonthLuckyService. That service
 * then gets this activity and the integer key parsed from the launching intent, and only after
 * that is asked to set the logo and start the fetch, because both branch on the key. The forecast
 * text arrives later from a background thread, so this activity keeps no forecast data of its own.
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
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.melnevo.constellation.R;

public class MonthLuckyActivity extends Activity{
	/**
	 * Sign index parsed from the intent; the service handles 0 through 11, and any other value
	 * leaves the logo and content unset.
	 */
	private int key = 0;//获取点击的星座控件的key
	private ImageView imageLogo = null;
	private TextView name = null;
	private TextView birthday = null;
	private ImageView fullLuckStar = null;
	private TextView fullLuckContent = null;
	private ImageView loveLuckStar = null;
	private TextView loveLuckContent = null;
	private ImageView moneyLuckStar = null;
	private TextView moneyLuckContent = null;
	private TextView easyContent = null;
	private TextView getLuckContent = null;
	private TextView validdate = null;
	private TextView title = null;
	private MonthLuckyService monthService;
	/**
	 * 初始化，为view进行赋值操作
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monthlucky);
		// With no network the views are never bound and no service is created, so the settings
		// dialog is all the user gets.
		if (isNetworkConnected(this) == false)
		{
			setNetworkMethod(this);
		}
		else
		{	
			RelativeLayout rl_ad = (RelativeLayout)this.findViewById(R.id.rl_ad);
			AdView adView = new AdView(this);
			rl_ad.addView(adView);
			
			// Must run before the service is built, because the constructor copies the current
			// field values and would otherwise receive nulls.
			initViews();
			monthService = new MonthLuckyService(fullLuckStar, loveLuckStar, moneyLuckStar, fullLuckContent, 
					loveLuckContent, moneyLuckContent, easyContent, getLuckContent,
					imageLogo, name, birthday, validdate, title);
			monthService.setCon(this);
			Bundle bundle = getIntent().getExtras();
			// The key arrives as a string extra; a missing bundle or extra, or a non-numeric
			// string, throws here and ends onCreate.
			key = Integer.parseInt(bundle.getString("key"));
			// Has to come before setLogo and getMonthLucky, which both switch on the stored key.
			monthService.setKey(key);
			monthService.setLogo();
			monthService.getMonthLucky();
		}
		
	}
	
	/**
	 * Relies on setContentView having already loaded the month layout; every field is looked up by
	 * id from it.
	 */
	private void initViews(){
		imageLogo = (ImageView) findViewById(R.id.month_image_logo);
		name = (TextView) findViewById(R.id.month_text_name);
		birthday = (TextView) findViewById(R.id.month_text_birthday);
		fullLuckStar = (ImageView) findViewById(R.id.month_image_zhys);
		fullLuckContent = (TextView) findViewById(R.id.month_text_desc);
		loveLuckStar = (ImageView) findViewById(R.id.month_image_love);
		loveLuckContent = (TextView) findViewById(R.id.love_content);
		moneyLuckStar = (ImageView) findViewById(R.id.month_image_money);
		moneyLuckContent = (TextView) findViewById(R.id.money_content);
		easyContent = (TextView) findViewById(R.id.easy_content);
		getLuckContent = (TextView) findViewById(R.id.getluck_content);
		validdate = (TextView) findViewById(R.id.month_text_date);
		title = (TextView) findViewById(R.id.month_title);
	}
	
	/**
	 * 检测网络连接
	 */
	public static boolean isNetworkConnected(Context context) {
		// Returns true only when the connectivity service exists, an active network is reported
		// and that network says it is available; any missing step yields false.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 进行网络设置
	 */
	public static void setNetworkMethod(final Context context) {
		// 提示对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("网络设置提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("没有网络连接,是否进行设置?")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = null;
								// 判断手机系统的版本 即API大于10 就是3.0或以上版本
								if (android.os.Build.VERSION.SDK_INT > 10) {
									// Newer systems expose the wireless settings screen through a
									// public action.
									intent = new Intent(
											Settings.ACTION_WIRELESS_SETTINGS);
								} else {
									// Older systems are sent to the settings app's wireless screen
									// through an explicit component.
									intent = new Intent();
									ComponentName component = new ComponentName(
											"com.android.settings",
											"com.android.settings.WirelessSettings");
									intent.setComponent(component);
									intent.setAction("android.intent.action.VIEW");
								}
								// Called with an activity context from onCreate, so the settings
								// screen opens as an ordinary activity on top.
								context.startActivity(intent);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancelling only closes the dialog, and the screen stays on its
								// empty layout.
								dialog.dismiss();
							}
						});
		builder.show();
	}
}
