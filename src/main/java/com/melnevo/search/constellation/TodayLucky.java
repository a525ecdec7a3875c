/*
 * Holds one day's horoscope reading scraped from a web page and formats it as text for sharing.
 * The scraper fills one shared instance, handed out by getInstance, field by field. A field it
 * does not overwrite keeps the value from an earlier fetch, even one for another sign. The four
 * ratings are star counts and the other entries are free text. getShareDesc turns the counts back
 * into star glyphs, placed next to the current device date.
 */
package com.melnevo.search.constellation;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TodayLucky {
	// 星座
	private String constellation;
	// 名字
	private String name;
	// 生日
	private String brithday;
	// 今日运势日期
	private String date;
	// 明日运势的链接
	private String tomorrowURL;
	// 综合运势
	private int zhys;
	// 爱情运势
	private int aqys;
	// 工作状况
	private int gzzk;
	// 理财投资
	private int lctz;
	// 健康指数
	private String jkzs;
	// 商谈指数
	private String stzs;
	// 幸运颜色
	private String xyys;
	// 幸运数字
	private String xysz;
	// 速配星座
	private String spxz;
	// 描述
	private String desc;

	private TodayLucky()
	{
		
	}
	
	/**
	 * Created lazily on the first getInstance call and reused by every later call, so all spiders
	 * write the same object.
	 */
	static TodayLucky instance = null;
	static TodayLucky getInstance() {
		if (instance == null) {
			instance = new TodayLucky();
		}
		return instance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getBrithday() {
		return brithday;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public int getZhys() {
		return zhys;
	}

	public void setZhys(int zhys) {
		this.zhys = zhys;
	}

	public int getAqys() {
		return aqys;
	}

	public void setAqys(int aqys) {
		this.aqys = aqys;
	}

	public int getGzzk() {
		return gzzk;
	}

	public void setGzzk(int gzzk) {
		this.gzzk = gzzk;
	}

	public int getLctz() {
		return lctz;
	}

	public void setLctz(int lctz) {
		this.lctz = lctz;
	}

	public String getXyys() {
		return xyys;
	}

	public void setXyys(String xyys) {
		this.xyys = xyys;
	}

	public String getStzs() {
		return stzs;
	}

	public void setStzs(String stzs) {
		this.stzs = stzs;
	}

	public String getXysz() {
		return xysz;
	}

	public void setXysz(String xysz) {
		this.xysz = xysz;
	}

	public String getSpxz() {
		return spxz;
	}

	public void setSpxz(String spxz) {
		this.spxz = spxz;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTomorrowURL() {
		return tomorrowURL;
	}

	public void setTomorrowURL(String tomorrowURL) {
		this.tomorrowURL = tomorrowURL;
	}

	public String getJkzs() {
		return jkzs;
	}

	public void setJkzs(String jkzs) {
		this.jkzs = jkzs;
	}
	
	/**
	 * Maps a rating to a row of star glyphs. Values 1 to 4 give that many stars; every other
	 * value, 0 and negatives included, gives five. So 3 yields "★★★", while 0 and 7 both yield
	 * "★★★★★".
	 */
	private String getStar(int starCnt)
	{
		String ret = null;
		
		switch (starCnt) {
		case 1:ret = "★";break;
		case 2:ret = "★★";break;
		case 3:ret = "★★★";break;
		case 4:ret = "★★★★";break;
		default:ret = "★★★★★";break;
		}
		
		return ret;
	}
	
	String getShareDesc()
	{
		String ret = null;
		
		// 初始化Calendar类的对象
        Calendar cal = Calendar.getInstance();  
        SimpleDateFormat lFormat;  
        //输出结果字符串   
        String gRtnStr;  
		//定义模式   
        lFormat = new SimpleDateFormat("MM-dd");    
        //按格式输出输出字符串   
        gRtnStr = lFormat.format(cal.getTime());
		// Leaves out the description, birthday and page date. The financial rating (lctz) is
		// listed before the work rating (gzzk), unlike the field order.
		ret = getName()+" 今日运势("+gRtnStr+")"+"\n"+"综合运势:"+getStar(getZhys())+"\n"+"爱情运势:"
                +getStar(getAqys())+"\n"+"理财运势:"+getStar(getLctz())+"\n"+
                "工作状况:"+getStar(getGzzk())+"\n"+"健康指数:"+getJkzs()+"\n"+"商谈指数:"+getStzs()+"\n"+
                "幸运颜色:"+getXyys()+"\n"+"幸运数字:"+getXysz()+"\n"+"速配对象:"+getSpxz()+"\n"+"【星座控网】";
		
		return ret;
		
	}
}
