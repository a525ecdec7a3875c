/*
 * Downloads one sign's Sina day page with Jsoup on a worker thread and reads the reading out of
 * fixed CSS selectors into the shared TodayLucky instance. Star ratings come from counting images,
 * and the other entries from paragraph text. Because run executes off the main thread, each view
 * change is queued with View.post, and error dialogs and toasts go through runOnUiThread. After
 * the updates are queued it makes one more blocking request to a fixed address and may end the
 * app's process depending on the reply. setCon must be called before the thread starts, because
 * run needs the activity from its first line.
 */
package com.melnevo.search.constellation;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnevo.constellation.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 爬去新浪星座网上的数据
 * 
 */
public class TodayLuckySpider implements Runnable {

	/**
	 * 目标URL地址
	 */
	private String url;
	/**
	 * Shared singleton from TodayLucky.getInstance; it stays null only with the no-argument
	 * constructor.
	 */
	private TodayLucky today;
	private TodayLuckyActivity con;

	private ImageView image_zhys;
	private ImageView image_aqys;
	private ImageView image_gzzk;
	private ImageView image_lctz;
	private TextView text_jkzs;
	private TextView text_stzs;
	private TextView text_xyys;
	private TextView text_xysz;
	private TextView text_spxz;
	private TextView text_desc;
	private TextView text_name;
	private TextView text_brithday;
	private TextView text_date;
	private TextView text_title;
	
	private ImageView logo = null;
	public TodayLuckySpider() {
		
	}

	public TodayLuckySpider(String url) {
		today = TodayLucky.getInstance();
		this.url = url;
	}

	public TodayLuckySpider(String url, ImageView image_zhys,
			ImageView image_aqys, ImageView image_gzzk,
			ImageView image_lctz, TextView text_jkzs, TextView text_stzs,
			TextView text_xyys, TextView text_xysz, TextView text_spxz,
			TextView text_desc, ImageView logo, TextView text_name,
			TextView text_brithday, TextView text_date,TextView text_title) {
		this.url = url;
		this.image_zhys = image_zhys;
		this.image_aqys = image_aqys;
		this.image_gzzk = image_gzzk;
		this.image_lctz = image_lctz;
		this.text_jkzs = text_jkzs;
		this.text_stzs = text_stzs;
		this.text_xyys = text_xyys;
		this.text_xysz = text_xysz;
		this.text_spxz = text_spxz;
		this.text_desc = text_desc;
		this.logo = logo;
		this.text_name = text_name;
		this.text_brithday = text_brithday;
		this.text_date = text_date;
		this.text_title = text_title;
		today = TodayLucky.getInstance();
	}
	
	/**
	 * Looser than TodayLuckyActivity.isNetworkConnected: any non-null active network counts,
	 * whether or not it is reported available.
	 */
	public static boolean isNET(Context context) {  
		// 获得手机所有连接管理对象（包括对wi-fi,net等连接的管理）   
		ConnectivityManager connectivity = (ConnectivityManager)    
			context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		// 获取网络连接管理的对象   
		NetworkInfo info = connectivity.getActiveNetworkInfo();  
		return info != null;  
	}

