/*
 * Drives the today and month screens, and the offline path of the news screen, against a local
 * SiteServer. Each test fills the server's folder with HTML pages. It then opens a screen with a
 * sign key and pumps the main looper through waitFor until the fetch thread's results reach the
 * views. HEAD supplies the name, birthday range and date list that both pages share. tab and team
 * wrap content in the blocks the parsers read in order. The server starts before and stops after
 * every test.
 */
package com.melnevo.search.constellation;

import static com.melnevo.search.constellation.Served.drawableOf;
import static com.melnevo.search.constellation.Served.images;
import static com.melnevo.search.constellation.Served.page;
import static com.melnevo.search.constellation.Served.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.melnevo.constellation.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sites.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class FortuneTest {
	/**
	 * Shared page head. The span text before em is the name and em holds the birthday range. The
	 * second li of daysnav is the date shown. The lotstars div is left open for each test to
	 * close.
	 */
	private static final String HEAD = "<div id=weiboimg><span>狮子座<em>7.23-8.22</em></span></div>"
			+ "<ul class=daysnav><li>old</li><li>有效日期:12-16</li></ul><div class=lotstars>";

	@Rule
	public TemporaryFolder site = new TemporaryFolder();
	private SiteServer server;

	@Before
	public void startSite() throws Exception {
		server = SiteServer.start(site.getRoot());
	}

	@After
	public void stopSite() {
		server.stop();
	}

	/**
	 * Sends key as a string extra, the way the grid does, and runs the activity through setup
	 * before returning it.
	 */
	private static <T extends Activity> T open(Class<T> screen, String key) {
		return Robolectric.buildActivity(screen, new Intent().putExtra("key", key)).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String tab(String content) {
		return "<div class=tab><p>" + content + "</p></div>";
	}

	/**
	 * One monthly block. The first p carries the rating as a run of img tags and the second p
	 * carries the text.
	 */
	private static String team(int images, String text) {
		return "<div class=teams><p>" + images(images) + "</p><p>" + text + "</p></div>";
	}

	/**
	 * The screens put the current date in their titles, so the expected titles are built from the
	 * same clock.
	 */
	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	@Test
	public void todayShowsTheServedDayPage() throws Exception {
		// Tab order matters. The first four tabs are image counts for four ratings, the next five
		// are text fields in the order asserted below, and the tenth is not asserted on.
		page(site.getRoot(), "astro/view/leo/day/index.html", HEAD + tab(images(2)) + tab(images(4))
				+ tab(images(1)) + tab(images(5)) + tab("90%") + tab("70%") + tab("金色") + tab("5")
				+ tab("射手座") + tab("ignored") + "</div><div class=lotconts>今天不错</div>");
		TodayLuckyActivity today = open(TodayLuckyActivity.class, "4");
		// An empty title means the fetch has not delivered yet. waitFor gives up after ten seconds
		// without failing, so a timeout shows up as the assertions below failing.
		waitFor(10000, () -> !text(today, R.id.today_title).isEmpty());

		assertEquals("狮子座今日运势(" + now("MM-dd") + ")", text(today, R.id.today_title));
		assertEquals("狮子座", text(today, R.id.text_name));
		assertEquals("7.23-8.22", text(today, R.id.text_birthday));
		assertEquals("有效日期:12-16", text(today, R.id.text_date));
		assertEquals("90%", text(today, R.id.text_jkzs));
		assertEquals("70%", text(today, R.id.text_stzs));
		assertEquals("金色", text(today, R.id.text_xyys));
		assertEquals("5", text(today, R.id.text_xysz));
		assertEquals("射手座", text(today, R.id.text_spxz));
		assertEquals("今天不错", text(today, R.id.text_desc));
		// On the day page the img count maps straight to the star drawable: two images give
		// star_2.
		assertEquals(R.drawable.star_2, drawableOf(today.findViewById(R.id.image_zhys)));
		assertEquals(R.drawable.star_4, drawableOf(today.findViewById(R.id.image_aqys)));
		assertEquals(R.drawable.star_1, drawableOf(today.findViewById(R.id.image_gzzk)));
		assertEquals(R.drawable.star_5, drawableOf(today.findViewById(R.id.image_lctz)));
		assertEquals(R.drawable.shizizuo_b, drawableOf(today.findViewById(R.id.image_logo)));
		// The screen must have put an AdView as the first child of rl_ad.
		assertTrue(((RelativeLayout) today.findViewById(R.id.rl_ad)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void monthShowsTheServedMonthlyPageWithOneImageLessPerRating() throws Exception {
		// Monthly ratings are one lower than the img count: 2 images give star_1, 5 give star_4
		// and 4 give star_3. The two zero-image teams get no image assertion.
		page(site.getRoot(), "astro/view/leo/monthly/index.html", HEAD + team(2, "整体") + team(5, "爱情")
				+ team(4, "财运") + team(0, "轻松") + team(0, "开运") + "</div>");
		MonthLuckyActivity month = open(MonthLuckyActivity.class, "4");
		waitFor(10000, () -> !text(month, R.id.month_title).isEmpty());

		assertEquals("狮子座" + now("MM") + "月运势", text(month, R.id.month_title));
		assertEquals("狮子座", text(month, R.id.month_text_name));
		assertEquals("7.23-8.22", text(month, R.id.month_text_birthday));
		assertEquals("有效日期:12-16", text(month, R.id.month_text_date));
		assertEquals("整体", text(month, R.id.month_text_desc));
		assertEquals("爱情", text(month, R.id.love_content));
		assertEquals("财运", text(month, R.id.money_content));
		assertEquals("轻松", text(month, R.id.easy_content));
		assertEquals("开运", text(month, R.id.getluck_content));
		assertEquals(R.drawable.star_1, drawableOf(month.findViewById(R.id.month_image_zhys)));
		assertEquals(R.drawable.star_4, drawableOf(month.findViewById(R.id.month_image_love)));
		assertEquals(R.drawable.star_3, drawableOf(month.findViewById(R.id.month_image_money)));
		assertEquals(R.drawable.shizizuo_b, drawableOf(month.findViewById(R.id.month_image_logo)));
	}

	@Test
	public void offlineEachTabPromptsForSettingsAndFetchesNothing() throws Exception {
		// Pages exist for every screen, so an empty view later shows that no fetch ran, not that
		// the server had nothing to return.
		page(site.getRoot(), "astro/view/leo/day/index.html", HEAD + "</div>");
		page(site.getRoot(), "astro/view/leo/monthly/index.html", HEAD + "</div>");
		page(site.getRoot(), "news/1.txt", "星座真心话 狮子");
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, the screens' connectivity check fails before any fetch starts.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		int[] shown = { R.id.today_title, R.id.month_title, R.id.textView };
		Class<?>[] screens = { TodayLuckyActivity.class, MonthLuckyActivity.class, JokeView.class };
		for (int i = 0; i < screens.length; i++) {
			// Each screen opened offline must show the settings prompt at once, and the latest
			// dialog is that prompt.
			Activity screen = open(screens[i].asSubclass(Activity.class), "4");
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("网络设置提示", shadowOf(prompt).getTitle().toString());

			// The positive button should start the wireless settings action. The half-second wait
			// lets anything posted to the looper run before the check.
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(500, () -> false);
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
					shadowOf(screen).getNextStartedActivity().getAction());
			// The watched view stays empty because nothing was fetched.
			assertEquals("", text(screen, shown[i]));
		}
	}

	@Test
	public void pagesWithoutTheDateListStillShowTheRestWithAnEmptyDate() throws Exception {
		// The regex removes the whole date list, so the pages lack the li that the screens read
		// the date from.
		String head = HEAD.replaceAll("<ul.*</ul>", "");
		page(site.getRoot(), "astro/view/leo/day/index.html", head + "</div><div class=lotconts>今天不错</div>");
		page(site.getRoot(), "astro/view/leo/monthly/index.html", head + team(3, "整体") + "</div>");
		TodayLuckyActivity today = open(TodayLuckyActivity.class, "4");
		MonthLuckyActivity month = open(MonthLuckyActivity.class, "4");
		waitFor(10000, () -> !text(today, R.id.today_title).isEmpty() && !text(month, R.id.month_title).isEmpty());

		assertEquals("今天不错", text(today, R.id.text_desc));
		assertEquals("", text(today, R.id.text_date));
		assertEquals("狮子座" + now("MM") + "月运势", text(month, R.id.month_title));
		assertEquals("整体", text(month, R.id.month_text_desc));
		assertEquals("", text(month, R.id.month_text_date));
	}

	@Test
	public void theMonthFetchThatFindsNoNetworkWarnsOnTheUiThread() throws Exception {
		// Runs the month fetch directly on a plain thread with the network removed. setCon gives
		// the spider the activity it uses to show its dialog.
		MonthLuckySpider spider = new MonthLuckySpider("http://vip.astro.sina.com.cn/astro/view/leo/monthly/");
		spider.setCon(Robolectric.buildActivity(MonthLuckyActivity.class).get());
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Throwable[] thrown = { null };
		Thread fetch = new Thread(spider);
		// Records anything thrown on the fetch thread, since JUnit does not see exceptions from
		// other threads.
		fetch.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		fetch.start();
		fetch.join();
		// Lets the main looper run whatever the fetch posted. No escaped exception plus a warning
		// dialog shows that the warning was raised through the UI thread.
		waitFor(500, () -> false);

		assertEquals(null, thrown[0]);
		assertEquals("警告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void aSignTheSiteLacksLeavesTodayAsTheLayoutSetIt() throws Exception {
		// No page is written for key 0, so the server answers 404. After the wait, the title, the
		// name and the first rating image must still be blank.
		TodayLuckyActivity today = open(TodayLuckyActivity.class, "0");
		waitFor(1500, () -> false);

		assertEquals("", text(today, R.id.today_title));
		assertEquals("", text(today, R.id.text_name));
		assertEquals(null, ((ImageView) today.findViewById(R.id.image_zhys)).getDrawable());
	}
}
