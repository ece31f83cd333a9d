/*
 * Shows the feedback form. The phone field is prefilled from AppState when a phone is known, and
 * the submit and sort buttons get listeners built with this activity. The user's earlier feedback
 * is requested when there is a phone or a saved passenger id. The sort picker is a pair of wheels
 * built by createSortSelectView, where the second wheel lists the sub-sorts of the first wheel's
 * choice through updateSubSortWheel.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;
import com.syrotra.huochepiaotong.wheelview.WheelView;

import java.util.List;

public class FeedbackActivity extends BaseActivity {
	private boolean initialized = false;
	int firstIndex = 0, secondIndex = 0;

	// Fills the second wheel with the sub-sorts of the selected sort.
	static void updateSubSortWheel(FeedbackActivity activity, WheelView subSortWheel, String[][] subSorts, int sortIndex) {
		// sortIndex picks a row of subSorts, so it must lie within its bounds. The wheel then goes
		// back to its first item, so it does not keep a position from a longer earlier list.
		subSortWheel.setViewAdapter(new FeedbackSubSortWheelAdapter(activity, activity, subSorts[sortIndex]));
		subSortWheel.setCurrentItem(0);
	}

	// Builds the two-wheel view for choosing the feedback sort.
	static View createSortSelectView(FeedbackActivity activity) {
		View selectView = LayoutInflater.from(activity).inflate(R.layout.feedback_select, null);
		WheelView sortWheel = (WheelView) selectView.findViewById(R.id.feedback_select_first);
		sortWheel.setVisibleItems(3);
		sortWheel.setViewAdapter(new FeedbackSortWheelAdapter(activity, activity));
		String[][] subSorts = FeedbackActivity.subSortOptions;
		WheelView subSortWheel = (WheelView) selectView.findViewById(R.id.feedback_select_second);
		// The sub-sort wheel shows three items, like the sort wheel.
		subSortWheel.setVisibleItems(3);
		sortWheel.addChangingListener(new FeedbackFirstWheelChangedListener(activity, subSortWheel, subSorts, sortWheel));
		subSortWheel.addChangingListener(new FeedbackSecondWheelChangedListener(activity, sortWheel, subSortWheel));
		sortWheel.setCurrentItem(1);
		subSortWheel.setCurrentItem(1);
		return selectView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		findViewById(R.id.back).setOnClickListener(new FeedbackBackClickListener(this));
		
		if(AppState.getInstance().getPhone() != null){
			EditText phoneEdit = (EditText)findViewById(R.id.feedback_phone);
			phoneEdit.setText(AppState.getInstance().getPhone());
		}
		
	
		findViewById(R.id.submit).setOnClickListener(new FeedbackSubmitClickListener(this));

		findViewById(R.id.feedback_sort).setOnClickListener(new FeedbackSortClickListener(this));
		
		
        loadUserFaqs();
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, AboutActivity.class);
	}
	
	String loginTitle = "注册/登录";
	String registerTitle = "注册";
	/**
	 * Joins the saved passenger ids into a comma list with no leading comma; for example, ids "a",
	 * "b" and "c" give "a,b,c".
	 */
	final void loadUserFaqs() {
		ApiTask myQuestionsTask = new ApiTask(this, RequestType.GET_USER_FAQS, new FeedbackFaqsCallback(this));
	    String passengerIds = "";
	    List passengerIdsList = AppState.getInstance().passengerStore().getPassengerIds();
	    if(passengerIdsList != null) {
	    	for (int i=0; i < passengerIdsList.size(); i++) {
	    		if(i > 0) {
	    			passengerIds += ",";
	    		}
	    		passengerIds += (String)passengerIdsList.get(i);
	    	}
	    }
	    String phone = AppState.getInstance().getPhone();
	    // A missing phone counts as empty. The request runs when either the phone or the id list
	    // is non-empty and is skipped when both are empty; it passes the phone first and the ids
	    // second.
	    if(phone == null)phone = "";
	    if(!phone.equals("") || !passengerIds.equals("")) {
	    	myQuestionsTask.execute(new String[]{phone, passengerIds});
	    }
	}
}
