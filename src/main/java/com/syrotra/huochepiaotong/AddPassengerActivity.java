/*
 * Shows the form for adding a common passenger, with a submit button and, on early visits, a
 * blocking tips dialog about where the entered data is stored. Whether the dialog appears depends
 * only on the "addPassengerTips" flag in the "initialization" preferences; this class reads that
 * flag but never writes it. Back returns to the common-passengers list.
 */
package com.syrotra.huochepiaotong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ClickListeners;

public class AddPassengerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_passenger);
		
		findViewById(R.id.back).setOnClickListener(new AddPassengerBackClickListener(this));
		findViewById(R.id.add_passenger_submit).setOnTouchListener(ClickListeners.alphaListener);
		findViewById(R.id.add_passenger_submit).setOnClickListener(new AddPassengerSubmitClickListener(this));
		
		SharedPreferences sharedPreferences = getSharedPreferences("initialization", Context.MODE_PRIVATE);
		// A missing flag reads as false, so the dialog keeps showing until something sets the flag
		// to true.
		boolean addPassengerTips = sharedPreferences.getBoolean("addPassengerTips", false);
		if(!addPassengerTips) {
			final AlertDialog tipsDialog = new AlertDialog.Builder(this).create();
			// The dialog cannot be dismissed by the back key or an outside tap, so the user must
			// pick one of its buttons.
			tipsDialog.setCancelable(false);
			tipsDialog.setCanceledOnTouchOutside(false);
			tipsDialog.show();
			Window window = tipsDialog.getWindow();
			window.setContentView(R.layout.tips_dialog);
			
			// Each dialog button gets the alpha touch feedback plus its own listener, and each
			// listener receives the dialog.
			window.findViewById(R.id.tips_dialog_confirm).setOnTouchListener(ClickListeners.alphaListener);
			window.findViewById(R.id.tips_dialog_confirm).setOnClickListener(new AddPassengerTipsConfirmListener(this, tipsDialog));
			window.findViewById(R.id.tips_dialog_cancel).setOnTouchListener(ClickListeners.alphaListener);
			window.findViewById(R.id.tips_dialog_cancel).setOnClickListener(new AddPassengerTipsCancelListener(this, tipsDialog));
			window.findViewById(R.id.tips_dialog_agree).setOnTouchListener(ClickListeners.alphaListener);
			window.findViewById(R.id.tips_dialog_agree).setOnClickListener(new AddPassengerTipsAgreeListener(this, tipsDialog));
			// The single confirm button is hidden and the two-button row is shown, which leaves
			// cancel and agree as the choices.
			window.findViewById(R.id.tips_dialog_confirm).setVisibility(View.GONE);
			window.findViewById(R.id.tips_dialog_button_layout).setVisibility(View.VISIBLE);
			TextView contentText = (TextView) window.findViewById(R.id.tips_dialog_content);
			contentText.setText("您提供的信息将存储在12306服务器，方便下次购买火车票，所有信息仅被用于购买火车票，不做其他用途。");
			
		}
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, CommonPassengersActivity.class);
	}
}
