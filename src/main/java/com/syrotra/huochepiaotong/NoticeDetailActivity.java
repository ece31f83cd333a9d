/*
 * Displays AppState's currentNotice: its title, its date after a fixed label, and its content.
 * Back returns to the message center. If currentNotice is null, the views keep their layout text.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.model.NoticeItem;
import com.syrotra.huochepiaotong.state.AppState;

public class NoticeDetailActivity extends BaseActivity {

	@Override
	protected final void goBack() {
		super.goBack();
		// Back always leads to MessageCenterActivity, which reopens its last chosen message type.
		ActivityNavigator.navigateTo(this, MessageCenterActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		findViewById(R.id.back).setOnClickListener(new NoticeDetailBackListener(this));
		NoticeItem notice = AppState.getInstance().currentNotice;
		if (notice != null) {
			((TextView) findViewById(R.id.notice_detail_title)).setText(notice.title);
			((TextView) findViewById(R.id.notice_detail_date)).setText("发布于 "
					+ notice.date);
			((TextView) findViewById(R.id.notice_detail_content)).setText(notice.content);
		}
	}
}
