package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a plain, empty view. It shows no ads and uses no network.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}
}
