package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.FlightHotFlight;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.presenter.adapter.SpecialFlightAdapter;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import standin.FlightService;

/**
 * Flights from the home tab's flight form: pick two airports, search, open a flight, book it for a
 * passenger (the order lands on the stand-in and the pay screen is started); special fares.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingTest {

    @Before
    public void setUp() {
        TestSupport.services();
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        PublicData.getInstance().setUser(null);
        PublicData.getInstance().setDepartureAirport(null);
        PublicData.getInstance().setArrivalAirport(null);
        PublicData.getInstance().getSelectPassengersMap().clear();
        PublicData.getInstance().setCalendarDate(new Date());
    }

    @Test
    public void searchOpenAndBookAFlight() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.home_tab_title_flight).performClick();
        main.findViewById(R.id.home_flight_query).performClick();
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        pickAirport(main, R.id.home_flight_start_flight_airport_layout, "beijing", "北京");
        pickAirport(main, R.id.home_flight_end_flight_airport_layout, "sh", "上海");

        TestSupport.settle(400); // the form takes one tap at a time (NoDoubleClickListener)
        main.findViewById(R.id.home_flight_query).performClick();
        final FlightQueryActivity query = next(main, FlightQueryActivity.class);
        waitUntil(() -> query.adapter.getItemCount() > 0);
        assertEquals("北京-上海", query.toolbar.getTitle().toString());
        View row = layout(query.flightQueryList).getChildAt(0);
        String flightNo = ((TextView) row.findViewById(R.id.item_flight_query_flight_no)).getText().toString();
        row.performClick();

        FlightDetailActivity detail = next(query, FlightDetailActivity.class);
        assertTrue(textOf(detail.getWindow().getDecorView()).contains(flightNo));
        View cabin = layout(detail.flightDetailSeatList).getChildAt(0);
        cabin.findViewById(R.id.item_flight_detail_seat_refund_detail).performClick();
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("起飞前两小时前"));
        View bookButton = cabin.findViewById(R.id.item_flight_detail_seat_order);
        // not signed in to the app: its sign-in screen opens
        bookButton.performClick();
        assertEquals(WXEntryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        User user = new User();
        user.setUser_id("u100");
        user.setUser_phone("13800138000");
        PublicData.getInstance().setUser(user);
        TestSupport.settle(400);
        bookButton.performClick();

        Intent fillIntent = nextIntent(detail, FillFlightOrderActivity.class);
        ActivityController<FillFlightOrderActivity> controller = Robolectric.buildActivity(FillFlightOrderActivity.class, fillIntent).setup();
        FillFlightOrderActivity fill = controller.get();
        assertTrue(textOf(fill.fillFlighOrderInsuranceList).contains("航空意外险"));
        fill.fillFlightOrderSubmit.performClick();
        assertEquals("请添加乘客", ShadowToast.getTextOfLatestToast());

        fill.fillFlightOrderAddPassenger.performClick();
        assertEquals(PassengerManagerActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
        // what the passenger screen leaves behind when a passenger is confirmed
        Passenger passenger = new Passenger();
        passenger.setPassenger_name("李雷");
        passenger.setPassenger_id_type_code("1");
        passenger.setPassenger_id_no("110101199001011234");
        passenger.setPassenger_type("1");
        passenger.setPassenger_type_name("成人");
        PublicData.getInstance().getSelectPassengersMap().put(passenger.getPassenger_id_no(), passenger);
        controller.pause().resume();
        assertTrue(textOf(layout(fill.fillFlightOrderPassengerList)).contains("李雷"));

        fill.fillFlightOrderContactName.setText("韩梅梅");
        fill.fillFlightOrderContactPhone.setText("13900139000");
        int before = FlightService.orders().size();
        TestSupport.settle(400);
        fill.fillFlightOrderSubmit.performClick();
        waitUntil(() -> FlightService.orders().size() > before);
        JSONObject order = FlightService.orders().get(FlightService.orders().size() - 1);
        assertEquals("u100", order.getString("userId"));
        assertEquals("韩梅梅", order.getString("orderUserName"));
        List<JSONObject> children = (List<JSONObject>) order.get("orderChildInfo");
        assertEquals("李雷", children.get(0).getString("passenger"));
        String flightNumber = JSON.parseObject(order.getString("orderExtension")).getString("flightNumber");
        assertTrue(flightNo.endsWith(flightNumber));

        Intent pay = nextIntent(fill, WXPayEntryActivity.class);
        assertEquals(2, pay.getIntExtra("type", 0));
        // the orders tab shows the order with its flight number
        FlightOrderDetailActivity placed = AppOrdersTest.openOrder(1, flightNumber, FlightOrderDetailActivity.class);
        assertEquals(flightNumber, placed.flightOrderDetailTrainCode.getText().toString());
    }

    @Test
    public void specialFaresFromAChosenCity() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.home_bottom_special_plane_layout).performClick();
        final SpecialFlightActivity special = next(main, SpecialFlightActivity.class);
        final SpecialFlightAdapter fares = (SpecialFlightAdapter) special.specialFlightList.getAdapter();
        waitUntil(() -> fares.getItemCount() > 0);
        assertEquals("北京", ((FlightHotFlight) fares.getItem(0)).getFromCityName());

        click(special.specialFlightCityLayout, "上海");
        waitUntil(() -> "上海".equals(((FlightHotFlight) fares.getItem(0)).getFromCityName()));
        layout(special.specialFlightList).getChildAt(0).performClick();

        final FlightQueryActivity query = next(special, FlightQueryActivity.class);
        waitUntil(() -> query.adapter.getItemCount() > 0);
        assertTrue(query.toolbar.getTitle().toString().startsWith("上海-"));
    }

    /** Opens the airport picker from the home form, syncs the airport list, searches and picks a city. */
    private static void pickAirport(MainActivity main, int row, String search, String city) {
        main.findViewById(row).performClick();
        final AirportActivity airport = next(main, AirportActivity.class);
        shadowOf(airport).clickMenuItem(R.id.action_sync);
        waitUntil(() -> airport.adapter.getItemCount() > 0);
        airport.airportQuerySearch.setText(search);
        click(layout(airport.airportList), city);
        assertTrue(airport.isFinishing());
    }

    private static Intent nextIntent(Activity from, Class<?> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays a list out at phone size so that its rows exist as views. */
    private static ViewGroup layout(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    /** Clicks the text as a person would: the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue("nothing to click for " + text, view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
