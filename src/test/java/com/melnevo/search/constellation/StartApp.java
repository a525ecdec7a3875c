/*
 * Walks the whole app under Robolectric and prints each screen instead of asserting on it. The
 * splash leads to the grid, the chosen sign's cell is tapped, and open turns each intent the
 * previous screen started into the next activity. On the tab screen, each radio button is pressed
 * and that tab's content intent is launched as its own activity. Its named text and image views
 * are printed once filled, followed by the text the share button would send. The site folder and
 * the sign come from system properties.
 */
package com.melnevo.search.constellation;

import static com.melnevo.search.constellation.Served.drawableOf;
import static com.melnevo.search.constellation.Served.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melnevo.constellation.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import sites.SiteServer;

/**
 * The start, not a test: runs the app from its launcher under Robolectric, its host here, against
 * the stand-in site server, and prints what each screen shows. The README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The folder defaults to stubs/site. The server is stopped in finally even when a step
		// throws.
		SiteServer server = SiteServer.start(new File(System.getProperty("site", "stubs/site")));
		try {
			// The sign must be a grid position from 0 to 11.
			int sign = Integer.parseInt(System.getProperty("sign", "0"));
			LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
			// Uses the same 2.5-second idle the splash test relies on for the splash to start the
			// grid.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
			Activity grid = open(shadowOf(logo).getNextStartedActivity());
			GridView gridview = grid.findViewById(R.id.gridview);
			ListAdapter signs = gridview.getAdapter();
			System.out.println("== ConstellationActivity");
			for (int i = 0; i < signs.getCount(); i++) {
				View cell = signs.getView(i, null, gridview);
				System.out.println(i + " " + ((TextView) cell.findViewById(R.id.text)).getText());
			}
			gridview.performItemClick(signs.getView(sign, null, gridview), sign, sign);
			// The tab screen is built from the grid's intent, so it receives the key as a string
			// extra.
			TabbarView tabs = (TabbarView) open(shadowOf(grid).getNextStartedActivity());
			String[] tags = { "today", "month", "joke" };
			int[] buttons = { R.id.radio_today, R.id.radio_month, R.id.radio_news };
			for (int i = 0; i < tags.length; i++) {
				tabs.findViewById(buttons[i]).performClick();
				ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs.getTabHost()).getSpecByTag(tags[i]));
				// The tab's content activity is launched by hand from the spec's intent, so its
				// views can be read directly.
				Activity screen = open(spec.getContentAsIntent());
				List<TextView> texts = new ArrayList<TextView>();
				List<ImageView> images = new ArrayList<ImageView>();
				collect(screen.getWindow().getDecorView(), texts, images);
				// Waits up to ten seconds for every collected text view to have text. A view that
				// stays empty just ends the wait at the limit.
				waitFor(10000, () -> texts.stream().allMatch(t -> t.length() > 0));
				System.out.println("== " + screen.getClass().getSimpleName());
				for (TextView text : texts) {
					System.out.println(name(text) + ": " + text.getText());
				}
				for (ImageView image : images) {
					if (image.getDrawable() != null) {
						System.out.println(name(image) + ": " + screen.getResources().getResourceEntryName(drawableOf(image)));
					}
				}
				// Share is pressed after each tab is shown, so the printed text belongs to that
				// tab. The send intent is unwrapped from the chooser.
				tabs.findViewById(R.id.radio_share).performClick();
				Intent send = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("== share\n" + send.getStringExtra(Intent.EXTRA_TEXT));
			}
		} finally {
			server.stop();
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Resolves the intent's target class by name, so one helper can open any screen.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Depth-first walk that collects views with an id. TextView and ImageView are leaves, views
	 * without an id are skipped, and only ViewGroups are descended into.
	 */
	private static void collect(View view, List<TextView> texts, List<ImageView> images) {
		if (view instanceof TextView && view.getId() != View.NO_ID) {
			texts.add((TextView) view);
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			images.add((ImageView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts, images);
			}
		}
	}

	/**
	 * The id's resource entry name labels each printed line.
	 */
	private static String name(View view) {
		return view.getResources().getResourceEntryName(view.getId());
	}
}
