/*
 * Shows the common questions in a list. AppState.commonQuestions is used when it is already
 * present; otherwise a GET_QUESTION request is started with no parameters, and its callback, which
 * receives this activity, handles the result. Back leads to the about screen.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.widget.ListView;

import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;

import java.util.List;

public class CommonQuestionsActivity extends BaseActivity {
	private ListView questionList;
	private CommonQuestionsAdapter questionAdapter;
	List questions;
	
	/**
	 * Creates a new adapter on every call, built from this activity; onCreate calls it directly
	 * when the questions are already cached.
	 */
	final void bindAdapter(){
		questionAdapter = new CommonQuestionsAdapter(this);
		questionList.setAdapter(questionAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_questions);
		
		findViewById(R.id.back).setOnClickListener(new CommonQuestionsBackClickListener(this));
		
		questionList = (ListView)findViewById(R.id.common_questions_list);
	

		questions = AppState.getInstance().commonQuestions;
		if(questions == null) {
			ApiTask questionTask = new ApiTask(this, RequestType.GET_QUESTION, new CommonQuestionsCallback(this));
			questionTask.execute();
		}else{
			bindAdapter();
		}
	}
	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, AboutActivity.class);
	}
}
