/*
 * Connects the month screen to the fetcher. It keeps the thirteen views handed over by the
 * activity, the selected sign key and the activity itself. The key is used twice: once to choose
 * the large logo drawable and once to choose the forecast page address. The fetch itself runs on a
 * new thread through a MonthLuckySpider built from the same views, so getMonthLucky returns at
 * once. Callers must set the key and the activity before calling setLogo or getMonthLucky. The
 * no-argument constructor leaves every view null.
 */
package com.melnevo.search.constellation;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnevo.constellation.R;

public class MonthLuckyService {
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
	/**
	 * Only values 0 through 11 match a case in either switch; anything else does nothing.
	 */
	private int key;//获取点击的星座控件的key
	/**
	 * Passed on to every spider, which uses it for its network check and to show dialogs or toasts
	 * on the main thread.
	 */
	private MonthLuckyActivity con;
	public MonthLuckyService(){
		
	}
	
	/**
	 * Only stores references; the views are first touched by setLogo and by the spider's posted
	 * updates.
	 */
	public MonthLuckyService(ImageView fullLuckStar, ImageView loveLuckStar, 
			ImageView moneyLuckStar, TextView fullLuckContent, 
			TextView loveLuckContent, TextView moneyLuckContent,
			TextView easyContent, TextView getLuckContent, ImageView logo,
			TextView text_name,TextView text_brithday,
			TextView text_date,TextView text_title){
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
		this.text_brithday =text_brithday;
		this.text_date = text_date;
		this.text_title = text_title;
	}
	/**
	 * Sets the image directly on the calling thread, so it belongs on the main thread, as in
	 * onCreate. For example, key 3 selects the fourth drawable in the list.
	 */
	public void setLogo() {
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
		}
	}
	
	/**
	 * The activity is handed over before start because the spider's run uses it immediately for
	 * the network check.
	 */
	private void myThread(MonthLuckySpider tls,Thread t,String url){
		tls = new MonthLuckySpider(url, fullLuckStar, loveLuckStar, moneyLuckStar,
				fullLuckContent, loveLuckContent,moneyLuckContent,easyContent,getLuckContent,
				logo, text_name, text_brithday, text_date, text_title);
		tls.setCon(con);
		t = new Thread(tls);
		t.start();
	}
	
	/**
	 * Picks one page address per key and starts one fetch thread for it; for example, key 0
	 * selects the aries monthly page. An unmatched key starts no thread.
	 */
	public void getMonthLucky() {
		String url;
		MonthLuckySpider tls = null;//获取数据，更改ui
		Thread t = null;
		switch (key) {
		
		case 0:
			url = "http://vip.astro.sina.com.cn/astro/view/aries/monthly/";//白羊座
			this.myThread(tls, t, url);
			break;
		case 1:
			url = "http://vip.astro.sina.com.cn/astro/view/taurus/monthly/";//金牛座
			this.myThread(tls, t, url);
			break;
		case 2:
			url = "http://vip.astro.sina.com.cn/astro/view/gemini/monthly/";//双子座
			this.myThread(tls, t, url);
			break;
		case 3:
			url = "http://vip.astro.sina.com.cn/astro/view/cancer/monthly/";//巨蟹座
			this.myThread(tls, t, url);
			break;
		case 4:
			url = "http://vip.astro.sina.com.cn/astro/view/leo/monthly/";//狮子座
			this.myThread(tls, t, url);
			break;
		case 5:
			url = "http://vip.astro.sina.com.cn/astro/view/virgo/monthly/";//处女座
			this.myThread(tls, t, url);
			;
			break;
		case 6:
			url = "http://vip.astro.sina.com.cn/astro/view/libra/monthly/";//天秤座
			this.myThread(tls, t, url);
			break;
		case 7:
			url = "http://vip.astro.sina.com.cn/astro/view/scorpio/monthly/";//天蝎座
			this.myThread(tls, t, url);
			break;
		case 8:
			url = "http://vip.astro.sina.com.cn/astro/view/sagittarius/monthly/";//射手座
			this.myThread(tls, t, url);
			break;
		case 9:
			url = "http://vip.astro.sina.com.cn/astro/view/capricorn/monthly/";//摩羯座
			this.myThread(tls, t, url);
			break;
		case 10:
			url = "http://vip.astro.sina.com.cn/astro/view/aquarius/monthly/";//水瓶座
			this.myThread(tls, t, url);
			break;
		case 11:
			url = "http://vip.astro.sina.com.cn/astro/view/pisces/monthly/";//双鱼座
			this.myThread(tls, t, url);
			break;
		}
	}
	public int getKey() {
		return key;
	}
	
	public void setKey(int key) {
		this.key = key;
	}
	public MonthLuckyActivity getCon() {
		return con;
	}
	/**
	 * Must be set before getMonthLucky; a null reaches the spider, whose first network check calls
	 * into it.
	 */
	public void setCon(MonthLuckyActivity con) {
		this.con = con;
	}
}
