/*
 * Holds the CSS selector strings that the month spider passes to Jsoup's select when it reads the
 * forecast page.
 */
package com.melnevo.search.constellation;

public class Regular {
	public static final String REG_NAME = "#weiboimg span";
	public static final String REG_BIRTHDAY = "#weiboimg span em";
	public static final String REG_TOMORROW_URL = ".butof a";
	public static final String REG_TEXT = "p";
	public static final String REG_DATE = ".daysnav li";
	public static final String REG_STAR = "p img";
	public static final String REG_DESC = ".lotconts";
	public static final String REG_TAB = ".lotstars .tab";
}
