/*
 * Shows an event page in a WebView. The title and URL come from AppState.eventItem, and the user's
 * phone is appended to the URL when known. JavaScript is enabled and caching is turned off. The
 * back key steps back through the page history before leaving the screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrotra.huochepiaotong.data.EventItem;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;

public class EventActivity extends BaseActivity {
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);
		
		findViewById(R.id.back).setOnClickListener(new EventBackClickListener(this));
		
		EventItem eventItem = AppState.getInstance().eventItem;
		// Without an event there is nothing to show, so the screen leaves at once and the WebView
		// setup is skipped.
		if(eventItem == null) {
			navigateBack();
			return;
		}
		
		TextView titleTextView = (TextView)findViewById(R.id.title_text);
		titleTextView.setText(eventItem.title);
		
		String url = eventItem.url;
		if(AppState.getInstance().getPhone() != null) {
			// The phone is joined with "&", so a URL "…/e?id=3" becomes "…/e?id=3&phone=" followed
			// by the number.
			url = url + "&phone=" + AppState.getInstance().getPhone();
		}
		
		webView = (WebView) findViewById(R.id.event_webview);
		webView.loadUrl(url);
		webView.setWebViewClient(new EventWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.returnToPrevious(this);
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // The back key is consumed only while the page has history. Otherwise the screen navigates
        // back and the key still reaches the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {  
            if(webView.canGoBack()) {
            	webView.goBack();
            	return true;
            }else{
            	navigateBack();
            }
        }  
        return super.onKeyDown(keyCode, event);  
    } 
}
