package com.melnevo.search.constellation;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melnevo.constellation.R;

/**
 * The news tab (星座真心话). It searches the news for the sign's phrase and shows each result's
 * title and summary. A results page holds each result as
 * {@code <div class="result"><h2>title</h2><p>summary</p></div>}. The sign index arrives as the
 * string extra "key", 0 aries … 11 pisces.
 */
public class JokeView extends Activity {
	private static final String[] phrases = { Constant.BAIYANGZUO_ZHENXINHUA,
			Constant.JINNIUZUO_ZHENXINHUA, Constant.SHUANGZIZUO_ZHENXINHUA,
			Constant.JUXIEZUO_ZHENXINHUA, Constant.SHIZIZUO_ZHENXINHUA,
			Constant.CHUNVZUO_ZHENXINHUA, Constant.TIANCHENGZUO_ZHENXINHUA,
			Constant.TIANXIEZUO_ZHENXINHUA, Constant.SHESHOUZUO_ZHENXINHUA,
			Constant.MOJIEZUO_ZHENXINHUA, Constant.SHUIPINGZUO_ZHENXINHUA,
			Constant.SHUANGYUZUO_ZHENXINHUA };

	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke);
		// 没有网络时只弹出设置提示
		if (!TodayLuckyActivity.isNetworkConnected(this)) {
			TodayLuckyActivity.setNetworkMethod(this);
		} else {
			text = (TextView) findViewById(R.id.textView);
			int key = Integer.parseInt(getIntent().getExtras().getString("key"));
			final String url = Constant.XINGZUOZHENXINHUA_BASEPATH_START2 + phrases[key]
					+ Constant.XINGZUOZHENXINHUA_BASEPATH_END;
			// 在子线程中抓取，结果通过post交给UI线程
			new Thread(new Runnable() {
				public void run() {
					try {
						Document doc = Jsoup.connect(url).timeout(8000).get();
						StringBuilder sb = new StringBuilder();
						for (Element result : doc.select(".result")) {
							sb.append(result.select("h2").text()).append("\n")
									.append(result.select("p").text()).append("\n\n");
						}
						final String joke = sb.toString().trim();
						JokeContent.getInstance().setJoke(joke);
						text.post(new Runnable() {
							public void run() {
								text.setText(joke);
							}
						});
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
}
