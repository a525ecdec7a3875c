/*
 * Runs the news screen against the local server's news search, using four items written before the
 * server starts. search opens the screen for a key and waits until the screen has stored its joke.
 */
package com.melnevo.search.constellation;

import static com.melnevo.search.constellation.Served.page;
import static com.melnevo.search.constellation.Served.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melnevo.constellation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sites.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class JokeViewTest {
	@Rule
	public TemporaryFolder site = new TemporaryFolder();
	private SiteServer server;

	@Before
	public void startSite() throws Exception {
		page(site.getRoot(), "news/1.txt", "星座真心话：狮子座\n想被看见");
		page(site.getRoot(), "news/2.txt", "星座真心话：白羊座\n说走就走");
		page(site.getRoot(), "news/3.txt", "狮子座本周运势\n人气上升");
		page(site.getRoot(), "news/4.txt", "狮子座的星座真心话\n其实害羞");
		server = SiteServer.start(site.getRoot());
		// Clearing the shared joke lets the wait in search tell this test's result apart from the
		// previous test's.
		JokeContent.getInstance().setJoke(null);
	}

	@After
	public void stopSite() {
		server.stop();
	}

	private TextView search(String key) throws InterruptedException {
		JokeView joke = Robolectric.buildActivity(JokeView.class, new Intent().putExtra("key", key)).setup().get();
		TextView shown = joke.findViewById(R.id.textView);
		// The screen stores the joke before posting it to the view. The extra 200 ms lets the
		// posted setText run.
		waitFor(10000, () -> JokeContent.getInstance().getJoke() != null);
		waitFor(200, () -> false);
		return shown;
	}

	@Test
	public void showsTheNewsHoldingTheSignsPhraseAndKeepsItForSharing() throws Exception {
		// Key 4 matches only items 1 and 4, which are joined by a blank line in file-name order.
		// Item 2 names another sign, and item 3 lacks one of the searched words.
		TextView shown = search("4");

		assertEquals("星座真心话：狮子座\n想被看见\n\n狮子座的星座真心话\n其实害羞", shown.getText().toString());
		assertEquals(shown.getText().toString(), JokeContent.getInstance().getJoke());
	}

	@Test
	public void aSearchThatFindsNothingLeavesTheScreenEmpty() throws Exception {
		// No item matches for key 11, so the page has no results and the stored joke is empty
		// rather than null.
		TextView shown = search("11");

		assertEquals("", shown.getText().toString());
		assertEquals("", JokeContent.getInstance().getJoke());
	}
}
