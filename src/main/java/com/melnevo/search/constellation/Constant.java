/*
 * String constants for a horoscope site: for each of the twelve signs, a Chinese search phrase
 * plus URLs of its daily and monthly pages, followed by a site base address and the pieces of a
 * search URL. Every sign's page URLs follow one pattern, the base address, then "astro/view/", the
 * English sign name, then "day/" or "monthly/". The last three constants split a search address so
 * that a query can be placed between the "?q=" prefix and the suffix.
 */
package com.melnevo.search.constellation;

public class Constant {
	//星座-白羊座
	public static final String BAIYANGZUO_ZHENXINHUA = "星座真心话 白羊";
	/**
	 * Daily page for Aries; the other signs use the same path with their own English name, for
	 * example "leo" gives ".../astro/view/leo/day/".
	 */
	public static final String BAIYANGZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/aries/day/";
	/**
	 * Monthly page for the same sign, differing from the daily URL only in the final "monthly/"
	 * segment.
	 */
	public static final String BAIYANGZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/aries/monthly/";
	//星座-金牛座
	public static final String JINNIUZUO_ZHENXINHUA = "星座真心话 金牛";
	public static final String JINNIUZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/taurus/day/";
	public static final String JINNIUZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/taurus/monthly/";
	//星座-双子座
	public static final String SHUANGZIZUO_ZHENXINHUA = "星座真心话 双子";
	public static final String SHUANGZIZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/gemini/day/";
	public static final String SHUANGZIZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/gemini/monthly/";
	//星座-巨蟹座
	public static final String JUXIEZUO_ZHENXINHUA = "星座真心话 巨蟹";
	public static final String JUXIEZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/cancer/day/";
	public static final String JUXIEZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/cancer/monthly/";
	//星座-狮子座
	public static final String SHIZIZUO_ZHENXINHUA = "星座真心话 狮子";
	public static final String SHIZIZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/leo/day/";
	public static final String SHIZIZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/leo/monthly/";
	//星座-处女座
	public static final String CHUNVZUO_ZHENXINHUA = "星座真心话 处女";
	public static final String CHUNVZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/virgo/day/";
	public static final String CHUNVZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/virgo/monthly/";
	//星座-天秤座
	public static final String TIANCHENGZUO_ZHENXINHUA = "星座真心话 天秤";
	public static final String TIANCHENGZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/libra/day/";
	public static final String TIANCHENGZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/libra/monthly/";
	//星座-天蝎座
	public static final String TIANXIEZUO_ZHENXINHUA = "星座真心话 天蝎";
	public static final String TIANXIEZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/scorpio/day/";
	public static final String TIANXIEZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/scorpio/monthly/";
	//星座-射手座
	public static final String SHESHOUZUO_ZHENXINHUA = "星座真心话 射手";
	public static final String SHESHOUZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/sagittarius/day/";
	public static final String SHESHOUZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/sagittarius/monthly/";
	//星座-摩羯座
	public static final String MOJIEZUO_ZHENXINHUA = "星座真心话 摩羯";
	public static final String MOJIEZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/capricorn/day/";
	public static final String MOJIEZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/capricorn/monthly/";
	//星座-水瓶座
	public static final String SHUIPINGZUO_ZHENXINHUA = "星座真心话 水瓶";
	public static final String SHUIPINGZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/aquarius/day/";
	public static final String SHUIPINGZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/aquarius/monthly/";
	//星座-双鱼座
	public static final String SHUANGYUZUO_ZHENXINHUA = "星座真心话 双鱼";
	public static final String SHUANGYUZUO_TODAY = "http://vip.astro.sina.com.cn/astro/view/pisces/day/";
	public static final String SHUANGYUZUO_MONTH = "http://vip.astro.sina.com.cn/astro/view/pisces/monthly/";
	
	//星座运势
	public static final String BASEPATH = "http://vip.astro.sina.com.cn/";
	
	//星座真心话
	public static final String XINGZUOZHENXINHUA_BASEPATH_START2 = "http://search.sina.com.cn/?q=";
	/**
	 * Same host as the search prefix above, without the "?q=" query start, so it suits relative
	 * paths rather than a query.
	 */
	public static final String XINGZUOZHENXINHUA_BASEPATH_START = "http://search.sina.com.cn/";
	/**
	 * Starts with "&", so it is appended after a query value that follows "?q=". For example,
	 * prefix + "星座真心话 白羊" + this suffix gives one full search URL. The Chinese text and the space
	 * need URL-encoding before such a URL is requested.
	 */
	public static final String XINGZUOZHENXINHUA_BASEPATH_END = "&range=all&c=news&sort=time";
}
