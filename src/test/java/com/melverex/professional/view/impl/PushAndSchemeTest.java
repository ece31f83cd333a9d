package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppAccountService;
import standin.AppOrderService;

/** Baidu push (bind, a notification) and the /push links a notification opens: a notice, an order, else the start. */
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

        ActivityController<SchemeActivity> controller =
                Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=1")).setup();
        InformationDetailActivity notice = next(controller.get(), InformationDetailActivity.class);
        assertEquals("春运购票提醒", notice.toolbar.getTitle().toString());
        settle(100);
        assertTrue(shadowOf(notice.webView).getLastLoadedUrl().startsWith("http://admin.ticketapp.example/static/banner1.html?mobile="));

        // coming back to the link's screen opens nothing again
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void anOrderPushOpensTheSignedInUsersFlightOrder() {
        User user = new User();
        user.setUser_id(AppAccountService.userId("13700137000"));
        user.setUser_phone("13700137000");
        PublicData.getInstance().setUser(user);
        JSONObject order = new JSONObject();
        order.put("orderId", "FPUSH1");
        order.put("orderStatus", "未支付");
        order.put("orderTotalAmount", 980);
        AppOrderService.addOrder(2, user.getUser_id(), order);
        PublicData.getInstance().setPushMessage("{\"data\":{\"order_type\":\"2\",\"order_id\":\"FPUSH1\",\"user_id\":\""
                + user.getUser_id() + "\"}}");

        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=2")).setup().get();
        waitUntil(scheme::isFinishing);
        Intent detail = shadowOf(scheme).getNextStartedActivity();
        assertEquals(FlightOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("FPUSH1", ((FlightOrder) detail.getSerializableExtra("flight_order")).getOrderId());
    }

    @Test
    public void anyOtherLinkGoesToTheSplash() {
        PublicData.getInstance().setPushMessage("{\"data\":{\"order_type\":\"1\",\"order_id\":\"T1\",\"user_id\":\"1\"}}");
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=2")).setup().get();
        // a railway order's push goes no further than the app's start
        assertEquals(SplashActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
        // nor does a notice's link when no push message is kept
        PublicData.getInstance().setPushMessage(null);
        scheme = Robolectric.buildActivity(SchemeActivity.class, link("https://scheme.example/push?type=1")).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view intent a tapped link sends (with the extras a notification adds). */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).putExtra("msgid", "1");
    }
}
