/*
 * Lists the saved common passengers in a swipe-menu list and, in select mode, offers a confirm
 * button. The list lives in AppState.commonPassengers; it is loaded from the passenger store on
 * first use, and the adapter is refreshed from it after loading. Item clicks, swipe menus, menu
 * items and swipes each get a listener built with this activity, and back returns to whichever
 * screen came before.
 */
package com.syrotra.huochepiaotong;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.syrotra.huochepiaotong.adapter.CommonPassengerAdapter;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.swipemenulistview.SwipeMenuListView;

public class CommonPassengersActivity extends BaseActivity {
	private SwipeMenuListView passengerList;
	CommonPassengerAdapter passengerAdapter;
	
	/**
	 * The select flag is read fresh from the "common_passengers" preferences on each call and is
	 * false when absent.
	 */
	final boolean isSelectMode() {
		SharedPreferences preferences = this.getSharedPreferences("common_passengers", Context.MODE_PRIVATE);
		return preferences.getBoolean("select", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_passengers);
		
		findViewById(R.id.back).setOnClickListener(new CommonPassengersBackClickListener(this));
		// The confirm button is visible only in select mode, though its listener is attached
		// either way.
		if(isSelectMode()) {
			findViewById(R.id.confirm).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.confirm).setVisibility(View.GONE);
		}
		findViewById(R.id.confirm).setOnClickListener(new CommonPassengersConfirmClickListener(this));
		findViewById(R.id.common_passengers_add).setOnClickListener(new CommonPassengersAddClickListener(this));
		

		passengerList = (SwipeMenuListView)findViewById(R.id.common_passengers_list);
		passengerAdapter = new CommonPassengerAdapter(this);
		passengerList.setAdapter(passengerAdapter);
		// Loading happens only while AppState holds no list; later visits reuse the same list
		// object.
		if(AppState.getInstance().commonPassengers == null) {
			AppState.getInstance().commonPassengers = AppState.getInstance().passengerStore().loadPassengers();
		}
		passengerAdapter.refreshData();
		
		// The whole list section is hidden when there are no passengers, whether the list is null
		// or empty.
		if(AppState.getInstance().commonPassengers == null || AppState.getInstance().commonPassengers.size() == 0) {
			findViewById(R.id.common_passengers_list_layout).setVisibility(View.GONE);
		}else{
			findViewById(R.id.common_passengers_list_layout).setVisibility(View.VISIBLE);
		}
		passengerList.setOnItemClickListener(new CommonPassengersItemClickListener(this));
		
		CommonPassengersMenuCreator creator = new CommonPassengersMenuCreator(this);
		passengerList.setMenuCreator(creator);
		passengerList.setOnMenuItemClickListener(new CommonPassengersMenuItemClickListener(this));
		passengerList.setOnSwipeListener(new CommonPassengersSwipeListener(this));
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.returnToPrevious(this);
	}

}
