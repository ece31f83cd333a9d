package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 8: Baidu push (bind, a notification) and the /push link a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class PushAndSchemeTest {

    @Before
    public void setUp() {
        TestSupport.services();
    }

    @Test
    public void aPushedNoticeOpensFromItsLink() {
        // the app bound to push when it started
        settle(100);
        assertNotEquals("none", RuntimeEnvironment.getApplication().getSharedPreferences("baidu_sdk", Context.MODE_PRIVATE)
                .getString("baidu_user_id", "none"));

        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_NOTIFICATION_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_TITLE, "春运购票提醒")
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT,
                        "{\"data\":{\"title\":\"春运购票提醒\",\"url\":\"admin.ticketapp.example/static/banner1.html\"}}");
        app.sendBroadcast(push);
        settle(100);

        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=1")).setup().get();
        InformationDetailActivity notice = next(scheme, InformationDetailActivity.class);
        assertEquals("春运购票提醒", notice.toolbar.getTitle().toString());
        settle(100);
        assertTrue(shadowOf(notice.webView).getLastLoadedUrl().startsWith("http://admin.ticketapp.example/static/banner1.html?mobile="));
    }

    @Test
    public void anyOtherLinkGoesToTheSplash() {
        PublicData.getInstance().setPushMessage("{\"data\":{\"order_type\":\"1\",\"order_id\":\"T1\",\"user_id\":\"1\"}}");
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=2")).setup().get();
        // a railway order's push goes no further than the app's start
        assertEquals(SplashActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view intent a tapped link sends (with the extras a notification adds). */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).putExtra("msgid", "1");
    }
}
