/*
 * Lists trains between AppState's from and to stations on the travel date, with pull-to-refresh,
 * day back and forward buttons, a date picker entry, a filter popup and three sort headers. Each
 * query disables the list and date controls and shows the refresh spinner; OnHttpEnd hides the
 * spinner and re-enables the controls, and a successful query re-sorts AppState.trains and
 * refreshes the adapter. Sorting keeps a code in sortMode, copies it to AppState.sortMode and asks
 * AppState to sort the shared list that the adapter reads. Choosing a row sets
 * AppState.selectedTrain and opens the seat screen, and going back clears the shared list.
 */
package com.syrotra.huochepiaotong;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.adapter.TrainListAdapter;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.model.ApiTask;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

import java.util.Calendar;

public class TrainNumberActivity extends BaseActivity {
	TextView filterText;
	ListView trainList;
	SwipeRefreshLayout swipeRefresh;
	TrainListAdapter trainAdapter;
	TextView dateText;
	LinearLayout prevDayButton, nextDayButton;
	private RelativeLayout startTimeSort, useTimeSort, surplusSort;
	private TextView startTimeSortText, useTimeSortText, surplusSortText;
	private ImageView startTimeSortImage, useTimeSortImage, surplusSortImage;
	PopupWindow filterPopup;
	private Handler handler = new Handler();
	/**
	 * Codes, per the switch below: -1 means no sort; 0 and 1 are duration up and down; 2 and 3 are
	 * departure time up and down; 4 and 5 are ticket count up and down.
	 */
	private int sortMode = -1;

