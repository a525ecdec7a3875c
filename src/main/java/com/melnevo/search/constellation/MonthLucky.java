/*
 * Holds one month's horoscope for a sign in a single shared instance, created on the first
 * getInstance call. Callers fill it through the setters: text for several luck areas plus star
 * counts for overall, love and money luck. getShareDesc turns the name, the current month and the
 * three star counts into a multi-line share text, rendering each count through getStar.
 */
package com.melnevo.search.constellation;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthLucky {
	static MonthLucky instance = null;

	private String name;
	private String constellation;
	private String brithday;
	private int fullLuckStar;
	private String validdate;
	private String getLuck;
	private String easyContent;
	private String loveLuckContent;
	private String moneyLuckContent;
	private String fullLuckContent;
	private int moneyLuckStar;
	private int loveLuckStar;

	static MonthLucky getInstance() {
		if (instance == null) {
			instance = new MonthLucky();
		}
		return instance;
	}

	private MonthLucky() {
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

	public int getFullLuckStar() {
		return fullLuckStar;
	}

	public void setFullLuckStar(int fullLuckStar) {
		this.fullLuckStar = fullLuckStar;
	}

	public String getValiddate() {
		return validdate;
	}

	public void setValiddate(String validdate) {
		this.validdate = validdate;
	}

	public String getGetLuck() {
		return getLuck;
	}

	public void setGetLuck(String getLuck) {
		this.getLuck = getLuck;
	}

	public String getEasyContent() {
		return easyContent;
	}

	public void setEasyContent(String easyContent) {
		this.easyContent = easyContent;
	}

	public String getMoneyLuckContent() {
		return moneyLuckContent;
	}

	public void setMoneyLuckContent(String moneyLuckContent) {
		this.moneyLuckContent = moneyLuckContent;
	}

	public String getLoveLuckContent() {
		return loveLuckContent;
	}

	public void setLoveLuckContent(String loveLuckContent) {
		this.loveLuckContent = loveLuckContent;
	}

	public String getFullLuckContent() {
		return fullLuckContent;
	}

	public void setFullLuckContent(String fullLuckContent) {
		this.fullLuckContent = fullLuckContent;
	}

	public int getMoneyLuckStar() {
		return moneyLuckStar;
	}

	public void setMoneyLuckStar(int moneyLuckStar) {
		this.moneyLuckStar = moneyLuckStar;
	}

	public int getLoveLuckStar() {
		return loveLuckStar;
	}

	public void setLoveLuckStar(int loveLuckStar) {
		this.loveLuckStar = loveLuckStar;
	}
	/**
	 * Converts a star count into that many ★ characters.
	 */
	private String getStar(int starCnt) {
		String star;
		switch (starCnt) {
		case 1:
			star = "★";
			break;
		case 2:
			star = "★★";
			break;
		case 3:
			star = "★★★";
			break;
		case 4:
			star = "★★★★";
			break;
		case 5:
		// The case for 5 falls through to default, so 0, negative values and anything above 5 all
		// render as five stars.
		default:
			star = "★★★★★";
			break;
		}
		return star;
	}
	/**
	 * Builds the share text from the current device month, not from any date stored in the object.
	 */
	String getShareDesc() {
		Calendar cal = Calendar.getInstance();
		 // "MM" pads to two digits, so March yields "03" and the heading reads like "name 03月运势".
		 SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
		 String month = dateFormat.format(cal.getTime()); 
		return new StringBuilder()
		.append(getName()).append(" ").append(month).append("月运势")
		.append("\n")
		.append("整体运势:").append(getStar(getFullLuckStar())).append("\n")
		.append("爱情运势:").append(getStar(getLoveLuckStar())).append("\n")
		.append("理财运势:").append(getStar(getMoneyLuckStar()))
		.append("\n【星座控网】")
		.toString();
	}
}
