/*
 * Shows recommendations in a ListView backed by a RecommondAdapter. onCreate takes the list
 * already held in AppState and, only when AppState has none, posts a RecommondLoadTask on a
 * Handler after 100 ms. Going back clears RecommondCache.items before opening MainActivity.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;

import java.util.List;

public class RecommondActivity extends BaseActivity {
	// ListView
	private ListView listView;
	/**
	 * Passed together with pauseOnFling to the scroll listener that onResume attaches.
	 */
	private boolean pauseOnScroll = false;
	private boolean pauseOnFling = true;

	// ImageLoader
	f_2 imageLoader;
	d_2 displayOptions;

	List recommends;
	RecommondAdapter adapter = new RecommondAdapter(this);

	// Handler
	private Handler handler = new Handler();

	@Override
	protected final void goBack() {
		super.goBack();
		// The shared cache items are cleared before MainActivity opens.
		RecommondCache.items.clear();

		ActivityNavigator.open(this, MainActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommond);

		// 返回
		findViewById(R.id.back).setOnClickListener(
				new RecommondBackClickListener(RecommondActivity.this));

		imageLoader = f_2.a();
		listView = (ListView) findViewById(R.id.recommond_list);
		listView.setOnItemClickListener(new RecommondItemClickListener(this));
		listView.setAdapter(adapter);

		displayOptions = new e_2()
				.a(R.drawable.loading_icon)
				.b(R.drawable.loading_icon)
				.c(R.drawable.loading_icon).a()
				.b().c().d();

		recommends = AppState.getInstance().recommends;

		// 加载列车推荐列表
		if (recommends == null) {
			// Only a null list triggers the delayed load; an empty list does not.
			handler.postDelayed(new RecommondLoadTask(this), 100);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new scroll listener is attached on each resume, built from the loader and the two
		// pause flags.
		listView.setOnScrollListener(new com.c.a.b.f.c(imageLoader,
				pauseOnScroll, pauseOnFling));
	}
}
