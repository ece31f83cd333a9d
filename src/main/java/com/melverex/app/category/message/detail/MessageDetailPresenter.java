/*
 * Presenter for the message detail screen that only initialises and closes its view; it sends no
 * requests, and canLeave always allows leaving.
 */
package com.melverex.app.category.message.detail;

import android.support.annotation.NonNull;

import e.h.a.a.AppModel;
import e.h.a.b.f.b.MessageDetailContract;
import e.h.a.b.f.b.MessageDetailView;

//消息详情

public class MessageDetailPresenter implements MessageDetailContract {

    public final MessageDetailView view;

    public AppModel appModel;

    /**
     * Registers itself on the view during construction so the view can call start and onBack.
     */
    public MessageDetailPresenter(@NonNull MessageDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    public boolean canLeave() {
        return true;
    }

    @Override
    public void onBack() {
        view.finish();
    }
}
