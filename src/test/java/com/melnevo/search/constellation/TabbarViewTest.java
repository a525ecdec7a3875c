/*
 * Checks the tab screen opened for key 4. Every tab's content intent carries the key, and the
 * radio buttons switch tabs and record the shown tab in ShareBean. Share sends the text that
 * matches that tab, and home finishes the screen.
 */
package com.melnevo.search.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import com.melnevo.constellation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class TabbarViewTest {
	private TabbarView tabs;
	private TabHost host;

	@Before
	public void openSign4() {
		tabs = Robolectric.buildActivity(TabbarView.class, new Intent().putExtra("key", "4")).setup().get();
		host = tabs.getTabHost();
	}

	private void press(int button) {
		tabs.findViewById(button).performClick();
	}

	/**
	 * Presses share, checks both the chooser and send actions, and returns the text that would be
	 * sent.
	 */
	private String sharedText() {
		press(R.id.radio_share);
		Intent chooser = shadowOf(tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void eachTabIsHandedTheSignsKey() {
		for (String tag : new String[] { "today", "month", "joke" }) {
			TabHost.TabSpec spec = shadowOf(host).getSpecByTag(tag);
			Intent content = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
			// The tag is the failure message, so a failed check names the tab.
			assertEquals(tag, "4", content.getStringExtra("key"));
		}
	}

	@Test
	public void buttonsSwitchTabsAndShareSendsTheLastTabShown() {
		assertEquals("today", host.getCurrentTabTag());
		// ShareBean holds 1, 2 or 3 for today, month and joke. Share uses this value to choose its
		// text.
		assertEquals(1, ShareBean.getInstance().getShareInfo());
		// The expected text comes from the same singleton, so this checks which source share reads
		// for each tab.
		TodayLucky.getInstance().setName("狮子座");
		assertEquals(TodayLucky.getInstance().getShareDesc(), sharedText());

		press(R.id.radio_month);
		assertEquals("month", host.getCurrentTabTag());
		assertEquals(2, ShareBean.getInstance().getShareInfo());
		MonthLucky.getInstance().setName("狮子座");
		assertEquals(MonthLucky.getInstance().getShareDesc(), sharedText());

		press(R.id.radio_news);
		assertEquals("joke", host.getCurrentTabTag());
		assertEquals(3, ShareBean.getInstance().getShareInfo());
		JokeContent.getInstance().setJoke("真心话");
		// On the joke tab, share appends a fixed suffix to the stored joke.
		assertEquals("真心话[星座控网]", sharedText());

		// Returning to today shows that share follows the current tab rather than the first one.
		press(R.id.radio_today);
		assertEquals("today", host.getCurrentTabTag());
		assertEquals(TodayLucky.getInstance().getShareDesc(), sharedText());
	}

	@Test
	public void homeClosesTheTabScreen() {
		press(R.id.radio_home);
		assertTrue(tabs.isFinishing());
	}
}
