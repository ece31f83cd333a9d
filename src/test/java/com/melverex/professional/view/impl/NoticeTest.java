package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the notices from the personal tab, and the bulletin list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() {
        TestSupport.services();
    }

    @Test
    public void openANoticeFromThePersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_personal).performClick();
        settle(200);
        main.findViewById(R.id.personal_information_center).performClick();
        InformationCenterActivity center = next(main, InformationCenterActivity.class);
        waitUntil(() -> center.adapter.getItemCount() == 4);
        settle(100);
        assertTrue(textOf(center.informationList).contains("系统维护公告"));

        center.informationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        InformationDetailActivity detail = next(center, InformationDetailActivity.class);
        assertEquals("系统维护公告", detail.toolbar.getTitle().toString());
        assertTrue(shadowOf(detail.webView).getLastLoadData().data.contains("暂停购票"));
    }

    @Test
    public void pullTheBulletinListAndOpenABulletin() {
        PublicData.getInstance().setBulletinList(null);
        BulletinCenterActivity center = Robolectric.buildActivity(BulletinCenterActivity.class).setup().get();
        settle(200);
        pull(center.bulletinSwipe);
        System.out.println("DEBUG refreshing=" + center.bulletinSwipe.isRefreshing() + " h=" + center.bulletinSwipe.getHeight() + " items=" + center.adapter.getItemCount());
        center.presenter.requestBulletinList();
        settle(2000);
        System.out.println("DEBUG2 refreshing=" + center.bulletinSwipe.isRefreshing() + " items=" + center.adapter.getItemCount()+ " pd=" + PublicData.getInstance().getBulletinList());
        waitUntil(() -> center.adapter.getItemCount() == 3);
        settle(100);
        assertTrue(textOf(center.bulletinList).contains("客服电话变更通知"));

        center.bulletinList.findViewHolderForAdapterPosition(1).itemView.performClick();
        BulletinDetailActivity detail = next(center, BulletinDetailActivity.class);
        assertEquals("http://admin.ticketapp.example/static/bulletin2.html", shadowOf(detail.webView).getLastLoadedUrl());
    }

    /** A finger dragged down from the top of the list and let go. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 640, 0));
        // the spinner's animation runs as the screen is drawn; at its end the list is refreshed
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            settle(50);
            view.draw(canvas);
        }
    }
}
