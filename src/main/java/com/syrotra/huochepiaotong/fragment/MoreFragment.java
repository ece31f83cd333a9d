/*
 * Shows the account and extras screen. onActivityCreated wires the about, passengers, orders,
 * message, recommend, login and logout entries, hides the recommend entry outside the main
 * channel, and ends by calling updateLoginState. updateLoginState picks the logged-out or
 * logged-in layout only from whether AppState has a phone number, so calling it again refreshes
 * the screen after a login or logout.
 */
package com.syrotra.huochepiaotong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.lib.ChannelUtil;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.TabSelectListener;

/**
 * 更多
 */
public class MoreFragment extends Fragment implements TabSelectListener {
	/**
	 * A null phone means logged out, and only the login button shows. Any non-null phone, even an
	 * empty one, counts as logged in and is shown as the user name.
	 */
	final void updateLoginState(){
		String phone = AppState.getInstance().getPhone();
		
		if(phone==null){
			getView().findViewById(R.id.more_login_button).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.more_user_layout).setVisibility(View.GONE);
			getView().findViewById(R.id.more_logout).setVisibility(View.GONE);
		}else{
			getView().findViewById(R.id.more_login_button).setVisibility(View.GONE);
			getView().findViewById(R.id.more_user_layout).setVisibility(View.VISIBLE);
			((TextView)getView().findViewById(R.id.more_user_name)).setText(phone);
			getView().findViewById(R.id.more_logout).setVisibility(View.VISIBLE);
		}
	}
	
	public void onActivityCreated(Bundle paramBundle) {
	    super.onActivityCreated(paramBundle);
	    
	    getView().findViewById(R.id.more_about).setOnClickListener(new AboutClickListener(this));
	    getView().findViewById(R.id.more_common_passengers).setOnClickListener(new CommonPassengersClickListener(this));
	    getView().findViewById(R.id.more_order_all).setOnClickListener(new AllOrdersClickListener(this));
	    getView().findViewById(R.id.more_message).setOnClickListener(new MessageClickListener(this));
	    getView().findViewById(R.id.more_recommond).setOnClickListener(new RecommendClickListener(this));
	    
	    
	    
	    // The recommend row stays visible only when the channel is exactly "main"; the fallback
	    // "unknow" hides it as well.
	    if(!"main".equals(ChannelUtil.getChannel(getActivity(), "unknow"))){
	    	getView().findViewById(R.id.more_recommond_layout).setVisibility(View.GONE);
	    }

	    getView().findViewById(R.id.more_login_button).setOnTouchListener(ClickListeners.buttonTouchListener);
	    getView().findViewById(R.id.more_login_button).setOnClickListener(new MoreLoginClickListener(this));
	    
	    getView().findViewById(R.id.more_logout).setOnTouchListener(ClickListeners.buttonTouchListener);
	    getView().findViewById(R.id.more_logout).setOnClickListener(new LogoutClickListener(this));
	    
	    // Runs last, after the listeners are set, and needs getView() to be non-null.
	    updateLoginState();
	  }

	  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
	    return paramLayoutInflater.inflate(R.layout.fragment_more, null);
	  }
}
