package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The notices from the personal tab, and the bulletin list. */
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
    public void pullTheBulletinListAndOpenABulletin() throws Exception {
        PublicData.getInstance().setBulletinList(null);
        BulletinCenterActivity center = Robolectric.buildActivity(BulletinCenterActivity.class).setup().get();
        settle(200);
        pull(center.bulletinSwipe);
        waitUntil(() -> center.adapter.getItemCount() == 3);
        settle(100);
        assertEquals(View.GONE, center.bulletinNo.getVisibility());
        assertTrue(textOf(center.bulletinList).contains("客服电话变更通知"));

        center.bulletinList.findViewHolderForAdapterPosition(1).itemView.performClick();
        BulletinDetailActivity detail = next(center, BulletinDetailActivity.class);
        assertEquals("http://admin.ticketapp.example/static/bulletin2.html", shadowOf(detail.webView).getLastLoadedUrl());
    }

    /** Pulls the list down: Robolectric runs no view animation, so the pull ends at the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
