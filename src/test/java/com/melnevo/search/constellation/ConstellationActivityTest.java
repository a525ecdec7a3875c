/*
 * Checks the sign grid under Robolectric. The test builds the real activity and reads each cell
 * through the grid's own adapter. It then simulates a tap and inspects the intent the activity
 * tried to start.
 */
package com.melnevo.search.constellation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melnevo.constellation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstellationActivityTest {

	@Test
	public void gridShowsTheTwelveSignsAndATapOpensTheTabScreenWithItsKey() {
		ConstellationActivity grid = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
		GridView gridview = grid.findViewById(R.id.gridview);
		ListAdapter signs = gridview.getAdapter();
		String[] names = { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座",
				"摩羯座", "水瓶座", "双鱼座" };
		assertEquals(12, signs.getCount());
		for (int i = 0; i < names.length; i++) {
			// Passing a null convertView makes getView inflate a fresh cell, so the name comes
			// from what the adapter binds.
			View cell = signs.getView(i, null, gridview);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.text)).getText().toString());
		}

		// Position 4 is the fifth cell. The listener ignores the id argument.
		gridview.performItemClick(signs.getView(4, null, gridview), 4, 4);

		Intent tabs = shadowOf(grid).getNextStartedActivity();
		assertEquals(TabbarView.class.getName(), tabs.getComponent().getClassName());
		assertEquals("4", tabs.getStringExtra("key"));
	}
}
