/*
 * Shows the user agreement text. The text comes from AppState.agreementArticle when it is cached;
 * otherwise a GET_ARTICLE task is started using index 0 of articleUrls, with articleType set to
 * that same 0 beforehand. Back leads to the about screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.widget.TextView;

import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

public class AgreementsActivity extends BaseActivity {
	TextView articleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreements);
		
		findViewById(R.id.back).setOnClickListener(new AgreementsBackClickListener(this));
		
		articleView = (TextView)findViewById(R.id.agreement_article);
		String agreementArticle = AppState.getInstance().agreementArticle;
		// Null means the text has not been fetched yet; the callback receives the result, not this
		// method.
		if(agreementArticle == null) {
			ApiTask aboutTask = new ApiTask(this, RequestType.GET_ARTICLE, new AgreementsArticleCallback(this));
			AppState.getInstance().articleType = 0;
			aboutTask.execute(articleUrls[0]);
		}else{
			articleView.setText(agreementArticle);
		}
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, AboutActivity.class);
	}
}
