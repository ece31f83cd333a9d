package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.User;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import standin.AppAccountService;
import standin.HotelService;

/**
 * Hotels: a city's hotels with paging and a star filter, one hotel's rooms, and booking a room,
 * against the stand-in hotel backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {

    @Before
    public void setUp() {
        TestSupport.services();
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        PublicData data = PublicData.getInstance();
        data.setHotelCity(null);
        data.setHotelKeyword(null);
        data.setHotelDistrict(null);
        data.setHotelSortType(null);
        data.setHotelStars(new LinkedHashMap<>());
        data.setHotelPriceRanges(new LinkedHashMap<>());
        data.setUser(null);
        data.setContactPhone(null);
        // Two nights from tomorrow, as the home form leaves them.
        data.setHotelCheckInDate(day(1));
        data.setHotelCheckOutDate(day(3));
        data.setNightCount(2);
    }

    @Test
    public void searchACityPageAndFilterByStar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_tab_title_hotel).performClick();
        main.findViewById(R.id.home_hotel_query_button).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.home_hotel_select_city_layout).performClick();
        final HotelCityActivity cities = next(main, HotelCityActivity.class);
        shadowOf(cities).clickMenuItem(R.id.action_sync);
        waitUntil(() -> cities.adapter.getItemCount() > 10);
        cities.hotelQuerySearch.setText("hz");
        assertEquals(1, cities.adapter.getItemCount());
        layOut(cities.hotelCityList);
        cities.hotelCityList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_train_station_name).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("杭州", PublicData.getInstance().getHotelCity().getCityName());

        settle(350);
        main.findViewById(R.id.home_hotel_query_button).performClick();
        final HotelQueryActivity query = next(main, HotelQueryActivity.class);
        final RecyclerView list = recycler(query.hotelQueryList);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        layOut(query.hotelQueryList, 500);
        assertTrue(textOf(list).contains("杭州"));

        // Scrolling to the end loads the second page below the first.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // Stars: 高档型 only; the list starts again from its first page.
        query.hotelQueryStarPriceLayout.performClick();
        View popup = shadowOf(query.getApplication()).getLatestPopupWindow().getContentView();
        layOut(popup);
        checkBox(popup.findViewById(R.id.popupwindow_star_grid), "高档型").performClick();
        popup.findViewById(R.id.popupwindow_star_price_sure).performClick();
        assertEquals("共1项", query.hotelQueryStarPriceText.getText().toString());
        waitUntil(() -> list.getAdapter().getItemCount() < 10);
        layOut(query.hotelQueryList);
        String shown = textOf(list);
        assertTrue(shown, shown.contains("高档型") && !shown.contains("经济型") && !shown.contains("豪华型"));

        // A star checked but not confirmed leaves the stored filter as it was.
        query.hotelQueryStarPriceLayout.performClick();
        popup = shadowOf(query.getApplication()).getLatestPopupWindow().getContentView();
        layOut(popup);
        checkBox(popup.findViewById(R.id.popupwindow_star_grid), "经济型").performClick();
        assertEquals(1, PublicData.getInstance().getHotelStars().size());
    }

    @Test
    public void openAHotelCallItAndBookARoom() {
        HotelCity city = new HotelCity();
        city.setCityCode("330100");
        city.setCityName("杭州");
        PublicData.getInstance().setHotelCity(city);
        final HotelQueryActivity query = Robolectric.buildActivity(HotelQueryActivity.class).setup().get();
        final RecyclerView list = recycler(query.hotelQueryList);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        clickRow(list, 1);

        final HotelDetailActivity detail = next(query, HotelDetailActivity.class);
        waitUntil(() -> detail.hotelDetailRoomList.getAdapter().getItemCount() > 0);
        String hotelId = PublicData.getInstance().getHotelId();
        assertTrue(detail.hotelDetailHotelName.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.hotelDetailBanner.getVisibility());
        assertEquals("共2晚", detail.hotelDetailTotalNights.getText().toString());

        // Calling asks first, then dials the hotel's number.
        detail.hotelDetailPhoneLayout.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel: " + detail.hotelDetailHotelPhone.getText(), call.getDataString());

        // Booking needs the app's sign-in.
        layOut(detail.hotelDetailRoomList);
        View order = detail.hotelDetailRoomList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_hotel_detail_order_button);
        order.performClick();
        assertEquals(WXEntryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        User user = new User();
        user.setUser_id(AppAccountService.userId("13800138000"));
        user.setUser_phone("13800138000");
        PublicData.getInstance().setUser(user);
        settle(350);
        order.performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        final FillHotelOrderActivity fill = next(detail, FillHotelOrderActivity.class);
        waitUntil(() -> fill.fillHotelOrderTotalPrice.getText().toString().startsWith("¥"));

        // A room's guest must be named.
        fill.fillHotelOrderContactTelephone.setText("13800138000");
        fill.fillHotelOrderSubmitLayout.performClick();
        assertEquals("请填写完整房客信息", ShadowToast.getTextOfLatestToast());

        // Two rooms, one guest each.
        fill.fillHotelOrderChoiceRoomAdd.performClick();
        assertEquals("2间", fill.fillHotelOrderChoiceRoomText.getText().toString());
        guest(fill, 0).setText("张三");
        guest(fill, 1).setText("李四");
        int singlePrice = Integer.parseInt(fill.fillHotelOrderSinglePrice.getText().toString().substring(1));
        assertEquals("¥" + 2 * singlePrice, fill.fillHotelOrderTotalPrice.getText().toString());
        // A twelfth digit makes no mobile number.
        fill.fillHotelOrderContactTelephone.setText("138001380000");
        settle(350);
        fill.fillHotelOrderSubmitLayout.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        fill.fillHotelOrderContactTelephone.setText("13800138000");
        int before = HotelService.orders().size();
        settle(350);
        fill.fillHotelOrderSubmitLayout.performClick();

        waitUntil(() -> shadowOf(fill).peekNextStartedActivity() != null);
        List<JSONObject> orders = HotelService.orders();
        assertEquals(before + 1, orders.size());
        JSONObject created = orders.get(orders.size() - 1);
        JSONObject request = JSON.parseObject(JSON.parseObject(created.getString("orderExtension")).getString("original_request"));
        assertEquals(hotelId, request.getString("hotel_id"));
        assertEquals("2", request.getString("room_num"));
        assertEquals("[\"张三\",\"李四\"]", request.getString("guest_name"));
        assertEquals(String.valueOf(2 * singlePrice), request.getString("total_amount"));

        Intent pay = shadowOf(fill).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(created.getString("orderId"), ((FlightOrder) pay.getSerializableExtra("order")).getOrderId());
        assertFalse(fill.isFinishing());
    }

    @Test
    public void aSoldOutRoomsRowReusedForAnOpenRoomCanBeOrdered() {
        // The top room of the fifth hotel is sold out.
        PublicData.getInstance().setHotelId("330100005");
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class).setup().get();
        RecyclerView rooms = detail.hotelDetailRoomList;
        waitUntil(() -> rooms.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = rooms.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rooms, 0);
        TextView order = (TextView) row.itemView.findViewById(R.id.item_hotel_detail_order_button);
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
        assertFalse(order.isEnabled());
        adapter.bindViewHolder(row, 0);
        assertTrue(order.isEnabled());
        assertEquals("预订", order.getText().toString());
    }

    private static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static EditText guest(FillHotelOrderActivity fill, int i) {
        return (EditText) fill.fillHotelOrderPersonLayout.getChildAt(i).findViewById(R.id.item_hotel_order_person_edit);
    }

    /** The list inside the pull-to-refresh view. */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static CheckBox checkBox(View view, String text) {
        if (view instanceof CheckBox && text.equals(((CheckBox) view).getText().toString())) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layOut(View view) {
        layOut(view, 1200);
    }

    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, height);
    }

    private static void clickRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
