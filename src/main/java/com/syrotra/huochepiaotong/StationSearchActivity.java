/*
 * Screen for choosing a station. One panel is shown at a time: hot cities, saved search history,
 * or search results. The hot-city list and the search-result list share one CityAdapter, so
 * showing the hot-city panel resets that adapter's data. startOrEnd comes from the launching
 * intent or from saved state and is preserved across recreation. Views, adapters and listeners are
 * rebuilt on every onResume, and the back key returns to MainActivity.
 */
package com.syrotra.huochepiaotong;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.syrotra.huochepiaotong.adapter.CityAdapter;
import com.syrotra.huochepiaotong.adapter.RecordAdapter;
import com.syrotra.huochepiaotong.data.StationItem;
import com.syrotra.huochepiaotong.core.AppState;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class StationSearchActivity extends BaseActivity {
	EditText searchInput;
	private ListView hotCityList;
	private SwipeMenuListView recordList;
	private ListView searchList;
	private TextView locationText;
	private LinearLayout locationLayout;
	CheckBox hotCityCheck;
	CheckBox recordCheck;
	private LinearLayout hotCityLayout;
	private LinearLayout recordLayout;
	CityAdapter cityAdapter;
	RecordAdapter recordAdapter;
	List records;
	/**
	 * Saved state takes priority over the intent extra, and it defaults to 0 when neither is
	 * present.
	 */
	int startOrEnd;
	/**
	 * Static, so it is built once per process from hotCityNames and reused by later instances.
	 * Each item carries only a name.
	 */
	static List stationList;
	List pendingList;
	private SearchTextWatcher searchTextWatcher;

	/**
	 * Hides all three panels first, then shows one. Tab 2 leaves the checkboxes and mode
	 * untouched, and any other value leaves every panel hidden.
	 */
	private void showTab(int tab) {
		setHotCityVisible(false);
		setRecordVisible(false);
		setSearchListVisible(false);

		switch (tab) {
		case 0:
			setHotCityVisible(true);
			hotCityCheck.setChecked(true);
			recordCheck.setChecked(false);
			break;
		case 1:
			setRecordVisible(true);
			hotCityCheck.setChecked(false);
			recordCheck.setChecked(true);
			break;
		case 2:
			setSearchListVisible(true);
			break;
		}
	}

	private void setHotCityVisible(boolean visible) {
		if (visible) {
			mode = 0;
			hotCityList.setVisibility(View.VISIBLE);
			locationText.setVisibility(View.VISIBLE);
			locationLayout.setVisibility(View.VISIBLE);
			// The shared adapter is pointed back at the hot-city list, replacing whatever the
			// search list last showed through it.
			cityAdapter.setData(stationList);
			cityAdapter.notifyDataSetChanged();
		} else {
			hotCityList.setVisibility(View.GONE);
			locationText.setVisibility(View.GONE);
			locationLayout.setVisibility(View.GONE);
		}
	}

	private void setRecordVisible(boolean visible) {
		if (visible) {
			mode = 1;
			recordList.setVisibility(View.VISIBLE);
		} else {
			recordList.setVisibility(View.GONE);
		}
	}

	private void setSearchListVisible(boolean visible) {
		if (visible) {
			searchList.setVisibility(View.VISIBLE);
		} else {
			searchList.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_search);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				startOrEnd = bundle.getInt("start_or_end", 0);
			}
		}
		// A restored instance overrides the value read from the intent.
		if (savedInstanceState != null) {
			startOrEnd = savedInstanceState.getInt("start_or_end", 0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The value is stored before super so it is in the bundle that onCreate and
		// onRestoreInstanceState read back.
		outState.putInt("start_or_end", startOrEnd);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		startOrEnd = savedInstanceState.getInt("start_or_end", 0);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		// Back is consumed here and routed through navigateBack instead of the default finish.
		case KeyEvent.KEYCODE_BACK:
			navigateBack();
			handled = true;
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected final void navigateBack() {
		ActivityNavigator.returnTo(StationSearchActivity.this, MainActivity.class);
	}

	@Override
	protected void onResume() {
		searchInput = (EditText) findViewById(R.id.station_search_input);
		locationText = (TextView) findViewById(R.id.station_search_location_text);
		locationLayout = (LinearLayout) findViewById(R.id.station_search_location_layout);
		hotCityList = (ListView) findViewById(R.id.station_search_hot_city_list);
		recordList = (SwipeMenuListView) findViewById(R.id.station_search_record_list);
		searchList = (ListView) findViewById(R.id.station_search_search_list);
		hotCityCheck = (CheckBox) findViewById(R.id.station_search_hot_city);
		recordCheck = (CheckBox) findViewById(R.id.station_search_record);
		hotCityLayout = (LinearLayout) findViewById(R.id.station_search_hot_city_layout);
		recordLayout = (LinearLayout) findViewById(R.id.station_search_record_layout);
		cityAdapter = new CityAdapter(this);
		hotCityList.setAdapter(cityAdapter);
		// Both lists use the same adapter instance.
		searchList.setAdapter(cityAdapter);

		recordAdapter = new RecordAdapter(this);
		// History is reloaded on every resume, so entries added elsewhere appear when the user
		// returns.
		records = AppState.getInstance().getStationHistory().getAll();
		recordAdapter.setData(records);
		recordList.setAdapter(recordAdapter);

		hotCityList.setOnItemClickListener(new HotCityClickListener(this));

		recordList.setOnItemClickListener(new RecordClickListener(this));

		searchList.setOnItemClickListener(new SearchResultClickListener(this));

		if (stationList == null) {
			stationList = new ArrayList();
			for (int i = 0; i < hotCityNames.length; i++) {
				StationItem station = new StationItem();
				station.name = hotCityNames[i];
				stationList.add(station);
			}
		}
		// searchInput is the same EditText on each resume, so the old watcher is removed to keep
		// watchers from stacking up.
		if (searchTextWatcher != null) {
			searchInput.removeTextChangedListener(searchTextWatcher);
		}
		searchTextWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(searchTextWatcher);

		hotCityLayout.setOnClickListener(new HotCityToggleListener(this));
		recordLayout.setOnClickListener(new RecordToggleListener(this));
		showTab(0);

		RecordMenuCreator creator = new RecordMenuCreator(this);
		recordList.setMenuCreator(creator);
		recordList.setOnMenuItemClickListener(new RecordMenuItemListener(this));
		recordList.setOnSwipeListener(new RecordSwipeListener(this));
		// This runs after showTab(0), which makes the location layout visible; doing it in the
		// other order would show the layout even without a location.
		if (AppState.getInstance().location == null) {
			locationLayout.setVisibility(View.GONE);
		} else {
			locationText.setText(AppState.getInstance().location);
			locationLayout.setOnClickListener(new LocationClickListener(this));
		}
		findViewById(R.id.back).setOnClickListener(new BackClickListener2(this));
		super.onResume();
		TCAgent.onResume(this);
	}

	int selectedIndex = -1;

	/**
	 * Set to 0 by the hot-city panel and to 1 by the history panel; showing search results does
	 * not change it.
	 */
	int mode;

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

}
