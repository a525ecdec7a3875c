/*
 * Splash screen that shows the logo layout in full screen and fades the logo image in over two
 * seconds. When the fade ends it opens ConstellationActivity with a custom transition and finishes
 * itself.
 */
package com.melnevo.search.constellation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.melnevo.constellation.R;

public class LogoActivity extends Activity {

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏，设置成全屏模式
		setContentView(R.layout.logo);

		// Starts at 0.1 opacity rather than 0, so the logo is faintly visible from the first
		// frame.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
		alphaAnimation.setDuration(2000);
		this.findViewById(R.id.ImageView01)
				.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent(LogoActivity.this,
						ConstellationActivity.class);
				startActivity(intent);
				// Takes effect only when called right after startActivity, replacing the default
				// transition animation.
				overridePendingTransition(R.anim.in_scale_center,
						R.anim.out_to_left);
				// Finishing removes the splash from the back stack, so pressing back in the next
				// screen does not return to the logo.
				LogoActivity.this.finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}
}
