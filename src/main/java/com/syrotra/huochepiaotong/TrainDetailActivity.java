/*
 * Shows the stop list for AppState.selectedTrain, using AppState.detailCache, a map from train
 * number to a SoftReference of the list, whenever the referenced list is still alive. On a miss or
 * a cleared reference, it runs a DETAIL_INQUIRY for the train number and travel date. On success,
 * it caches AppState.detailData under the train number and calls loadDetails again, which then
 * binds a TrainDetailAdapter. Failures show a message and return to the seat screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.syrotra.huochepiaotong.adapter.TrainDetailAdapter;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.model.ApiTask;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

import java.lang.ref.SoftReference;
import java.util.List;

public class TrainDetailActivity extends BaseActivity {
	private TrainDetailAdapter detailAdapter;

	final void loadDetails() {
		AppState as = AppState.getInstance();
		// Dereferences selectedTrain without a check, so a train must be selected before this
		// runs.
		String trainNo = AppState.getInstance().selectedTrain.getTrainNo();
		List data = null;
		// 待查车次在缓存中是否存在
		if (!as.detailCache.containsKey(trainNo)) {
			data = null;
		} else {
			// The SoftReference may already have been cleared, in which case get returns null and
			// the fetch path below runs.
			data = (List) ((SoftReference) as.detailCache.get(trainNo)).get();
		}
		if (data == null) {
			// 创建ApiTask，并设置回调方法
			ApiTask api = new ApiTask(this,
					RequestType.DETAIL_INQUIRY, new HttpCallback() {

						@Override
						public void OnHttpStart() {
						}

						public void OnHttpEnd() {
						}

						public void OnHttpSuccess() {
						}

						public void OnHttpError() {
							ActivityNavigator.showMessage(
									TrainDetailActivity.this, "网络异常，请重试");
							goBack();
						}

						public void OnStateError() {
						}

						@Override
						public void OnHttpSuccess(Object data) {
							Boolean res = (Boolean) data;
							if (res) {

								AppState as = AppState.getInstance();
								String trainNo = AppState.getInstance().selectedTrain.getTrainNo();
								// Any earlier entry for this train number is replaced; the cache
								// key is the train number alone, not the date.
								if (as.detailCache.containsKey(trainNo))
									as.detailCache.remove(trainNo);
								SoftReference<List> cache = new SoftReference<List>(
										as.detailData);

								as.detailCache.put(trainNo, cache);

								// The second call normally finds the new cache entry; if that
								// reference is already cleared, it fetches again.
								loadDetails();
							} else {
								ActivityNavigator.showMessage(
										TrainDetailActivity.this, "停靠站信息查询失败，请返回重试。");
								goBack();
							}
						}
					});
			// 执行查询
			api.execute(AppState.getInstance().selectedTrain.getTrainNo(),
					AppState.getInstance().getTravelDate());
		} else {
			// 本地数据
			ListView lv = (ListView) this
					.findViewById(R.id.train_detail_list);
			// A new adapter is built on each call that finds cached data.
			this.detailAdapter = new TrainDetailAdapter(this);
			this.detailAdapter.setItems(data);
			lv.setAdapter(detailAdapter);
		}
	}

	/**
	 * Runs the base back behaviour and then opens the seat screen.
	 */
	@Override
	protected final void goBack() {
		super.goBack();
			ActivityNavigator.navigateTo(this, SurplusTicketActivity.class);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置当前activity显示的视图
		this.setContentView(R.layout.activity_train_detail);

		// 顶部
		findViewById(R.id.back).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						goBack();
					}
				});

		loadDetails();
	}
}