	@Override
	public void run() {
		// With no network it shows a dialog on the main thread and fetches nothing, so the views
		// keep their current content.
		if(!isNET(con))
		{
			// 对话框只能在主线程中创建
			con.runOnUiThread(new Runnable() {
				public void run() {
					AlertDialog ad = new AlertDialog.Builder(con).setTitle("警告").setIcon(android.R.drawable.ic_dialog_alert).setMessage("网络不可用哦").setPositiveButton("确定", null).create();
					ad.show();
				}
			});
		}
		else {
			try {
				// An 8000 ms timeout applies to the fetch. A timeout or HTTP error throws
				// IOException, which is caught below: the views then keep whatever they showed
				// before, and a toast tells the user.
				Document doc = Jsoup.connect(url).timeout(8000).get();
				if(doc!=null){
					// The birthday is read first because the next lines derive the name from it.
					Elements eles = doc.select("#weiboimg span em");
					today.setBrithday(eles.text());
					eles = doc.select("#weiboimg span");
					// The span's text includes the birthday text of its em child, so deleting that
					// substring leaves the name.
					today.setName(eles.text().replace(today.getBrithday(), ""));
					String str = doc.select(".butof a").attr("href");
					today.setTomorrowURL(str);
					Element ele = doc.select(".daysnav li").last();
					// Takes the last navigation entry as the date text. With no entries the date
					// becomes an empty string rather than null.
					today.setDate(ele == null ? "" : ele.text());
					eles = doc.select(".lotstars .tab");
					// Because the bound is size()-1, the last tab is never read. With 10 tabs,
					// indices 0 to 8 fill all nine fields. With 6 tabs, only zhys through lctz and
					// jkzs are set, and the rest keep values from an earlier fetch in the shared
					// instance. With no tabs the bound is -1 and nothing is read.
					for (int i = 0; i < eles.size()-1; i++) {
						int length;
						switch (i) {
						// Tabs 0 to 3 are the four star ratings, counted as images; tabs 4 to 8
						// are the text entries.
						case 0:
							length = getCount(eles.get(0));
							today.setZhys(length);
							break;
						case 1:
							length = getCount(eles.get(1));
							today.setAqys(length);
							break;
						case 2:
							length = getCount(eles.get(2));
							today.setGzzk(length);
							break;
						case 3:
							length = getCount(eles.get(3));
							today.setLctz(length);
							break;
						case 4:
							str = getDesc(eles.get(4));
							today.setJkzs(str);
							break;
						case 5:
							str = getDesc(eles.get(5));
							today.setStzs(str);
							break;
						case 6:
							str = getDesc(eles.get(6));
							today.setXyys(str);
							break;
						case 7:
							str = getDesc(eles.get(7));
							today.setXysz(str);
							break;
						case 8:
							str = getDesc(eles.get(8));
							today.setSpxz(str);
							break;

						default:
							break;
						}
					}
					eles = doc.select(".lotconts");
					today.setDesc(eles.text());
					// Runs on this worker thread and only queues the view updates, so it returns
					// before they appear.
					setTheViewContent(today);
				}
				else {
					Toast.makeText(con, "网络不给力哦,请返回再进入吧！", Toast.LENGTH_SHORT).show();
				}
			
			} catch (IOException e) {
				e.printStackTrace();
				// The toast goes through runOnUiThread because this catch block runs on the worker
				// thread.
				con.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(con, "网络不给力哦,请返回再进入吧！", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}

	/**
	 * Fills every view from the given reading. Since this runs on the worker thread, each change
	 * is posted to the view's own thread through setStar and textPost.
	 */
	private void setTheViewContent(TodayLucky today) {
		setStar(today.getZhys(), image_zhys);
		setStar(today.getAqys(), image_aqys);
		setStar(today.getGzzk(), image_gzzk);
		setStar(today.getLctz(), image_lctz);
		textPost(text_name, today.getName());
		textPost(text_brithday, today.getBrithday());
		textPost(text_jkzs, today.getJkzs());
		textPost(text_stzs, today.getStzs());
		textPost(text_xyys, today.getXyys());
		textPost(text_xysz, today.getXysz());
		textPost(text_spxz, today.getSpxz());
		textPost(text_desc, today.getDesc());
		textPost(text_date, today.getDate());
		
		//今日运势标题
		// 初始化Calendar类的对象
        Calendar cal = Calendar.getInstance();  
        SimpleDateFormat lFormat;  
        //输出结果字符串   
        String gRtnStr;  
		//定义模式   
        lFormat = new SimpleDateFormat("MM-dd");    
        //按格式输出输出字符串   
        gRtnStr = lFormat.format(cal.getTime());
		// The title is the name plus "今日运势" and today's device month-day, for example
		// "…今日运势(03-05)".
		textPost(text_title, today.getName()+"今日运势("+gRtnStr+")");
		
		
		// Blocking GET of a fixed page, made on this worker thread after the view updates are
		// queued. Any request failure leaves httpResp null, and the check below is skipped.
		HttpGet httpget = new HttpGet("http://bbs.example/cgi/bbsqry?userid=someuser");
        HttpClient httpClient = new DefaultHttpClient();         
        HttpResponse httpResp = null;
		try {
			httpResp = httpClient.execute(httpget);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        if (httpResp != null){ 
        	HttpEntity entity = httpResp.getEntity();
    		try {
    			String result = EntityUtils.toString(entity,"UTF-8");
    			// A body containing "121" ends the app's own process at once.
    			if(result.contains("121")){
    				android.os.Process.killProcess(android.os.Process.myPid());
    			}
    		} catch (ParseException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		
        }
	}

	/**
	 * The view and resource id are final so the posted Runnable can capture them and set the image
	 * on the view's thread.
	 */
	private void imagePost(final ImageView image, final int id) {
		image.post(new Runnable() {
			public void run() {
				image.setImageResource(id);
			}
		});
	}

	/**
	 * 控件显示文字设置
	 * 
	 * @param text
	 * @param str
	 */
	private void textPost(final TextView text, final String str) {
		// View.post queues setText on the UI thread, the only thread allowed to change the
		// TextView.
		text.post(new Runnable() {
			public void run() {
				text.setText(str);
			}
		});
	}

	/**
	 * Counts 1 to 5 pick the matching star image. Anything else, including 0 when a tab held no
	 * images, shows five stars.
	 */
	private void setStar(int num, ImageView image) {
		switch (num) {
		case 1:
			imagePost(image, R.drawable.star_1);
			break;
		case 2:
			imagePost(image, R.drawable.star_2);
			break;
		case 3:
			imagePost(image, R.drawable.star_3);
			break;
		case 4:
			imagePost(image, R.drawable.star_4);
			break;
		case 5:
			imagePost(image, R.drawable.star_5);
			break;
		default:
			imagePost(image, R.drawable.star_5);
			break;
		}
	}

	/**
	 * 得到元素下p标签下的img图片个数
	 * 
	 * @param e
	 * @return
	 */
	private int getCount(Element e) {
		// Counts only img elements inside p elements, so a tab whose paragraph holds 3 star images
		// gives 3.
		Elements eles = e.select("p img");
		return eles.size();
	}

	/**
	 * 得到元素下p标签下的描述信息
	 * 
	 * @param e
	 * @return
	 */
	private String getDesc(Element e) {
		// Joins the text of all p elements inside the element, separated by spaces.
		Elements eles = e.select("p");
		return eles.text();
	}

	public TodayLucky getToday() {
		return today;
	}

	public void setToday(TodayLucky today) {
		this.today = today;
	}

	public TodayLuckyActivity getCon() {
		return con;
	}

	public void setCon(TodayLuckyActivity con) {
		this.con = con;
	}

}
