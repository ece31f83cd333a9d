/*
 * Shows the remaining seats for the train held in AppState.selectedTrain on the chosen travel
 * date, with one inflated row per seat class and buttons that move the date back or forward by a
 * day. onCreate fills the route header from selectedTrain. It then either draws the seat list from
 * the train already in memory or, when the static showSeatList flag is false, sends a fresh
 * inquiry. Each day button shifts AppState.calendar and selectedScope and then calls queryTickets.
 * A successful inquiry leads to renderSeatList, which re-matches selectedTrain against
 * AppState.trains before drawing rows. Tapping a seat button stores the seat and date in AppState
 * and opens the purchase or login screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.model.ApiTask;
import com.syrotra.huochepiaotong.model.SeatInfo;
import com.syrotra.huochepiaotong.model.TrainInfo;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

import java.util.Calendar;

public class SurplusTicketActivity extends BaseActivity {
	/**
	 * Static, so it outlives any one instance; when onCreate finds it false, it sets it back to
	 * true and queries instead of drawing from memory.
	 */
	public static boolean showSeatList = true;
	private TextView dateText;
	private LinearLayout prevButton, nextButton;

	/**
	 * 更新日期的文本显示
	 */
	final void updateDateText() {
		// Offsets 0, 1 and 2 replace the weekday from formatWeekday with 今天, 明天 and 后天; any other
		// offset keeps the weekday.
		TextView tv = dateText;
		AppState as = AppState.getInstance();
		as.refreshCalendar();

		int i = as.getDayOffset();
		long startTime = as.getTravelTime();
		String info = ClickListeners.formatWeekday(startTime);

		if (i == 0) {
			info = "今天";
		} else if (i == 1) {
			info = "明天";
		} else if (i == 2) {
			info = "后天";
		}
		// Calendar.MONTH is zero-based, so 0 prints as 1; no field is zero-padded, giving text
		// shaped like Y-M-D followed by the day word.
		String dateTime = as.calendar.get(Calendar.YEAR) + "-"
				+ (as.calendar.get(Calendar.MONTH) + 1) + "-"
				+ as.calendar.get(Calendar.DATE) + " " + info;

		tv.setText(dateTime);
	}

	/**
	 * Sends a TRAIN_INQUIRY for the selected train's stations and number on the current travel
	 * date; TrainNumberActivity passes its inquiryFlag in the last position, and this screen
	 * always passes "0".
	 */
	final void queryTickets() {
		// 创建ApiTask，并设置回调方法
		ApiTask api = new ApiTask(this, RequestType.TRAIN_INQUIRY,
				new HttpCallback() {

					@Override
					public void OnHttpStart() {
					}

					public void OnHttpEnd() {
					}

					public void OnHttpSuccess() {
					}

					public void OnHttpError() {
						// A network error shows a message and also leaves the screen through
						// goBack.
						ActivityNavigator.showMessage(SurplusTicketActivity.this,
								"网络异常，请重试");
						goBack();
					}

					public void OnStateError() {
					}

					@Override
					public void OnHttpSuccess(Object data) {
						// The result is read as a Boolean: true redraws the rows through
						// renderSeatList, and false keeps the current rows and only shows the
						// no-tickets message.
						Boolean res = (Boolean) data;
						if (res) {
							SurplusTicketActivity.this.renderSeatList();
						} else {
							ActivityNavigator.showMessage(SurplusTicketActivity.this,
									"此车次暂无余票信息！");
						}
					}
				});

		TrainInfo train = AppState.getInstance().selectedTrain;

		// With no selected train, the task is never executed, so none of the callbacks above run.
		if (train != null) {
			// 执行查询
			api.execute(train.getStartStation(), train.getEndStation(), AppState
					.getInstance().getTravelDate(), train.getTrainNo(), "0");
		}
	}

	/**
	 * 渲染席别列表
	 */
	final void renderSeatList() {
		// Before drawing, selectedTrain is swapped for the entry in AppState.trains that has the
		// same train number, start station and end station, so that the entry's seats are the ones
		// shown. If no entry matches, or the list is null or empty, selectedTrain becomes null,
		// and the screen reports that the train does not run on this date and goes back.
		LinearLayout ll = (LinearLayout) this
				.findViewById(R.id.surplus_ticket_seat_list);
		// Clears the previous rows so that a redraw after a date change replaces them rather than
		// appending to them.
		ll.removeAllViews();
		// 将保存在xml文件中的视图转换为VIEW层次的实际VIEW
		LayoutInflater factory = this.getLayoutInflater();

		AppState as = AppState.getInstance();
		// 更新车次
		if (as.selectedTrain != null) {
			if (as.trains != null && as.trains.size() != 0) {
				boolean found = false;
				for (int i = 0; i < as.trains.size(); i++) {
					TrainInfo ti = null;
					if (as.trains != null && i < as.trains.size()) {
						ti = as.trains.get(i);
					}
					// A match needs all three fields to be equal; the train number alone is not
					// enough.
					if (as.selectedTrain.getTrainNo()
							.equals(ti.getTrainNo())) {
						if (as.selectedTrain.getStartStation().equals(
								ti.getStartStation())) {
							if (as.selectedTrain.getEndStation().equals(
									ti.getEndStation())) {
								as.selectedTrain = ti;
								found = true;
								break;
							}
						}
					}
				}
				if (!found) {
					as.selectedTrain = null;
				}
			} else {
				as.selectedTrain = null;
			}
		}
		// 获取当前的车次对象
		TrainInfo train = AppState.getInstance().selectedTrain;
		if (train == null) {
			ActivityNavigator.showMessage(SurplusTicketActivity.this,
					"当前日期没有此车次!");
			goBack();
		} else {
			SeatInfo si;
			// Builds one row per non-null seat entry; null entries are skipped.
			for (int i = 0; i < train.getSeats().size(); i++) {
				si = train.getSeats().get(i);
				if (si == null) {
					continue;
				}

				// 将保存在xml文件中的视图转换为VIEW层次的实际VIEW
				View v = factory.inflate(R.layout.surplus_ticket_item, null);

				Button orderBtn = (Button) v
						.findViewById(R.id.surplus_ticket_item_order);
				TextView seatTypeText = (TextView) v
						.findViewById(R.id.surplus_ticket_item_type);
				TextView surplusText = (TextView) v
						.findViewById(R.id.surplus_ticket_item_surplus);
				TextView priceText = (TextView) v
						.findViewById(R.id.surplus_ticket_item_price);
				TextView priceLabel = (TextView) v
						.findViewById(R.id.surplus_ticket_item_price_label);

				// Text that is not a whole number leaves the count at 0, so an available seat then
				// shows "0张".
				int ticketCount = 0;
				try {
					ticketCount = Integer.parseInt(si.remaining);
				} catch (NumberFormatException e) {
				}
				seatTypeText.setText(si.seatType);
				priceText.setText(si.price);
				// Available seats get an enabled button and theme-coloured price. If the seat is
				// also marked tight, the count is replaced by 票量紧张 in a fixed packed ARGB colour,
				// and the button reads 抢票 instead of 预订.
				if (si.available == true) {
					orderBtn.setEnabled(true);

					orderBtn.setOnTouchListener(ClickListeners.touchListener);
					surplusText.setText(ticketCount + "张");
					surplusText.setTextColor(getResources().getColor(
							R.color.text_dark));
					orderBtn.setText("预订");
					priceText.setTextColor(getResources().getColor(
							R.color.theme));
					priceLabel.setTextColor(getResources().getColor(
							R.color.theme));

					if (si.tight == true) {
						surplusText.setText("票量紧张");
						surplusText.setTextColor(-1068259);
						orderBtn.setText("抢票");
					}
				} else {
					// Unavailable seats get a disabled button, so the click listener attached
					// below does not fire, and their text is greyed with the close colour.
					orderBtn.setEnabled(false);

					surplusText.setText("无票");
					orderBtn.setText("无票");
					surplusText
							.setTextColor(getResources().getColor(R.color.surplus_ticket_item_close));
					priceText
							.setTextColor(getResources().getColor(R.color.surplus_ticket_item_close));
					priceLabel
							.setTextColor(getResources().getColor(R.color.surplus_ticket_item_close));
				}
				// si is reassigned on every pass of the loop, so it cannot be captured directly;
				// setData stores the current seat in the listener's own field and returns the
				// listener for chaining.
				orderBtn.setOnClickListener(new OnClickListener() {
					SeatInfo si;

					public OnClickListener setData(SeatInfo si) {
						this.si = si;
						return this;
					}

					public void onClick(View v) {
						AppState as = AppState.getInstance();
						// The travel date is copied into selectedDate at tap time, so a later date
						// change on this screen does not alter the chosen booking date.
						as.selectedSeatType = si;
						as.selectedDate = as.getTravelDate();
						//用户登陆之后
						if (as.isLoggedIn()) {
							ActivityNavigator.navigateTo(
									SurplusTicketActivity.this,
									PurchaseActivity.class);
						} else {
							ActivityNavigator
									.navigateTo(SurplusTicketActivity.this,
											LoginActivity.class);
						}
					}
				}.setData(si));

				ll.addView(v);
				// 分割线
				if (i < train.getSeats().size() - 1) {
					ll.addView(factory.inflate(R.layout.divider_line, null));
				}
			}
		}
	}

	/**
	 * Runs the base back behaviour and then opens the train list screen.
	 */
	@Override
	protected final void goBack() {
		super.goBack();
			ActivityNavigator.navigateTo(this, TrainNumberActivity.class);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置当前activity显示的视图
		this.setContentView(R.layout.activity_surplus_ticket);

		TrainInfo train = AppState.getInstance().selectedTrain;
		// With no selected train on entry, none of the views are wired; the screen reports the
		// missing train and goes back.
		if (train == null) {
			ActivityNavigator.showMessage(SurplusTicketActivity.this,
					"当前日期没有此车次!");
			goBack();
		} else {
			// 顶部
			findViewById(R.id.back).setOnClickListener(
					new OnClickListener() {
						public void onClick(View v) {
							goBack();
						}
					});

			// 更新车次
			((TextView) this.findViewById(R.id.title_text)).setText(train
					.getTrainNo());
			// 更新行驶详情
			((TextView) this.findViewById(R.id.surplus_ticket_start_station))
					.setText(train.getStartStation());
			((TextView) this.findViewById(R.id.surplus_ticket_end_station))
					.setText(train.getEndStation());
			((TextView) this.findViewById(R.id.surplus_ticket_start_time))
					.setText(train.getStartTime());
			
			// The arrival label comes from the difference in day offsets. For example, 1 gives 次日,
			// and 2 gives 第3日 because the departure day counts as day 1; 0 or a negative
			// difference gives no label.
			int dayOffset = train.getEndDayOffset() - train.getStartDayOffset();
			String ondayText = "";
			if (dayOffset == 1) {
				ondayText = "次日";
			} else if (dayOffset > 1) {
				ondayText = "第" + (dayOffset+1) + "日";
			}
			((TextView) this.findViewById(R.id.surplus_ticket_end_time))
					.setText(train.getEndTime() + " " + ondayText);
			String useTimeString = train.getUseTime();
			// Duration text shaped like "05:07" becomes "5时7分", because parseInt drops leading
			// zeros. Any other shape, or a part that is not numeric, leaves the raw text
			// unchanged.
			String[] splitedTime = useTimeString.split(":");
			if (splitedTime != null && splitedTime.length == 2) {
				try {
					useTimeString = Integer.parseInt(splitedTime[0]) + "时" + Integer.parseInt(splitedTime[1]) + "分";
					
				} catch (NumberFormatException e) {
				}
			}
			((TextView) this.findViewById(R.id.surplus_ticket_cost_time))
					.setText(useTimeString);
			
			// 更新日期
			((TextView) this.findViewById(R.id.surplus_ticket_start_date))
					.setText(AppState.getInstance().getStartDateText());
			((TextView) this.findViewById(R.id.surplus_ticket_end_date))
					.setText(AppState.getInstance().getDateText(dayOffset));

			prevButton = (LinearLayout) this
					.findViewById(R.id.surplus_ticket_prev);
			// Moves the calendar back one day and increments selectedScope only when the new date
			// is in scope. Only in that case is the label refreshed, but the query runs either
			// way.
			prevButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					/* 刷新日历 */
					AppState as = AppState.getInstance();
					as.refreshCalendar();

					as.calendar.add(Calendar.DATE, -1);
					if (!as.isOffScopeDate(as.calendar.getTimeInMillis())) {
						as.selectedScope += 1;

						updateDateText();
					}
					queryTickets();
				}
			});

			nextButton = (LinearLayout) this
					.findViewById(R.id.surplus_ticket_next);
			// Unlike the previous-day button, this one refreshes the label and queries whether or
			// not the new date is in scope; it decrements selectedScope only when the date is in
			// scope.
			nextButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					/* 刷新日历 */
					AppState as = AppState.getInstance();
					as.refreshCalendar();

					as.calendar.add(Calendar.DATE, 1);
					if (!as.isOffScopeDate(as.calendar.getTimeInMillis()))
						as.selectedScope -= 1;

					updateDateText();

					queryTickets();
				}
			});

			// dateText must be assigned before updateDateText runs below, because that method
			// writes to it.
			dateText = (TextView) this
					.findViewById(R.id.surplus_ticket_date);
			this.findViewById(R.id.surplus_ticket_date_layout)
					.setOnTouchListener(ClickListeners.touchListener);
			this.findViewById(R.id.surplus_ticket_date_layout)
					.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							ActivityNavigator.navigateTo(SurplusTicketActivity.this,
									DatePickerActivity.class);
						}
					});

			findViewById(R.id.surplus_ticket_detail)
					.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							ActivityNavigator.navigateTo(SurplusTicketActivity.this,
									TrainDetailActivity.class);
						}
					});
			updateDateText();
			if (AppState.getInstance().selectedTrain == null) {
				ActivityNavigator.showMessage(SurplusTicketActivity.this,
						"当前日期没有此车次!");
				goBack();
			} else {
				// With the flag true, the rows are drawn from the train already in memory.
				// Otherwise the flag is reset to true before querying, so only this one creation
				// fetches.
				if (showSeatList == true) {
					renderSeatList();
				} else {
					showSeatList = !showSeatList;
					queryTickets();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
