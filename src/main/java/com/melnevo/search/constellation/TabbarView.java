/*
 * Hosts the main tab screen. It copies the launching intent's extras into the today, month and
 * joke activity intents and adds those three as tabs, driven by a radio group rather than the tab
 * widget. Checking a radio switches the tab and records a code in ShareBean: 1 for today, 2 for
 * month and 3 for joke. The share radio reads that code back to build a plain-text send intent
 * from the matching content, and the home radio finishes the screen. The first check on the today
 * radio comes after setupIntent, so the tab host exists when the listener fires.
 */
package com.melnevo.search.constellation;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.melnevo.constellation.R;

public class TabbarView extends TabActivity implements CompoundButton.OnCheckedChangeListener {
	private TabHost mHost;
	private Intent mTodayIntent;
	private Intent mMonthIntent;
	private Intent mJokeIntent;
	private Intent mShareIntent;
	private Intent mHomeIntent;
	private RadioButton today;
	private RadioButton month;
	private RadioButton news;
	private RadioButton share;
	private RadioButton home;

	/** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before the content is set, so the title removal has to
		// stay ahead of this call.
		setContentView(R.layout.maintabs);
		mJokeIntent = new Intent(this, JokeView.class);
		Bundle bundle = getIntent().getExtras();
		// The same extras, including the key MonthLuckyActivity parses, are copied to each tab's
		// intent.
		mJokeIntent.putExtras(bundle);

		mTodayIntent = new Intent(this, TodayLuckyActivity.class);
		mTodayIntent.putExtras(bundle);
		// 获取传递过来的参数，又传递给TodayLuckyActivity

		mMonthIntent = new Intent(this, MonthLuckyActivity.class);
		mMonthIntent.putExtras(bundle);
		// 获取传递过来的参数，又传递给MonthLuckyActivity
		
		initRadios();
		// 设置各个TabSpec的内容
		setupIntent();
		((RadioGroup) findViewById(R.id.main_radio)).check(R.id.radio_today);
		
	}

	/**
	 * Registers this activity on all five radios; share and home have no tab and act only through
	 * onCheckedChanged.
	 */
	private void initRadios() {
		today = (RadioButton) findViewById(R.id.radio_today);
		today.setOnCheckedChangeListener(this);

		month = (RadioButton) findViewById(R.id.radio_month);
		month.setOnCheckedChangeListener(this);

		news = (RadioButton) findViewById(R.id.radio_news);
		news.setOnCheckedChangeListener(this);

		share = (RadioButton) findViewById(R.id.radio_share);
		share.setOnCheckedChangeListener(this);

		home = (RadioButton) findViewById(R.id.radio_home);
		home.setOnCheckedChangeListener(this);

	}

	private void setupIntent() {
		// Only three tabs are added, and their tags must match the ones onCheckedChanged switches
		// to.
		mHost = getTabHost();

		mHost.addTab(buildTabSpec("today", R.string.today,
				R.drawable.icon_4_n, mTodayIntent));
		mHost.addTab(buildTabSpec("month", R.string.month,
				R.drawable.icon_5_n, mMonthIntent));

		mHost.addTab(buildTabSpec("joke", R.string.joke,
				R.drawable.icon_2_n, mJokeIntent));

	}

	/**
	 * 添加标签内容
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon,
			final Intent content) {
		return mHost.newTabSpec(tag)
				.setIndicator(getString(resLabel),
						getResources().getDrawable(resIcon))
				.setContent(content);
	}

	/**
	 * Clears the group's selection first, then acts only on a button that became checked;
	 * unchecked events match no branch.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((RadioGroup) findViewById(R.id.main_radio)).check(-1);
		if (buttonView == today && isChecked == true) {
			mHost.setCurrentTabByTag("today");
			// This code is what the share branch later reads to choose its text.
			ShareBean.getInstance().setShareInfo(1);
		} else if (buttonView == month && isChecked == true) {
			mHost.setCurrentTabByTag("month");
			ShareBean.getInstance().setShareInfo(2);
		} else if (buttonView == news && isChecked == true) {
			mHost.setCurrentTabByTag("joke");
			ShareBean.getInstance().setShareInfo(3);
		} else if (buttonView == share && isChecked == true) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			String share;
			// Code 1 shares today's summary and 2 the month summary; any other value shares the
			// current joke with a site tag appended.
			if(ShareBean.getInstance().getShareInfo()==1){
				share = TodayLucky.getInstance().getShareDesc();
			}else if(ShareBean.getInstance().getShareInfo()==2){
				share = MonthLucky.getInstance().getShareDesc();
			}else{
				share = JokeContent.getInstance().getJoke()+"[星座控网]";
			}
			intent.putExtra(Intent.EXTRA_TEXT, share);
			// A chooser lets the user pick the receiving app each time.
			startActivity(Intent.createChooser(intent, "分享到"));
		}else if (buttonView == home && isChecked == true) {
			// Closes this tab screen and returns to whatever started it.
			finish();
		}
	}
}
