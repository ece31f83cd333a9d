/*
 * Builds the home search screen from the shared AppState. Once the view exists it wires the
 * station, swap, date, search and banner listeners. It clamps the saved travel date so it is no
 * earlier than now, shows that date with a relative-day label, and computes how many days can be
 * booked. The checked-change listener is attached before the checkbox is set from
 * AppState.hsrOnly, so that first set can itself fire the listener. The banner is shown only when
 * AppState holds one, and its image goes through imageLoader with the options built here.
 */
package com.syrotra.huochepiaotong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.TabSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HomeFragment extends Fragment implements TabSelectListener {
	private TextView startStationText;
  private TextView endStationText;

	/**
	 * Re-reads both station names from AppState. It is usable only after onActivityCreated has
	 * found the two text views; before that they are null.
	 */
	final void updateStationTexts(){
	  startStationText.setText(AppState.getInstance().getStartStation());
	  endStationText.setText(AppState.getInstance().getEndStation());
	}

	// Banner
	private f_2 imageLoader;
  private d_2 displayOptions;
  private com.c.a.b.f.a_2 loadingListener = new AnimateFirstDisplayListener((byte) 0);

	public void onActivityCreated(Bundle paramBundle) {
    super.onActivityCreated(paramBundle);

    imageLoader = f_2.a();

		// getView() is non-null here because onCreateView has already inflated the layout.
		startStationText = (TextView)getView().findViewById(R.id.home_start_station_text);
		endStationText = (TextView)getView().findViewById(R.id.home_end_station_text);
		
		getView().findViewById(R.id.home_start_station_layout).setOnClickListener(new StartStationClickListener(this));
		
		getView().findViewById(R.id.home_exchange).setOnTouchListener(ClickListeners.iconTouchListener);
		getView().findViewById(R.id.home_exchange).setOnClickListener(new ExchangeClickListener(this));
		
		getView().findViewById(R.id.home_end_station_layout).setOnClickListener(new EndStationClickListener(this));
		getView().findViewById(R.id.home_date_layout).setOnClickListener(new DateClickListener(this));
		getView().findViewById(R.id.home_inquire).setOnTouchListener(ClickListeners.buttonTouchListener);
		getView().findViewById(R.id.home_inquire).setOnClickListener(new InquireClickListener(this));

    ((CheckBox)getView().findViewById(R.id.home_hsr_cb)).setOnCheckedChangeListener(new HsrCheckedChangeListener(this));
    ((CheckBox)getView().findViewById(R.id.home_hsr_cb)).setChecked(AppState.getInstance().hsrOnly);

    AppState homeState = AppState.getInstance();
    // The stored date is loaded and replaced by now if it is earlier. minDate carries the current
    // time of day, so a stored time earlier today is replaced too.
    homeState.loadDate();
    Calendar minDate = Calendar.getInstance();
    if(homeState.date.before(minDate)){
      homeState.date = minDate;
    }

		((TextView)getView().findViewById(R.id.home_date_text)).setText(AppState.getInstance().getMonth() + 1 + "月" + AppState.getInstance().getDay() + "日");
	    // The getMonth() + 1 above is integer addition, done before the string is appended. The
	    // label comes from the day offset: 0 gives today, 1 tomorrow and 2 the day after. Any
	    // other offset, including a negative one, leaves it empty.
	    int rel = AppState.getInstance().getDaysFromToday();
	    if(rel == 0) {
	        ((TextView)getView().findViewById(R.id.home_today_text)).setText("今天");
	    } else if(rel == 1) {
	        ((TextView)getView().findViewById(R.id.home_today_text)).setText("明天");
	    } else if(rel == 2) {
	        ((TextView)getView().findViewById(R.id.home_today_text)).setText("后天");
	    } else {
	        ((TextView)getView().findViewById(R.id.home_today_text)).setText("");
	    }
		((TextView)getView().findViewById(R.id.home_week_text)).setText(ClickListeners.getWeekName(AppState.getInstance().getWeekDay()));
		
		updateStationTexts();


    // Last bookable day: go three months ahead, back to day 1, then back one day, which is the
    // last day of the month two months after this one. From March 15: June 15, then June 1, then
    // May 31.
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.MONTH, 3);
    maxDate.set(Calendar.DATE, 1);
    maxDate.add(Calendar.DATE, -1);
    
    // Both ends are formatted to yyyy-MM-dd and parsed back, which drops the time of day so the
    // difference counts whole calendar days.
    SimpleDateFormat simpleDateFormat1 =
      new SimpleDateFormat("yyyy-MM-dd");
    String startDate = simpleDateFormat1.format(Calendar.getInstance().getTime());
    String endDate = simpleDateFormat1.format(maxDate.getTime());
    
    SimpleDateFormat simpleDateFormat =
      new SimpleDateFormat("yyyy-MM-dd");
    long datediff=0;
    try {
      Date date1=simpleDateFormat.parse(startDate);
      Date date2=simpleDateFormat.parse(endDate);
      long from=date1.getTime();
      long to=date2.getTime();
      // mins*1000 is 86,400,000 ms per day, and integer division truncates any remainder.
      long mins=60*24*( (long) 60);
      datediff=(to-from)/(mins*1000);
    }   
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    // The range includes today: March 15 to May 31 is 77 days, giving 78. If parsing failed,
    // datediff stays 0 and only one day is bookable.
    AppState.getInstance().bookableDays = (int)datediff+1;

		// 处理广告
		getView().findViewById(R.id.home_banner_image).setOnClickListener(new BannerClickListener(this));
		getView().findViewById(R.id.home_banner_close).setOnClickListener(new BannerCloseClickListener(this));

		// The same loading_default drawable is passed to all three drawable slots of the builder.
		displayOptions = new e_2().
			a(R.drawable.loading_default).
			b(R.drawable.loading_default).
			c(R.drawable.loading_default).a().b().c().d();

		// With no banner in AppState the whole banner area is removed from the layout. Otherwise
		// its imageUrl is loaded into the banner view, reporting to loadingListener.
		if(AppState.getInstance().banner==null){
			getView().findViewById(R.id.home_banner_layout).setVisibility(View.GONE);
		}else{
			getView().findViewById(R.id.home_banner_layout).setVisibility(View.VISIBLE);
			imageLoader.a(AppState.getInstance().banner.imageUrl, (ImageView)getView().findViewById(R.id.home_banner_image), displayOptions, loadingListener);
		}
	}

	public void onDestroy() {
    super.onDestroy();
    
    // displayedImages is reached through the class, so it is static and shared; clearing it here
    // affects every listener instance.
    AnimateFirstDisplayListener.displayedImages.clear();
	}

	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		// Inflated without a parent; the views are looked up later, in onActivityCreated.
		return paramLayoutInflater.inflate(R.layout.fragment_home, null);
	}
}