	/**
	 * 应用排序
	 */
	final void applySort(int mode) {
		// Each header toggles between its ascending and descending code. For example, applySort(2)
		// gives 2, then 3, then 2 again, and it gives 2 whenever the current mode belongs to
		// another header. Mode values outside 0, 2 and 4 leave sortMode unchanged.
		if (mode == 2) {
			if (sortMode == 2) {
				sortMode = 3;
			} else {
				sortMode = 2;
			}
		} else if (mode == 0) {
			if (sortMode == 0) {
				sortMode = 1;
			} else {
				sortMode = 0;
			}
		} else if (mode == 4) {
			if (sortMode == 4) {
				sortMode = 5;
			} else {
				sortMode = 4;
			}
		}

		// 清空显示
		startTimeSortText.setTextColor(getResources().getColor(
				R.color.text_light));
		useTimeSortText.setTextColor(getResources().getColor(R.color.text_light));
		surplusSortText.setTextColor(getResources().getColor(R.color.text_light));
		startTimeSortImage.setVisibility(View.INVISIBLE);
		useTimeSortImage.setVisibility(View.INVISIBLE);
		surplusSortImage.setVisibility(View.INVISIBLE);

		// After every header has been reset to light text with a hidden arrow, only the header for
		// the current code is coloured and shows its up or down icon.
		switch (sortMode) {
		case 0: // 用时向上
			useTimeSortText.setTextColor(getResources().getColor(R.color.theme));
			useTimeSortImage.setImageResource(R.drawable.icon_sort_up);
			useTimeSortImage.setVisibility(View.VISIBLE);
			break;

		case 1: // 用时向下
			useTimeSortText.setTextColor(getResources().getColor(R.color.theme));
			useTimeSortImage.setImageResource(R.drawable.icon_sort_down);
			useTimeSortImage.setVisibility(View.VISIBLE);
			break;

		case 2: // 出发时间向上
			startTimeSortText.setTextColor(getResources().getColor(R.color.theme));
			startTimeSortImage.setImageResource(R.drawable.icon_sort_up);
			startTimeSortImage.setVisibility(View.VISIBLE);
			break;

		case 3: // 出发时间向下
			startTimeSortText.setTextColor(getResources().getColor(R.color.theme));
			startTimeSortImage.setImageResource(R.drawable.icon_sort_down);
			startTimeSortImage.setVisibility(View.VISIBLE);
			break;

		case 4: // 票量向上
			surplusSortText.setTextColor(getResources().getColor(R.color.theme));
			surplusSortImage.setImageResource(R.drawable.icon_sort_up);
			surplusSortImage.setVisibility(View.VISIBLE);
			break;

		case 5: // 票量向下
			surplusSortText.setTextColor(getResources().getColor(R.color.theme));
			surplusSortImage.setImageResource(R.drawable.icon_sort_down);
			surplusSortImage.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

		// Storing the mode in AppState lets sortTrains, and any later re-sort such as the one in
		// onResume, use the same order.
		AppState.getInstance().sortMode = sortMode;
		AppState.getInstance().sortTrains();

		// The null check keeps this callable before the adapter exists; in onCreate the adapter is
		// created first.
		if(trainAdapter != null){
			trainAdapter.refresh();
			trainAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds text shaped like M月D日 followed by the label from formatDayLabel; the month is
	 * zero-based in Calendar, hence the +1.
	 */
	final void updateDateLabel() {
		TextView tv = dateText;
		AppState as = AppState.getInstance();
		as.refreshCalendar();

		long date = as.getTravelTime();
		String dateTime = ClickListeners.formatDayLabel(date);
		tv.setText((as.calendar.get(Calendar.MONTH) + 1) + "月"
				+ as.calendar.get(Calendar.DATE) + "日 "
				+ dateTime);
	}

	/**
	 * 显示车次筛选弹窗
	 */
	final void showFilterPopup() {
		View view = getLayoutInflater().inflate(R.layout.train_number_filter, null);
		ListView filterList = (ListView) view
				.findViewById(R.id.train_number_filter_listview);
		filterList.setAdapter(new TrainFilterAdapter(this));
		filterList.setOnItemClickListener(new TrainFilterItemClickListener(this));
		// -1 is MATCH_PARENT for both width and height, so the popup covers the area below the
		// title bar; being focusable, it takes input, and its background is a packed ARGB colour.
		filterPopup = new PopupWindow(view, -1, -1, true);
		filterPopup.setFocusable(true);
		filterPopup.setOutsideTouchable(false);
		filterPopup.setBackgroundDrawable(new ColorDrawable(-2013265920));
		filterPopup.showAsDropDown(findViewById(R.id.title_bar));
	}

	/**
	 * 查询车次列表，查询期间禁用操作控件
	 */
	final void queryTrains() {
		// 创建ApiTask，并设置回调方法
		ApiTask api = new ApiTask(this, RequestType.TRAIN_INQUIRY,
				new HttpCallback() {

					public void OnHttpStart() {
					}

					public void OnHttpEnd() {
						// Runs at the end of every query, whether it succeeded or failed, so the
						// spinner always stops and the controls come back.
						swipeRefresh.setRefreshing(false);
						enableControls();
					}

					public void OnHttpSuccess() {
					}

					public void OnHttpError() {
						// An error here only shows a message; the screen stays open, unlike the
						// seat and detail screens.
						ActivityNavigator.showMessage(TrainNumberActivity.this,
								"网络异常，请重试");
					}

					public void OnStateError() {
					}

					public void OnHttpSuccess(Object data) {
						// New data is re-sorted before the adapter refresh, so it appears in the
						// chosen order.
						AppState.getInstance().sortTrains();
						trainAdapter.refresh();
						trainAdapter.notifyDataSetChanged();
					}
				}, false);
		// Disables the controls while the request is pending. The query passes an empty train
		// number, and the last argument is "1" or "0" according to AppState.inquiryFlag.
		trainList.setEnabled(false);
		filterText.setEnabled(false);
		prevDayButton.setEnabled(false);
		dateText.setEnabled(false);
		nextDayButton.setEnabled(false);
		swipeRefresh.setRefreshing(true);
		findViewById(R.id.train_number_bottom_bar).setEnabled(true);
		// 执行查询
		api.execute(AppState.getInstance().getFromStation(),
				AppState.getInstance().getToStation(),
				AppState.getInstance().getTravelDate(), "",
				AppState.getInstance().inquiryFlag ? "1" : "0");
	}

	final void enableControls() {
		trainList.setEnabled(true);
		filterText.setEnabled(true);
		prevDayButton.setEnabled(true);
		dateText.setEnabled(true);
		nextDayButton.setEnabled(true);
	}

	/**
	 * Navigates to the main screen and then empties AppState.trains; renderSeatList treats an
	 * empty list as the train not existing.
	 */
	@Override
	protected final void goBack() {
		super.goBack();
		ActivityNavigator.navigateTo(this, MainActivity.class);
		// 清空内存中的车次列表
		if (AppState.getInstance().trains != null) {
			AppState.getInstance().trains.clear();
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置当前activity显示的视图
		this.setContentView(R.layout.activity_train_number);

		// 顶部
		findViewById(R.id.back).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						goBack();
					}
				});

		// 创建车次的列表适配器
		trainAdapter = new TrainListAdapter(this);

		((TextView) this.findViewById(R.id.title_text)).setText(AppState
				.getInstance().getFromStation()
				+ "-"
				+ AppState.getInstance().getToStation());

		filterText = (TextView) this
				.findViewById(R.id.train_number_filter);
		filterText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showFilterPopup();
			}
		});

		prevDayButton = (LinearLayout) this
				.findViewById(R.id.train_number_prev);
		// Calendar.add with DAY_OF_YEAR moves by whole days just as DATE does. selectedScope
		// changes only when the new date is in scope, but the label and query always refresh.
		prevDayButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				/* 刷新日历 */
				AppState as = AppState.getInstance();
				as.refreshCalendar();
				as.calendar.add(Calendar.DAY_OF_YEAR, -1);

				if (!as.isOffScopeDate(as.calendar.getTimeInMillis()))
					as.selectedScope += 1;

				updateDateLabel();

				// 刷新
				queryTrains();
			}
		});

		nextDayButton = (LinearLayout) this
				.findViewById(R.id.train_number_next);
		// Mirrors the previous-day button, moving one day forward and decrementing selectedScope
		// when the new date is in scope.
		nextDayButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				/* 刷新日历 */
				AppState as = AppState.getInstance();
				as.refreshCalendar();

				as.calendar.add(Calendar.DATE, 1);
				if (!as.isOffScopeDate(as.calendar.getTimeInMillis()))
					as.selectedScope -= 1;

				updateDateLabel();

				// 刷新
				queryTrains();
			}
		});

		dateText = (TextView) this
				.findViewById(R.id.train_number_date);
		this.findViewById(R.id.train_number_date_layout)
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ActivityNavigator.navigateTo(TrainNumberActivity.this,
								DatePickerActivity.class);
					}
				});
		this.findViewById(R.id.train_number_date_layout)
				.setOnTouchListener(ClickListeners.touchListener);

		// 排序
		startTimeSort = (RelativeLayout) findViewById(R.id.train_number_sort_start_time);
		useTimeSort = (RelativeLayout) findViewById(R.id.train_number_sort_use_time);
		surplusSort = (RelativeLayout) findViewById(R.id.train_number_sort_surplus);

		startTimeSortText = (TextView) findViewById(R.id.train_number_sort_start_time_text);
		useTimeSortText = (TextView) findViewById(R.id.train_number_sort_use_time_text);
		surplusSortText = (TextView) findViewById(R.id.train_number_sort_surplus_text);

		startTimeSortImage = (ImageView) findViewById(R.id.train_number_sort_start_time_image);
		useTimeSortImage = (ImageView) findViewById(R.id.train_number_sort_use_time_image);
		surplusSortImage = (ImageView) findViewById(R.id.train_number_sort_surplus_image);

		startTimeSort.setOnTouchListener(ClickListeners.touchListener);
		useTimeSort.setOnTouchListener(ClickListeners.touchListener);
		surplusSort.setOnTouchListener(ClickListeners.touchListener);

		startTimeSort.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				applySort(2);
			}
		});
		useTimeSort.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				applySort(0);
			}
		});
		surplusSort.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				applySort(4);
			}
		});

		// The label and the initial departure-time sort run before swipeRefresh and trainList are
		// looked up; neither method touches those two fields.
		updateDateLabel();
		// 按发车时间由早到晚排序
		applySort(2);

		swipeRefresh = (SwipeRefreshLayout) this
				.findViewById(R.id.train_number_swipe);
		// The spinner colours are packed ARGB ints.
		swipeRefresh.setColorSchemeColors(-15934801,
				-11562797, -932849,
				-9652748);
		swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				queryTrains();
			}
		});

		// On creation, the list shows whatever AppState.trains already holds; no query is sent
		// until a refresh or a date change.
		trainList = (ListView) this
				.findViewById(R.id.train_number_list);
		// 首次刷新列表
		trainAdapter.refresh();
		// 关联列表适配器
		trainList.setAdapter(trainAdapter);
		trainList
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The bounds check skips taps on positions the shared list no longer has,
						// for example after it was cleared.
						if (AppState.getInstance().trains != null
								&& AppState.getInstance().trains
										.size() > position) {
							AppState.getInstance().selectedTrain = AppState
									.getInstance().trains.get(position);
							ActivityNavigator.navigateTo(
									TrainNumberActivity.this,
									SurplusTicketActivity.class);
						}
					}

				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 100 ms after each resume, including the first start, the Handler re-sorts the shared
		// list and refreshes the adapter.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AppState.getInstance().sortTrains();
				TrainNumberActivity.this.trainAdapter.refresh();
			}
		}, 100L);
	}
}
