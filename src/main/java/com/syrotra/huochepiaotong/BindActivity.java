/*
 * Shows the phone-binding screen, with a get-code button and a bind button whose listeners are
 * each given this activity. Once a phone is known in AppState, the screen is skipped in favour of
 * the main screen. Back goes to the WXEntryActivity screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

public class BindActivity extends BaseActivity {
	Handler handler = new Handler();
	Button getCodeButton;
	Timer countdownTimer;
	TimerTask countdownTask;

	// Used by the listener classes to leave this screen for the main screen.
	static void navigateToMain(BindActivity activity) {
		ActivityNavigator.navigateTo(activity, MainActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		
		findViewById(R.id.back).setOnClickListener(new BindBackClickListener(this));
		
		getCodeButton = (Button) findViewById(R.id.bind_get_code);
		getCodeButton.setOnClickListener(new BindGetCodeClickListener(this));
		
		findViewById(R.id.bind_bind).setOnClickListener(new BindSubmitClickListener(this));
	}
	@Override
	public void onDestroy() {
		// The countdown timer may never have been created, hence the null check. Cancelling stops
		// its scheduled tasks once the screen is gone.
		if(countdownTimer != null)countdownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		String userPhone = AppState.getInstance().getPhone();
		// This check runs on every resume, so coming back here with a phone now set also moves on
		// to the main screen.
		if(userPhone != null){
			ActivityNavigator.navigateTo(this, MainActivity.class);
		}
		super.onResume();
	}
	
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, WXEntryActivity.class);
	}
}
