/*
 * Shows the about screen. Each of its four buttons gets its own listener built with this activity.
 * The article text comes from the cached value in AppState; when that is still null, a GET_ARTICLE
 * request is started and its callback receives the result. The version name is shown below it, and
 * back always leads to the main screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.widget.TextView;

import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

public class AboutActivity extends BaseActivity {
	TextView articleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		findViewById(R.id.back).setOnClickListener(new AboutBackClickListener(this));
		findViewById(R.id.about_feedback).setOnClickListener(new AboutFeedbackClickListener(this));
		findViewById(R.id.about_common_question).setOnClickListener(new AboutQuestionClickListener(this));
		findViewById(R.id.about_agreement).setOnClickListener(new AboutAgreementClickListener(this));
		
		articleView = (TextView)findViewById(R.id.about_article);
		String articleStr = AppState.getInstance().aboutArticle;
		// A null article means it has not been fetched yet. The request uses index 1 of
		// articleUrls and records the same 1 in articleType before executing.
		if(articleStr == null) {
			ApiTask aboutTask = new ApiTask(this, RequestType.GET_ARTICLE, new AboutArticleCallback(this));
			AppState.getInstance().articleType = 1;
			aboutTask.execute(articleUrls[1]);
		}else{
			articleView.setText(articleStr);
		}
		
		TextView versionTextView = (TextView)findViewById(R.id.about_version_code);
		versionTextView.setText("版本号" + AppState.getInstance().getVersionName());
	}
	
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, MainActivity.class);
	}
}
