/*
 * Builds a grid of twelve sign cells from two parallel resource arrays and, when a cell is tapped,
 * opens TabbarView with the tapped position as a string extra. Each cell is a map whose "image"
 * and "text" entries SimpleAdapter binds into the search_item layout.
 */
package com.melnevo.search.constellation;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.melnevo.constellation.R;

/**
 * The grid of the twelve signs. Tapping sign N starts TabbarView with the string extra "key" = N,
 * in the services' order (0 aries … 11 pisces).
 */
public class ConstellationActivity extends Activity {
	/**
	 * Drawables in grid order. Index i here and index i of names must describe the same cell,
	 * because the loop pairs the two arrays only by position.
	 */
	private static final int[] images = { R.drawable.baiyangzuo, R.drawable.jinniuzuo,
			R.drawable.shuangzizuo, R.drawable.juxiezuo, R.drawable.shizizuo, R.drawable.chunvzuo,
			R.drawable.tianchengzuo, R.drawable.tianxiezuo, R.drawable.sheshouzuo,
			R.drawable.mojiezuo, R.drawable.shuipingzuo, R.drawable.shuangyuzuo };
	private static final int[] names = { R.string.x1, R.string.x2, R.string.x3, R.string.x4,
			R.string.x5, R.string.x6, R.string.x7, R.string.x8, R.string.x9, R.string.x10,
			R.string.x11, R.string.x12 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridview);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < images.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("image", images[i]);
			// getString resolves the name here, so each map holds display text rather than a
			// resource id.
			map.put("text", getString(names[i]));
			items.add(map);
		}
		// SimpleAdapter pairs the from-keys with the to-ids by index. The Integer under "image" is
		// treated as a drawable resource for the ImageView.
		gridview.setAdapter(new SimpleAdapter(this, items, R.layout.search_item,
				new String[] { "image", "text" }, new int[] { R.id.image, R.id.text }));
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ConstellationActivity.this, TabbarView.class);
				// The position is sent as a string rather than an int, so the receiving screens
				// read it with getString and then parse it. Tapping the fifth cell sends "4".
				intent.putExtra("key", String.valueOf(position));
				startActivity(intent);
			}
		});
	}
}
