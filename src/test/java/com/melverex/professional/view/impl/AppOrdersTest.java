package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.utils.DatabaseManager;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppOrderService;

/** The orders tab's train, flight and hotel orders, their details, cancel, refund and pay. */
@RunWith(RobolectricTestRunner.class)
public class AppOrdersTest {

    private static int next = 1;
    private String user;
    private String id;

    @Before
    public void setUp() {
        TestSupport.services();
        // each test has its own user and orders
        id = String.valueOf(System.nanoTime() % 100000000L) + (next++);
        user = "u" + id;
        User u = new User();
        u.setUser_id(user);
        u.setUser_phone("13800000000");
        PublicData.getInstance().setUser(u);
    }

    @Test
    public void listsEachKindOfOrderAndOpensItsDetail() {
        seedTrain("T" + id, "出票成功");
        AppOrderService.addOrder(2, user, flight("F" + id, "出票成功"));
        AppOrderService.addOrder(3, user, hotel("H" + id, "预订成功"));

        LyOrderDetailActivity train = openOrder(0, "G101", LyOrderDetailActivity.class);
        String text = textOf(train.getWindow().getDecorView());
        assertTrue(text, text.contains("T" + id) && text.contains("旅客:张三") && text.contains("取票号: E123456"));

        text = textOf(openOrder(1, "CA1234", FlightOrderDetailActivity.class).getWindow().getDecorView());
        assertTrue(text, text.contains("F" + id) && text.contains("旅客:李四") && text.contains("北京首都"));

        text = textOf(openOrder(2, "锦江饭店", HotelOrderDetailActivity.class).getWindow().getDecorView());
        assertTrue(text, text.contains("锦江饭店") && text.contains("旅客:王五") && text.contains("1间2晚"));
    }

