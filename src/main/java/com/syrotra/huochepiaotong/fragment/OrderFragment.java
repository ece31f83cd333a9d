/*
 * Drives the orders screen, which has five tabs indexed 0 to 4: tabs 0 and 1 show when AppState
 * has no phone number, and tabs 2 to 4 when it has one. The selected index is kept in the static
 * currentTab. Both onActivityCreated and onResume move it to a tab valid for the current login
 * state before calling selectTab. refreshOrders sends the local order ids, the phone and a status
 * taken from currentTab in one request, disabling the list and tabs meanwhile; enableTabs turns
 * the tabs back on. loadOrderDetail requests a single order.
 */
package com.syrotra.huochepiaotong.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.adapter.OrderListAdapter;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.net.RequestTask;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;
import com.syrotra.huochepiaotong.state.TabSelectListener;
import com.syrotra.huochepiaotong.swipemenulistview.SwipeMenuListView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单
 */
public class OrderFragment extends Fragment implements TabSelectListener {
	/**
	 * -1 means no tab has been chosen yet; on first show it becomes 0 or 2, depending on login
	 * state. Being static, it is shared by every instance and outlives any one fragment.
	 */
	public static int currentTab = -1;
	
	OrderListAdapter adapter;
	private LinearLayout noneLayout;
	private TextView localTips;
	private LinearLayout loginLayout;
	
	private CheckBox offlineLocalCheck;
	private CheckBox offlineTotalCheck;
	private CheckBox onlineTotalCheck;
	private CheckBox onlineNoPayCheck;
	private CheckBox onlineProcessingCheck;
	
	LinearLayout tabOfflineLocalLayout;
	LinearLayout tabOfflineTotalLayout;
	LinearLayout tabOnlineTotalLayout;
	LinearLayout tabOnlineNoPayLayout;
	LinearLayout tabOnlineProcessingLayout;
	
  SwipeMenuListView listView;
  SwipeRefreshLayout swipeRefresh;
  

	EditText loginPhone;
	EditText loginCode;
	TextView loginCodeButton;
	private TextView loginButton;

	Handler handler = new Handler();
	
