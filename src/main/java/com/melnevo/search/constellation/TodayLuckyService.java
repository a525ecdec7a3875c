/*
 * Links the screen to the scraper, keeping references to the activity's views, the activity itself
 * and a sign index from 0 to 11. setLogo picks the sign's large logo drawable. getTodayLucky picks
 * the matching Sina astrology day page and starts a TodayLuckySpider for it on a new thread,
 * passing along the same views. Callers must call setCon and setKey before these two methods: both
 * switch on key, and the spider needs the activity to check the network and show messages.
 */
package com.melnevo.search.constellation;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnevo.constellation.R;

/*
 * 对界面进行渲染
 */
public class TodayLuckyService {

	/**
	 * Activity handed to every spider, which uses it as the context for the network check, dialogs
	 * and toasts.
	 */
	private TodayLuckyActivity con;
	
	private int key;
	private ImageView image_zhys;
	private ImageView image_aqys;
	private ImageView image_gzzk;
	private ImageView image_lctz;
	private TextView text_jkzs; // 健康指数
	private TextView text_stzs; // 商谈指数
	private TextView text_xyys; // 幸运颜色
	private TextView text_xysz; // 幸运数字
	private TextView text_spxz;// 速配星座
	private TextView text_desc;
	private ImageView logo = null;
	private TextView text_name;
	private TextView text_brithday;
	private TextView text_date;
	
	private TextView text_title;
	
	/**
	 * Leaves every view null, so setLogo() fails for keys 0 to 11 unless a logo view is first
	 * given through setLogo(ImageView).
	 */
	public TodayLuckyService(){
		
	}
	
	/**
	 * Stores the views as given; the title goes through its setter, which only assigns it.
	 */
	public TodayLuckyService(ImageView image_zhys,ImageView image_aqys,ImageView image_gzzk,ImageView image_lctz,TextView text_jkzs,
			TextView text_stzs,TextView text_xyys,	TextView text_xysz,TextView text_spxz,TextView text_desc,
			ImageView logo,TextView text_name,TextView text_brithday,TextView text_date,TextView text_title) {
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
		this.setText_title(text_title);
	}
	
	public void setLogo() {
		// Index order runs from 0 (aries) to 11 (pisces), the same order as the URL table in
		// getTodayLucky, so one key picks both the logo and the page. Other values leave the logo
		// as it is.
		switch (key) {
		case 0:
			logo.setImageResource(R.drawable.baiyangzuo_b);
			break;
		case 1:
			logo.setImageResource(R.drawable.jinniuzuo_b);
			break;
		case 2:
			logo.setImageResource(R.drawable.shuangzizuo_b);
			break;
		case 3:
			logo.setImageResource(R.drawable.juxiezuo_b);
			break;
		case 4:
			logo.setImageResource(R.drawable.shizizuo_b);
			break;
		case 5:
			logo.setImageResource(R.drawable.chunvzuo_b);
			break;
		case 6:
			logo.setImageResource(R.drawable.tianchengzuo_b);
			break;
		case 7:
			logo.setImageResource(R.drawable.tianxiezuo_b);
			break;
		case 8:
			logo.setImageResource(R.drawable.sheshouzuo_b);
			break;
		case 9:
			logo.setImageResource(R.drawable.mojiezuo_b);
			break;
		case 10:
			logo.setImageResource(R.drawable.shuipingzuo_b);
			break;
		case 11:
			logo.setImageResource(R.drawable.shuangyuzuo_b);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds a spider with the URL and all stored views, gives it the activity and starts it on a
	 * fresh thread, then returns at once. The results reach the views later through View.post.
	 */
	private void myThread(TodayLuckySpider tls,Thread t,String url){
		tls = new TodayLuckySpider(url,image_zhys,image_aqys,image_gzzk,image_lctz,text_jkzs,
				text_stzs,text_xyys,text_xysz,text_spxz,text_desc,logo,text_name,text_brithday,text_date,text_title);
		tls.setCon(con);
		t = new Thread(tls);
		t.start();
	}
	
	/**
	 * Each call starts a new thread. Calling twice therefore runs two fetches that write the same
	 * shared TodayLucky and the same views. A key outside 0 to 11 starts nothing.
	 */
	public void getTodayLucky() {
		TodayLuckySpider tls = null;
		Thread t = null;
		switch (key) {
		case 0:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/aries/day/");
			break;
		case 1:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/taurus/day/");
			break;
		case 2:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/gemini/day/");
			break;
		case 3:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/cancer/day/");
			break;
		case 4:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/leo/day/");
			break;
		case 5:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/virgo/day/");
			break;
		case 6:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/libra/day/");
			break;
		case 7:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/scorpio/day/");
			break;
		case 8:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/sagittarius/day/");
			break;
		case 9:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/capricorn/day/");
			break;
		case 10:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/aquarius/day/");
			break;
		case 11:
			myThread(tls,t,"http://vip.astro.sina.com.cn/astro/view/pisces/day/");
			break;
		default:
			break;
		}
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public TodayLuckyActivity getCon() {
		return con;
	}

	public void setCon(TodayLuckyActivity con) {
		this.con = con;
	}

	public ImageView getImage_zhys() {
		return image_zhys;
	}

	public void setImage_zhys(ImageView image_zhys) {
		this.image_zhys = image_zhys;
	}

	public ImageView getImage_aqys() {
		return image_aqys;
	}

	public void setImage_aqys(ImageView image_aqys) {
		this.image_aqys = image_aqys;
	}

	public ImageView getImage_gzzk() {
		return image_gzzk;
	}

	public void setImage_gzzk(ImageView image_gzzk) {
		this.image_gzzk = image_gzzk;
	}

	public ImageView getImage_lctz() {
		return image_lctz;
	}

	public void setImage_lctz(ImageView image_lctz) {
		this.image_lctz = image_lctz;
	}

	public ImageView getLogo() {
		return logo;
	}

	/**
	 * Overload of the no-argument setLogo above. This one only replaces the logo view and draws
	 * nothing.
	 */
	public void setLogo(ImageView logo) {
		this.logo = logo;
	}

	public TextView getText_jkzs() {
		return text_jkzs;
	}

	public void setText_jkzs(TextView text_jkzs) {
		this.text_jkzs = text_jkzs;
	}

	public TextView getText_stzs() {
		return text_stzs;
	}

	public void setText_stzs(TextView text_stzs) {
		this.text_stzs = text_stzs;
	}

	public TextView getText_xyys() {
		return text_xyys;
	}

	public void setText_xyys(TextView text_xyys) {
		this.text_xyys = text_xyys;
	}

	public TextView getText_xysz() {
		return text_xysz;
	}

	public void setText_xysz(TextView text_xysz) {
		this.text_xysz = text_xysz;
	}

	public TextView getText_spxz() {
		return text_spxz;
	}

	public void setText_spxz(TextView text_spxz) {
		this.text_spxz = text_spxz;
	}

	public TextView getText_desc() {
		return text_desc;
	}

	public void setText_desc(TextView text_desc) {
		this.text_desc = text_desc;
	}

	public TextView getText_title() {
		return text_title;
	}

	public void setText_title(TextView text_title) {
		this.text_title = text_title;
	}

}