    @Test
    public void cancelsAnUnpaidTrainOrder() {
        seedTrain("T" + id, "未支付");
        LyOrderDetailActivity detail = openOrder(0, "G101", LyOrderDetailActivity.class);
        detail.findViewById(R.id.ly_order_detail_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("已取消", AppOrderService.order("T" + id).getString("orderStatus"));
    }

    @Test
    public void refundsAHotelOrderWithAReason() {
        AppOrderService.addOrder(3, user, hotel("H" + id, "预订成功"));
        HotelOrderDetailActivity detail = openOrder(2, "锦江饭店", HotelOrderDetailActivity.class);
        detail.findViewById(R.id.hotel_order_detail_refund_layout).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        FlightRefundActivity refund = next(detail, FlightRefundActivity.class);

        refund.findViewById(R.id.flight_refund_reason_layout).performClick();
        Intent request = shadowOf(refund).peekNextStartedActivity();
        RefundReasonActivity reasons = next(refund, RefundReasonActivity.class);
        ViewGroup list = (ViewGroup) reasons.findViewById(R.id.refund_reason_list);
        list.getChildAt(2).performClick(); // the second reason (a divider lies between rows)
        reasons.findViewById(R.id.refund_reason_submit_button).performClick();
        assertTrue(reasons.isFinishing());
        shadowOf(refund).receiveResult(request, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        assertEquals("预订错误", textOf(refund.findViewById(R.id.flight_refund_reason_text)).trim());

        refund.findViewById(R.id.flight_refund_submit).performClick();
        waitUntil(refund::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("有退房记录", AppOrderService.order("H" + id).getString("orderStatus"));
    }

    @Test
    public void aCancelledWeChatPaymentLeavesTheFlightOrderPayable() {
        AppOrderService.addOrder(2, user, flight("F" + id, "未支付"));
        FlightOrderDetailActivity detail = openOrder(1, "CA1234", FlightOrderDetailActivity.class);
        detail.findViewById(R.id.flight_order_detail_pay).performClick();
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent).setup();
        WXPayEntryActivity pay = controller.get();
        View wechat = pay.findViewById(R.id.result_order_pay_wechat);
        waitUntil(() -> wechat.isShown());

        wechat.performClick();
        // WeChat (the stand-in) answers the pay request to this screen: not paid
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        controller.newIntent(shadowOf(pay).getNextStartedActivity());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertTrue(wechat.isShown());
        assertEquals("未支付", AppOrderService.order("F" + id).getString("orderStatus"));
    }

    /** Opens the orders tab, picks the tab of one kind and taps the order showing the text. */
    static <T extends Activity> T openOrder(int tab, String text, Class<T> detail) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_order).performClick();
        settle(300);
        ((TabLayout) main.findViewById(R.id.order_tab_layout)).getTabAt(tab).select();
        settle(300);
        waitUntil(() -> row(main.getWindow().getDecorView(), text) != null);
        row(main.getWindow().getDecorView(), text).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, detail);
    }

    /** The shown list row holding the text, or null. */
    private static View row(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textOf(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An app train order on the stand-in, and its id kept on the phone as the booking would. */
    private void seedTrain(String orderId, String status) {
        AppOrderService.addOrder(0, user, JSON.parseObject("{\"orderId\":\"" + orderId + "\",\"orderStatus\":\"" + status
                + "\",\"totalAmount\":553.5,\"trainCode\":\"G101\",\"seatType\":\"二等座\",\"startStation\":\"北京南\","
                + "\"endStation\":\"上海虹桥\",\"trainStartTime\":\"2026-12-20 07:00:00\",\"trainEndTime\":\"2026-12-20 12:35:00\","
                + "\"createTime\":\"2026-12-18 10:00:00\",\"userMobile\":\"13800000000\",\"ticketnumber\":\"E123456\","
                + "\"detail\":[{\"userName\":\"张三\",\"idCard\":\"110101199003074514\",\"seatType\":\"二等座\",\"ticketPrice\":553.5}]}"));
        DatabaseManager.getInstance().getDaoSession().getOrderDao().deleteAll();
        Order order = new Order(orderId);
        order.setSource(0);
        DatabaseManager.getInstance().getDaoSession().getOrderDao().insert(order);
    }

    private static JSONObject flight(String orderId, String status) {
        return JSON.parseObject("{\"orderId\":\"" + orderId + "\",\"orderStatus\":\"" + status + "\",\"orderTotalAmount\":1250,"
                + "\"orderCreateTime\":\"2026-12-18 10:00:00\",\"orderUserName\":\"李四\",\"orderUserMobile\":\"13800000000\","
                + "\"orderChildInfo\":[{\"orderId\":\"" + orderId + "\",\"orderChildCode\":\"CA1234\",\"orderStatus\":\"" + status
                + "\",\"orderTicketPrice\":1200,\"orderChildExtension\":\"{\\\"airlineName\\\":\\\"国航\\\",\\\"flightNumber\\\":\\\"CA1234\\\"}\","
                + "\"passenger\":\"李四\",\"passengerType\":0,\"certificatesType\":\"1\",\"certificatesNumber\":\"110101199003074514\","
                + "\"seatClass\":\"经济舱\",\"startStation\":\"北京首都\",\"arriveStation\":\"上海虹桥\",\"startTime\":\"2026-12-20 08:00\","
                + "\"arriveTime\":\"10:15\",\"flag\":{\"refund\":1}}]}");
    }

    private static JSONObject hotel(String orderId, String status) {
        JSONObject extension = JSON.parseObject("{\"hotel_info\":{\"hotel_id\":\"1001\",\"hotel_chn_name\":\"锦江饭店\"},"
                + "\"room_info\":{\"room_type_name\":\"大床房\"},\"original_request\":{\"room_num\":\"1\",\"guest_name\":\"[\\\"王五\\\"]\"},"
                + "\"sale_info\":[{\"sale_date\":\"2026-12-20\",\"sale_price\":\"400\"},{\"sale_date\":\"2026-12-21\",\"sale_price\":\"400\"}]}");
        JSONObject order = JSON.parseObject("{\"orderId\":\"" + orderId + "\",\"orderStatus\":\"" + status + "\",\"orderTotalAmount\":800,"
                + "\"orderCreateTime\":\"2026-12-18 10:00:00\",\"orderUserName\":\"王五\",\"orderUserMobile\":\"13800000000\","
                + "\"orderChildInfo\":[{\"orderId\":\"" + orderId + "\",\"orderStatus\":\"" + status + "\",\"seatClass\":\"大床房\","
                + "\"startTime\":\"2026-12-20\",\"arriveTime\":\"2026-12-22\"}]}");
        order.put("orderExtension", extension.toJSONString());
        return order;
    }
}