	/**
	 * The empty placeholder replaces the list only when the adapter is empty and tab 1 is not
	 * selected. While logged out, tab 1 shows the login form in place of the list.
	 */
	final void updateListVisibility(){
		if(adapter.getCount()==0 && currentTab != 1){
			noneLayout.setVisibility(View.VISIBLE);
			swipeRefresh.setVisibility(View.GONE);
		}else{
			noneLayout.setVisibility(View.GONE);
			swipeRefresh.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Unchecks all five checkboxes and then checks only the one for index: exactly one ends up
	 * checked for 0 to 4, and none for any other value such as -1.
	 */
	final void selectTab(int index){
		boolean isLogined = AppState.getInstance().getPhone()!=null;
		
		// 验证码按钮
		if(!canSendCode){
			loginCodeButton.setEnabled(false);
		}
		
		offlineLocalCheck.setChecked(false);
		offlineTotalCheck.setChecked(false);
		onlineTotalCheck.setChecked(false);
		onlineNoPayCheck.setChecked(false);
		onlineProcessingCheck.setChecked(false);
		
		switch (index) {
		case 4:
			onlineProcessingCheck.setChecked(true);
			break;
		case 3:
			onlineNoPayCheck.setChecked(true);
			break;
		case 2:
			onlineTotalCheck.setChecked(true);
			break;
		case 1:
			offlineTotalCheck.setChecked(true);
			break;
		case 0:
			offlineLocalCheck.setChecked(true);
			break;
		default:
			break;
		}

		localTips.setVisibility(View.GONE);
		loginLayout.setVisibility(View.GONE);
		
		// Logged in, only the three online tabs are visible and the list shows. Logged out, the
		// two offline tabs are visible: tab 1 swaps the list and refresh area for the login form,
		// and any other index shows the local-orders tip with the list.
		if(isLogined){
			tabOfflineLocalLayout.setVisibility(View.GONE);
			tabOfflineTotalLayout.setVisibility(View.GONE);
			
			tabOnlineTotalLayout.setVisibility(View.VISIBLE);
			tabOnlineNoPayLayout.setVisibility(View.VISIBLE);
			tabOnlineProcessingLayout.setVisibility(View.VISIBLE);
			
			listView.setVisibility(View.VISIBLE);
		}else{
			tabOfflineLocalLayout.setVisibility(View.VISIBLE);
			tabOfflineTotalLayout.setVisibility(View.VISIBLE);
			
			tabOnlineTotalLayout.setVisibility(View.GONE);
			tabOnlineNoPayLayout.setVisibility(View.GONE);
			tabOnlineProcessingLayout.setVisibility(View.GONE);
			
			if(index==1){
				loginLayout.setVisibility(View.VISIBLE);
				swipeRefresh.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				
			}else{
				localTips.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
			}
		}
		
		
		// Stored after the views are updated, and read later by refreshOrders to choose the
		// status.
		currentTab = index;
	}
	
	// 刷新订单列表
	static void refreshOrders(OrderFragment fragment){
		fragment.swipeRefresh.setRefreshing(true);
		RequestTask task = new RequestTask(fragment.getActivity(),
				RequestType.GET_PHONE_ORDER, new PhoneOrderCallback(fragment), false);
		// Local order ids are joined with commas: [a, b, c] gives "a,b,c", and a null or empty
		// list gives "".
		List list = AppState.getInstance().getLocalOrders().getOrderIds();
		String orderIds = "";
		if(list!=null){
			for(int i=0;i<list.size();i++){
				if(i>0){
					orderIds = orderIds + ",";
				}
				orderIds = orderIds + (String)list.get(i);
			}
		}
		String phone = AppState.getInstance().getPhone();
		if(phone==null){
			phone = "";
		}
		// With neither a phone nor local ids there is nothing to ask for, so the cached list is
		// cleared and the screen updated without any request.
		if(phone.equals("") && orderIds.equals("")){
			AppState.getInstance().orderList.clear();
			fragment.adapter.refreshData();
			fragment.adapter.notifyDataSetChanged();
			fragment.swipeRefresh.setRefreshing(false);
			fragment.updateListVisibility();
		}else{
			JSONObject object = new JSONObject();
			try{
				object.put("phone", phone);
				object.put("orderidstr", orderIds);
				// Status follows currentTab: 0 gives local, 3 nopay and 4 handling, while 1, 2 and
				// -1 fall back to all.
				String status = "all";
				switch (currentTab) {
				case 0:
					status = "local";
					break;
				case 3:
					status = "nopay";
					break;
				case 4:
					status = "handling";
					break;
				default:
					break;
				}
				object.put("orderStatus", status);
			}catch(JSONException e){
				e.printStackTrace();
			}
			// The list and all five tabs are disabled while the request runs, so a tab tap cannot
			// change currentTab partway through; enableTabs turns the tabs back on.
			fragment.listView.setEnabled(false);
			fragment.tabOfflineLocalLayout.setEnabled(false);
			fragment.tabOfflineTotalLayout.setEnabled(false);
			fragment.tabOnlineTotalLayout.setEnabled(false);
			fragment.tabOnlineNoPayLayout.setEnabled(false);
			fragment.tabOnlineProcessingLayout.setEnabled(false);
			// The JSON body is the single string argument, and the response goes to
			// PhoneOrderCallback for this fragment.
			task.execute(new String[]{object.toString()});
		}
	}
	
	// 获取订单详情
	static void loadOrderDetail(OrderFragment fragment, String orderId){
		// Sends {"orderId": id} and hands the response to OrderDetailCallback for this fragment.
		RequestTask task = new RequestTask(fragment.getActivity(),
				RequestType.GET_ORDER_DETAIL, new OrderDetailCallback(fragment));
		JSONObject object = new JSONObject();
		try{
			object.put("orderId", orderId);
		}catch(JSONException e){
			e.printStackTrace();
		}
		task.execute(new String[]{object.toString()});
	}
	
	// 重置倒计时
	static int resetCountdown(OrderFragment fragment){
		// Sets the countdown back to 60 seconds and returns that value, so a caller can reset and
		// read it in one call.
		fragment.countdownSeconds = 60;
		return 60;
	}
	
	// 恢复标签可点击
	static void enableTabs(OrderFragment fragment){
		// Re-enables only the five tab layouts; the list view's enabled state is left as it is.
		fragment.tabOfflineLocalLayout.setEnabled(true);
		fragment.tabOfflineTotalLayout.setEnabled(true);
		fragment.tabOnlineTotalLayout.setEnabled(true);
		fragment.tabOnlineNoPayLayout.setEnabled(true);
		fragment.tabOnlineProcessingLayout.setEnabled(true);
	}
	
	public void onActivityCreated(Bundle paramBundle){
		super.onActivityCreated(paramBundle);

		// refreshData runs before the adapter is attached to the list, then the adapter is
		// notified once.
		adapter = new OrderListAdapter(getActivity());
		noneLayout = (LinearLayout)getView().findViewById(R.id.order_none);
		localTips = (TextView)getView().findViewById(R.id.order_local_tips);
	
		listView = (SwipeMenuListView)getView().findViewById(R.id.order_list);
		swipeRefresh = (SwipeRefreshLayout)getView().findViewById(R.id.order_swipe);
		
		swipeRefresh.setColorSchemeColors(0xFF0CDAAF, 0xFF4F90D3, 0xFFF1C40F, 0xFF6CB5F4);

		swipeRefresh.setOnRefreshListener(new OrderRefreshListener(this));
		
		adapter.refreshData();
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listView.setOnItemClickListener(new OrderItemClickListener(this));
		
		offlineLocalCheck = (CheckBox)getView().findViewById(R.id.order_tab_offline_local);
		offlineTotalCheck = (CheckBox)getView().findViewById(R.id.order_tab_offline_total);
		onlineTotalCheck = (CheckBox)getView().findViewById(R.id.order_tab_online_total);
		onlineNoPayCheck = (CheckBox)getView().findViewById(R.id.order_tab_online_no_pay);
		onlineProcessingCheck = (CheckBox)getView().findViewById(R.id.order_tab_online_processing);
		
		tabOfflineLocalLayout = (LinearLayout)getView().findViewById(R.id.order_tab_offline_local_layout);
		// Each tab layout carries its index from 0 to 4, matching the switch in selectTab and the
		// status mapping in refreshOrders.
		tabOfflineLocalLayout.setOnClickListener(new OrderTabClickListener(this, 0));
		
		tabOfflineTotalLayout = (LinearLayout)getView().findViewById(R.id.order_tab_offline_total_layout);
		tabOfflineTotalLayout.setOnClickListener(new OrderTabClickListener(this, 1));
		
		tabOnlineTotalLayout = (LinearLayout)getView().findViewById(R.id.order_tab_online_total_layout);
		tabOnlineTotalLayout.setOnClickListener(new OrderTabClickListener(this, 2));
		
		tabOnlineNoPayLayout = (LinearLayout)getView().findViewById(R.id.order_tab_online_no_pay_layout);
		tabOnlineNoPayLayout.setOnClickListener(new OrderTabClickListener(this, 3));
		
		tabOnlineProcessingLayout = (LinearLayout)getView().findViewById(R.id.order_tab_online_processing_layout);
		tabOnlineProcessingLayout.setOnClickListener(new OrderTabClickListener(this, 4));
		
		loginLayout = (LinearLayout)getView().findViewById(R.id.order_login_layout);
		loginPhone = (EditText)getView().findViewById(R.id.order_login_phone);
		loginCode = (EditText)getView().findViewById(R.id.order_login_code);
		loginCodeButton = (TextView)getView().findViewById(R.id.order_login_code_bt);
		loginButton = (TextView)getView().findViewById(R.id.order_login_login);
		
		loginCodeButton.setOnTouchListener(ClickListeners.buttonTouchListener);
		
		loginButton.setOnTouchListener(ClickListeners.buttonTouchListener);
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		loginCodeButton.setOnClickListener(new SendCodeClickListener(this));
		
		loginPhone.addTextChangedListener(new PhoneTextWatcher(this));

		// Maps a stale or unset currentTab to a tab visible in the current state. Logged in keeps
		// 2 to 4 or falls back to 2; logged out keeps 0 or 1 or falls back to 0. After a logout on
		// tab 3, for example, it becomes 0.
		int targetTab = currentTab;

		if(AppState.getInstance().getPhone()!=null){
			if(targetTab!=2 && targetTab!=3 && targetTab!=4){
				targetTab = 2;
			}
		}else{
			if(targetTab!=0 && targetTab!=1){
				targetTab = 0;
			}
		}
		
		selectTab(
			targetTab
		);
		
		
		/* 添加行程 */
		getView().findViewById(R.id.order_add_trip).setOnTouchListener(ClickListeners.buttonTouchListener);
		getView().findViewById(R.id.order_add_trip).setOnClickListener(new AddTripClickListener(this));
		
		
		OrderMenuCreator creator = new OrderMenuCreator(this);
		
    // set creator
    listView.setMenuCreator(creator);
    listView.setOnMenuItemClickListener(new OrderMenuItemClickListener(this));
    listView.setOnSwipeListener(new OrderSwipeListener(this));
	}
	
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.fragment_order, null);
	}

	/**
	 * When false, selectTab keeps the code button disabled.
	 */
	boolean canSendCode = true;
	/**
	 * Seconds left on the code countdown; resetCountdown restores it to 60.
	 */
	int countdownSeconds = 60;
	
	TimerTask countdownTask;
	Timer countdownTimer;
	
	public void onResume(){
		super.onResume();

		// Same mapping as in onActivityCreated, redone on every resume so the visible tabs match
		// the login state at that moment.
		int targetTab = currentTab;

		if(AppState.getInstance().getPhone()!=null){
			if(targetTab!=2 && targetTab!=3 && targetTab!=4){
				targetTab = 2;
			}
		}else{
			if(targetTab!=0 && targetTab!=1){
				targetTab = 0;
			}
		}
		
		// selectTab runs at once, and OrderResumeRunnable is then posted on handler to run 100 ms
		// later.
		selectTab(
			targetTab
		);
		
		
		// 延迟100ms执行
    handler.postDelayed(new OrderResumeRunnable(this), 100);
	}
}
