/*
 * Lets the user pick a travel date on a calendar view whose cell-touch listener receives this
 * activity. setTravelDate stores the chosen day in AppState.travelCalendar. Going back chooses the
 * return screen from the "from" value in the "calendar" preferences.
 */
package com.syrotra.huochepiaotong;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.view.CalendarView;

public class DateActivity extends BaseActivity {

	// Stores the picked day as the travel date.
	static void setTravelDate(int year, int month, int day) {
		AppState appState = AppState.getInstance();
		// The calendar is ensured first so that set() has an object to act on. The month follows
		// Calendar.set(), where 0 is January.
		appState.ensureTravelCalendar();
		appState.travelCalendar.set(year, month, day);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_date);
		
		findViewById(R.id.back).setOnClickListener(new DateBackClickListener(this));
		
		CalendarView calendarView = (CalendarView) findViewById(R.id.date_calendar);
		calendarView.setOnCellTouchListener(new DateCellTouchListener(this));
	}

	@Override
	protected final void navigateBack() {
		super.navigateBack();

		ActivityNavigator.navigateTo(this, MainActivity.class);
		
		
		SharedPreferences preference = this.getSharedPreferences("calendar", Context.MODE_PRIVATE);
		// "from" holds a class's toString() text, such as "class
		// com.syrotra.huochepiaotong.MainActivity". An absent value becomes "" and matches none of
		// the branches.
		String from = preference.getString("from", "");
		if(from.equals(MainActivity.class.toString())) {
			ActivityNavigator.navigateTo(this, MainActivity.class);
		}else if(from.equals(TrainNumberActivity.class.toString())) {
			ActivityNavigator.navigateTo(this, TrainNumberActivity.class);
		}else if(from.equals(SurplusTicketActivity.class.toString())) {
			SurplusTicketActivity.showSeatList = false;
			ActivityNavigator.navigateTo(this, SurplusTicketActivity.class);
		}
		
	}
}
