/*
 * Fetches one monthly forecast page on a background thread and reads it with CSS selectors. It
 * extracts the sign name, birthday range and date, three star ratings and five text sections, and
 * stores them in the object from MonthLucky.getInstance(). Views are never changed directly here:
 * every update goes through View.post or the activity's runOnUiThread, because run executes off
 * the main thread. The activity must be set through setCon before the thread starts, since it
 * serves both the connectivity check and the warning dialog or error toast.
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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MonthLuckySpider implements Runnable {
	private String url;
	/**
	 * Written by run and read back by setTheViewContent; TabbarView also reads
	 * MonthLucky.getInstance() when building its share text.
	 */
	private MonthLucky month;
	private ImageView fullLuckStar;
	private ImageView loveLuckStar;
	private ImageView moneyLuckStar;
	private TextView fullLuckContent;
	private TextView loveLuckContent;
	private TextView moneyLuckContent;
	private TextView easyContent;
	private TextView getLuckContent;
	private ImageView logo = null;
	private TextView text_name;
	private TextView text_brithday;
	private TextView text_date;
	private TextView text_title;
	private MonthLuckyActivity con;
 
	public MonthLuckySpider() {
	}

	/**
	 * Sets only the address and data holder; the views and the activity stay null.
	 */
	public MonthLuckySpider(String url) {
		month = MonthLucky.getInstance();
		this.url = url;
	}

	public MonthLuckySpider(String url, ImageView fullLuckStar,
			ImageView loveLuckStar, ImageView moneyLuckStar,
			TextView fullLuckContent, TextView loveLuckContent,
			TextView moneyLuckContent, TextView easyContent,
			TextView getLuckContent, ImageView logo,
			TextView text_name, TextView text_brithday, TextView text_date,
			TextView text_title) {
		this.fullLuckStar = fullLuckStar;
		this.loveLuckStar = loveLuckStar;
		this.moneyLuckStar = moneyLuckStar;
		this.fullLuckContent = fullLuckContent;
		this.loveLuckContent = loveLuckContent;
		this.moneyLuckContent = moneyLuckContent;
		this.easyContent = easyContent;
		this.getLuckContent = getLuckContent;
		this.logo = logo;
		this.text_name = text_name;
		this.text_brithday = text_brithday;
		this.text_date = text_date;
		this.url = url;
		this.text_title = text_title;
		month = MonthLucky.getInstance();
	}
	/*
	 * 检测网络是否连接
	 */
	public static boolean isNET(Context context){
		// Counts any active network as connected, without asking whether it is available as the
		// activity's own check does.
		ConnectivityManager connectivityManager=(ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net=connectivityManager.getActiveNetworkInfo();
		if(net!=null){
			return true;
		}
		return false;
	}

	public void run() {
		// When the check fails, only the warning is shown; no request is made and the views keep
		// their layout text.
		if(!isNET(con)){
			// 对话框只能在主线程中创建
			con.runOnUiThread(new Runnable() {
				public void run() {
					new AlertDialog.Builder(con).setTitle("警告").setIcon(android.R.drawable.ic_dialog_alert)
					.setMessage("网络不可用哦").setPositiveButton("确定", null).create().show();
				}
			});
		}else{
		try {
			/*
			 * 解析页面
			 */
			HttpGet httpGet = new HttpGet(url);

			HttpClient httpClient = new DefaultHttpClient();
			// This is a blocking network call, which is why the spider runs on its own thread; an
			// I/O failure jumps to the toast below.
			HttpResponse response = httpClient.execute(httpGet);
			if (response != null) {
				String result = EntityUtils.toString(response.getEntity(),
						"UTF-8");
				// The body has already been read fully into a string, so the client can be shut
				// down before parsing.
				httpClient.getConnectionManager().shutdown();

				Document doc = Jsoup.parse(result);

				Elements eles = doc.select(Regular.REG_BIRTHDAY);
				month.setBrithday(eles.text());// 生日
				System.out.println(month.getBrithday());

				eles = doc.select(Regular.REG_NAME);
				// The name span's text includes its nested birthday em, so the birthday is cut
				// out. For example, "Aries 3.21-4.19" minus "3.21-4.19" leaves "Aries ".
				month.setName(eles.text().replace(month.getBrithday(), ""));// 名字
				System.out.println(month.getName());

				// Takes the last matching list item. If none match, last() returns null and the
				// date is left empty.
				Element ele = doc.select(Regular.REG_DATE).last();
				month.setValiddate(ele == null ? "" : ele.text());// 时间
				System.out.println(month.getValiddate());
				
				// Each .teams block is read by position: 0 overall, 1 love and 2 money carry star
				// images, while 3 and 4 are text only. Extra blocks are ignored, and a missing
				// block leaves the holder's earlier value in place.
				eles = doc.select(".lotstars .teams");
				for (int i = 0; i < eles.size(); i++) {
					int starCount;
					if(i == 0){
						// The stored rating is one less than the number of img elements in the
						// block; for example, six images store 5.
						starCount = eles.get(i).select("img").size();
						month.setFullLuckStar(starCount-1);// 运势评星
						System.out.println("devuser "+month.getFullLuckStar());
						String des = eles.get(i).select(Regular.REG_TEXT).text();
						month.setFullLuckContent(des);// 运势内容评析
						System.out.println(month.getFullLuckContent());
					}else if(i == 1){
						starCount = eles.get(i).select("img").size();
						month.setLoveLuckStar(starCount-1);// 爱情评星
						System.out.println("devuser "+month.getLoveLuckStar());
						String des = eles.get(i).select(Regular.REG_TEXT).text();
						month.setLoveLuckContent(des);// 爱情内容评析
						System.out.println(month.getLoveLuckContent());
					}else if(i == 2){
						starCount = eles.get(i).select("img").size();
						month.setMoneyLuckStar(starCount-1);// 财运评星
						System.out.println("devuser "+month.getMoneyLuckStar());
						String des = eles.get(i).select(Regular.REG_TEXT).text();
						month.setMoneyLuckContent(des);// 财运内容评析
						System.out.println(month.getMoneyLuckContent());
					}else if(i == 3){
						String des = eles.get(i).select(Regular.REG_TEXT).text();
						month.setEasyContent(des);
						System.out.println(month.getEasyContent());
					}else if(i == 4){
						String des = eles.get(i).select(Regular.REG_TEXT).text();
						month.setGetLuck(des);
						System.out.println(month.getGetLuck());
					}
				}
				
				// Reached only when a response came back; from here on, every change is queued to
				// the views' own thread.
				setTheViewContent(month);
				
			}
		 
		} catch (IOException e) {
			e.printStackTrace();
			con.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(con, "网络不给力哦,请返回再进入吧！", Toast.LENGTH_SHORT).show();
				}
			});
		}
		}
	}

	/**
	 * Sets the star images first, then the texts, then a title built from the name and the
	 * device's current two-digit month. For example, in March the title is the name plus "03" plus
	 * the month-forecast suffix.
	 */
	private void setTheViewContent(MonthLucky month) {
		setStar(month.getFullLuckStar(),fullLuckStar);
		setStar(month.getLoveLuckStar(),loveLuckStar);
		setStar(month.getMoneyLuckStar(),moneyLuckStar);
		textPost(text_name, month.getName());
		textPost(text_brithday, month.getBrithday());
		textPost(fullLuckContent, month.getFullLuckContent());
		textPost(loveLuckContent, month.getLoveLuckContent());
		textPost(moneyLuckContent, month.getMoneyLuckContent());
		textPost(easyContent, month.getEasyContent());
		textPost(getLuckContent, month.getGetLuck());
		textPost(text_date, month.getValiddate());
		Calendar  cal = Calendar.getInstance();
		SimpleDateFormat  dateFormat =  new SimpleDateFormat("MM");
		String monthText = (dateFormat.format(cal.getTime()));
		textPost(text_title, (month.getName())+monthText+"月运势");
	}

	/**
	 * Queues the change on the thread that owns the view, since the caller is a worker thread; the
	 * parameters are final so the queued task can read them.
	 */
	private void imagePost(final ImageView image, final int id) {
		image.post(new Runnable() {
			public void run() {
				image.setImageResource(id);
			}
		});
	}

	/**
	 * Same queuing as imagePost, applied to text.
	 */
	private void textPost(final TextView text, final String str) {
		text.post(new Runnable() {
			public void run() {
				text.setText(str);
			}
		});
	}

	/**
	 * Ratings 1 through 5 map to the matching star drawable; 0, negatives and values above 5 fall
	 * to the default and show five stars. For example, a block with a single image stores 0 and
	 * still shows five stars.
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
	 * Counts the img elements nested in p elements of the given block.
	 */
	private int getCount(Element e) {
		return e.select(Regular.REG_STAR).size();
	}

	private String getDesc(Element e) {
		return e.select(Regular.REG_TEXT).text();
	}

	public MonthLuckyActivity getCon() {
		return con;
	}

	/**
	 * Must be set before the thread starts, because run uses it at once.
	 */
	public void setCon(MonthLuckyActivity con) {
		this.con = con;
	}
}
