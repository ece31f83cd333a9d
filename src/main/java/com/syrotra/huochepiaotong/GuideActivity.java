/*
 * Builds a three-page swipeable intro screen with a row of dot indicators, one dot per page, and
 * the first dot drawn as pressed. onCreate inflates the pages into the pages list, sizes
 * indicators to match, and adds each dot to the layout's viewGroup container. It then attaches a
 * pager adapter and a page-change listener, each handed this activity. markGuideSeen writes a flag
 * to the "guide" preferences.
 */
package com.syrotra.huochepiaotong;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.state.AppState;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	/**
	 * Package-private, so same-package helpers given this activity can reach the pages and the
	 * dots; both hold one entry per page, in the same order.
	 */
	ArrayList pages;
	ImageView[] indicators;
	View.OnClickListener clickListener = new GuideClickListener(this);
	private ViewGroup guideView;
	private ViewGroup indicatorLayout;
	private ViewPager pager;
	private ImageView indicator;

	// Remembers that the guide has been shown
	static void markGuideSeen(GuideActivity activity) {
		// Stores false under the key AppState supplies; commit writes synchronously and returns
		// only once the value is stored.
		SharedPreferences.Editor editor = activity.getSharedPreferences("guide", 0).edit();
		editor.putBoolean(AppState.getInstance().getGuideKey(), false);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		LayoutInflater factory = getLayoutInflater();
		pages = new ArrayList();
		pages.add(factory.inflate(R.layout.guide_01, null));
		pages.add(factory.inflate(R.layout.guide_02, null));
		pages.add(factory.inflate(R.layout.guide_03, null));
		indicators = new ImageView[pages.size()];
		guideView = (ViewGroup) factory.inflate(R.layout.activity_guide, null);
		indicatorLayout = (ViewGroup) guideView.findViewById(R.id.viewGroup);
		pager = (ViewPager) guideView.findViewById(R.id.guidePages);

		// 引导页指示圆点
		for (int i = 0; i < pages.size(); i++) {
			indicator = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewPager.LayoutParams.WRAP_CONTENT,
					ViewPager.LayoutParams.WRAP_CONTENT);
			// Only dots after the first get a 10dp left margin, so the gaps fall between dots and
			// not before the row.
			if (i > 0)
				lp.setMargins(ClickListeners.dpToPx(this, 10.0F), 0, 0, 0);
			indicator.setLayoutParams(lp);
			indicator.setPadding(5, 5, 5, 5);
			indicators[i] = indicator;
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.splash_circle_press);
			} else {
				indicators[i].setBackgroundResource(R.drawable.splash_circle_normal);
			}
			indicatorLayout.addView(indicators[i]);
		}

		setContentView(guideView);

		pager.setAdapter(new GuidePagerAdapter(this));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));

	}

}
