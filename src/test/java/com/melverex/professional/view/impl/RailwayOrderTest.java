package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import standin.RailwayAccountService;
import standin.RailwayOrderService;

/**
 * Booking a train ticket on the stand-in railway site, paying it (unpaid), the order centre: cancel and
 * return a ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class RailwayOrderTest {

    /** Name and ID card: the form's name and ID rules run with their stripped values (see RailwayAccountTest). */
    static final String[][] PASSENGERS = {{"2,15}", "110105198805123011"}, {"2,15}", "310104199208234021"}};
    String date;

    @Before
    public void setUp() {
        TestSupport.services();
        RailwayAccountService.signOutEverywhere();
        PublicData data = PublicData.getInstance();
        data.getSelectPassengersMap().clear();
        data.setPassengersList(null);
        data.setTrainItemList(null);
        data.setStartTrainStation(station("北京南", "VNP"));
        data.setEndTrainStation(station("上海虹桥", "AOH"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        data.setCalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        OrderCenterActivity.currentTab = 0;
    }

    @Test
    public void bookForTwoPayUnpaidAndCancel() {
        OrderDTOData order = book();

        // paying by WeChat: the stand-in answers unpaid, the app stays on the pay screen
        OrderDetailActivity detail = openOrder(0, order);
        assertEquals(View.VISIBLE, detail.orderDetailPay.getVisibility());
        detail.orderDetailPay.performClick();
        ActivityController<WXPayEntryActivity> screen =
                Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        WXPayEntryActivity pay = screen.get();
        waitUntil(() -> pay.findViewById(R.id.result_order_pay_wechat).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.result_order_pay_wechat).performClick();
        // WeChat answers to the pay screen on top (singleTop)
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        screen.newIntent(shadowOf(pay).getNextStartedActivity());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        screen.pause().stop().destroy();
        // the order handed on to the app backend shows the train's arrival in the orders tab, once signed in to the app
        User user = new User();
        user.setUser_id("u100");
        user.setUser_phone("13800138000");
        PublicData.getInstance().setUser(user);
        LyOrderDetailActivity appOrder = AppOrdersTest.openOrder(0, order.getTrain_code_page(), LyOrderDetailActivity.class);
        assertEquals(order.getTickets().get(0).getStationTrainDTO().getArrive_time(), appOrder.lyOrderDetailEndTime.getText().toString());

        // paying by Alipay: the railway's pay gateway leads to Alipay's cashier page, where the order waits unpaid
        PackageInfo alipayApp = new PackageInfo();
        alipayApp.packageName = "com.eg.android.AlipayGphone";
        shadowOf(pay.getPackageManager()).installPackage(alipayApp);
        detail = openOrder(0, order);
        detail.orderDetailPay.performClick();
        WXPayEntryActivity alipay = next(detail, WXPayEntryActivity.class);
        waitUntil(() -> alipay.findViewById(R.id.result_order_pay_alipay).getVisibility() == View.VISIBLE);
        alipay.findViewById(R.id.result_order_pay_alipay).performClick();
        ViewGroup content = alipay.findViewById(android.R.id.content);
        waitUntil(() -> content.getChildAt(0) instanceof WebView
                && shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl().startsWith("https://mapi.alipay.com/cashier.htm"));

        // still unpaid; cancelling it takes it out of the unfinished tab
        alipay.onBackPressed();
        assertNotNull(shadowOf(alipay).getNextStartedActivity());
        detail = openOrder(0, order);
        detail.orderDetailCancel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderCenterActivity center = follow(detail, OrderCenterActivity.class);
        waitUntil(() -> PublicData.getInstance().getNoCompleteOrders() != null
                && PublicData.getInstance().getNoCompleteOrders().isEmpty());
        settle(200);
        assertEquals(0, center.adapter.getItemCount());
    }

    @Test
    public void returnATicketOfAPaidOrder() {
        OrderDTOData order = book();
        assertTrue(RailwayOrderService.markPaid(order.getSequence_no()));

        OrderDetailActivity detail = openOrder(1, order);
        assertEquals(View.GONE, detail.orderDetailPay.getVisibility());
        detail.orderDetailReturn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("共计退款"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the refund is stored when the return succeeds (and dropped once the app backend has it): step the
        // replies one by one to see it
        String ticketNo = order.getTickets().get(0).getTicket_no();
        step(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("退票成功"));
        assertNotNull(DatabaseManager.getInstance().getDaoSession().getRefundOrderDao().load(ticketNo));
        waitUntil(() -> DatabaseManager.getInstance().getDaoSession().getRefundOrderDao().load(ticketNo) == null);
    }

    /** From the train list to a placed order for two passengers; returns it as the unfinished tab shows it. */
    private OrderDTOData book() {
        TrainQueryActivity query = Robolectric.buildActivity(TrainQueryActivity.class).setup().get();
        waitUntil(() -> query.adapter.getItemCount() > 0
                && date.equals(((TrainItem) query.adapter.getItem(0)).getQueryLeftNewDTO().getStart_train_date()));
        int train = 0;
        while (seatFor(((TrainItem) query.adapter.getItem(train))) < 0) {
            train++;
        }
        int seat = seatFor((TrainItem) query.adapter.getItem(train));
        clickRow(query.trainQueryList, train, 0);

        // not signed in: the 12306 login first, then back to the train
        TrainDetailActivity detail = next(query, TrainDetailActivity.class);
        clickRow(detail.trainDetailSeatList, seat, R.id.item_train_detail_seat_order);
        LoginActivity login = follow(detail, LoginActivity.class);
        waitUntil(() -> login.randCodeImageView.getDrawable() != null);
        login.loginUser.setText("traveller");
        login.loginPassword.setText("secret");
        touch(login.randCodeImageView, RailwayAccountService.captchaPoints(true));
        login.loginSignIn.performClick();
        detail = follow(login, TrainDetailActivity.class);
        clickRow(detail.trainDetailSeatList, seat, R.id.item_train_detail_seat_order);
        FillOrderActivity fill = follow(detail, FillOrderActivity.class);

        // no passenger yet: refused by the form
        fill.fillOrderPhone.setText("13800138000");
        fill.fillOrderSubmit.performClick();
        assertEquals("请选择乘车人", ShadowToast.getTextOfLatestToast());

        fill.fillOrderAddPassenger.performClick();
        PassengerManagerActivity list = loaded(next(fill, PassengerManagerActivity.class));
        for (String[] p : PASSENGERS) {
            if (row(list, p[1]) == null) {
                list.passengerManagerAdd.performClick();
                AddPassengerActivity add = next(list, AddPassengerActivity.class);
                add.addPassengerName.setText(p[0]);
                add.addPassengerCode.setText(p[1]);
                shadowOf(add).clickMenuItem(R.id.action_confirm);
                PassengerManagerActivity reloaded = follow(add, PassengerManagerActivity.class);
                waitUntil(() -> loaded(reloaded) != null && row(reloaded, p[1]) != null);
                list = reloaded;
            }
        }
        for (String[] p : PASSENGERS) {
            row(list, p[1]).performClick();
        }
        shadowOf(list).clickMenuItem(R.id.action_confirm);
        fill = next(list, FillOrderActivity.class);
        assertEquals(2, fill.fillOrderPassengersList.getAdapter().getItemCount());

        // a wrong captcha is refused and a new one comes; the right one gets the order to confirm
        FillOrderActivity form = fill;
        form.fillOrderPhone.setText("13800138000");
        waitUntil(() -> form.fillOrderRandCode.getDrawable() != null);
        touch(form.fillOrderRandCode, RailwayAccountService.captchaPoints(false));
        form.fillOrderSubmit.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle(300);
        touch(form.fillOrderRandCode, RailwayAccountService.captchaPoints(true));
        form.fillOrderSubmit.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        String summary = textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(summary, summary.contains("乘车人：2,15}(成人)、2,15}(成人)"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // queued and placed: the pay screen; back from it, the order waits in the unfinished tab
        WXPayEntryActivity pay = follow(form, WXPayEntryActivity.class);
        String orderNo = PublicData.getInstance().getOrderId();
        pay.onBackPressed();
        OrderCenterActivity center = next(pay, OrderCenterActivity.class);
        waitUntil(() -> center.adapter.getItemCount() > 0);
        OrderDTOData order = (OrderDTOData) center.adapter.getItem(0);
        assertEquals(orderNo, order.getSequence_no());
        assertEquals(2, order.getTickets().size());
        layOut(center.orderCenterRecyclerView);
        String row = textOf(center.orderCenterRecyclerView);
        assertTrue(row, row.contains("待支付") && row.contains(order.getTrain_code_page()));
        return order;
    }

    /** Opens the order centre on a tab, then the order; returns its detail screen. */
    private static OrderDetailActivity openOrder(int tab, OrderDTOData order) {
        OrderCenterActivity.currentTab = tab;
        OrderCenterActivity center = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        waitUntil(() -> center.adapter.getItemCount() > 0);
        for (int i = 0; i < center.adapter.getItemCount(); i++) {
            if (order.getSequence_no().equals(((OrderDTOData) center.adapter.getItem(i)).getSequence_no())) {
                clickRow(center.orderCenterRecyclerView, i, 0);
                return next(center, OrderDetailActivity.class);
            }
        }
        throw new AssertionError("order " + order.getSequence_no() + " not in tab " + tab);
    }

    /** A seat type of the train with two tickets left, or -1. */
    private static int seatFor(TrainItem train) {
        if (!"Y".equals(train.getQueryLeftNewDTO().getCanWebBuy())) {
            return -1;
        }
        train.updateTrainSeatList();
        for (int i = 0; i < train.getQueryLeftNewDTO().getTrainSeatList().size(); i++) {
            TrainSeat seat = train.getQueryLeftNewDTO().getTrainSeatList().get(i);
            if (seat.getSeatNum() >= 2 && seat.getSeatType() != 'W') {
                return i;
            }
        }
        return -1;
    }

    private static PassengerManagerActivity loaded(PassengerManagerActivity list) {
        settle(200);
        waitUntil(() -> list.adapter.getItemCount() > 0 || PublicData.getInstance().getPassengersList() != null);
        layOut(list.passengerManagerList);
        return list;
    }

    private static View row(PassengerManagerActivity list, String idCard) {
        RecyclerView rows = list.passengerManagerList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (idCard.contentEquals(((TextView) row.findViewById(R.id.item_passenger_manager_idcard)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** The screen the given one starts once the app's replies have come. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Runs the main looper one task at a time until the condition holds (nothing after it has run yet). */
    private static void step(Callable<Boolean> condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                if (looper.isIdle()) {
                    Thread.sleep(10);
                } else {
                    looper.runOneTask();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a captcha at points given in picture pixels (below its 30 px header), shown one per dp. */
    static void touch(View captcha, Iterable<int[]> points) {
        float density = captcha.getResources().getDisplayMetrics().density;
        for (int[] p : points) {
            captcha.dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0] * density, (p[1] + 30) * density, 0));
        }
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static TrainStation station(String name, String code) {
        TrainStation station = new TrainStation();
        station.setStationName(name);
        station.setStationCode(code);
        return station;
    }
}
