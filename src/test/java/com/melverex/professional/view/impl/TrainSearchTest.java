package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.timecal.CalendarPickerView;
import com.melverex.professional.widget.TrainNoDialog;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Train search: stations, date, left tickets and one train's detail, against the stand-in railway site.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {

    @Before
    public void setUp() {
        TestSupport.services();
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        PublicData.getInstance().setHighSpeedRail(false);
        setDate(1);
    }

    @Test
    public void searchFromHomeTabAndOpenATrain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No station chosen yet: the app says so and starts no query.
        main.findViewById(R.id.home_train_query).performClick();
        assertEquals("请选择出发站", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main = pickStation(main, R.id.home_train_start_train_station_layout, "北京南");
        main = pickStation(main, R.id.home_train_end_train_station_layout, "shhq");
        String form = textOf(main.findViewById(R.id.home_train_layout));
        assertTrue(form, form.contains("北京南") && form.contains("上海虹桥"));

        // The day after tomorrow, from the calendar; high-speed trains only.
        main.findViewById(R.id.home_train_date_layout).performClick();
        CalendarActivity calendar = next(main, CalendarActivity.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        clickDay(calendar.contentCalendar, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH));
        assertTrue(calendar.isFinishing());
        main.findViewById(R.id.home_train_hsr_sc).performClick();
        main.findViewById(R.id.home_train_query).performClick();

        TrainQueryActivity query = next(main, TrainQueryActivity.class);
        waitForTrains(query, 2);
        assertEquals("北京南-上海虹桥", String.valueOf(query.toolbar.getTitle()));
        assertTrue(textOf(query.trainQueryDateText).contains("后天"));
        layOut(query.trainQueryList);
        String list = textOf(query.trainQueryList);
        for (int i = 0; i < query.adapter.getItemCount(); i++) {
            TrainItem train = (TrainItem) query.adapter.getItem(i);
            assertTrue("GCD".indexOf(train.getQueryLeftNewDTO().getStation_train_code().charAt(0)) >= 0);
        }
        assertTrue(list, list.contains("北京南") && list.contains("二等座"));

        TrainItem first = (TrainItem) query.adapter.getItem(0);
        clickRow(query.trainQueryList, 0);
        final TrainDetailActivity detail = next(query, TrainDetailActivity.class);
        assertEquals(first.getQueryLeftNewDTO().getStation_train_code(), detail.trainDetailTrainCode.getText().toString());
        String seats = textOf(detail.trainDetailSeatList);
        assertTrue(seats, seats.contains("二等座") && seats.contains("一等座") && seats.contains("元"));

        detail.trainDetailStopovers.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TrainNoDialog);
        Dialog stops = ShadowDialog.getLatestDialog();
        RecyclerView rows = stops.findViewById(R.id.train_no_dialog_recycler);
        layOut(rows);
        String stopText = textOf(rows);
        assertTrue(stopText, stopText.contains("北京南") && stopText.contains("上海虹桥"));
    }

    @Test
    public void moveADayBackAndForward() {
        setStations();
        setDate(0);
        TrainQueryActivity query = Robolectric.buildActivity(TrainQueryActivity.class).setup().get();
        waitForTrains(query, 0);
        assertTrue(textOf(query.trainQueryDateText).contains("今天"));

        // Today is the first day that can be asked for.
        query.trainQueryDatePrev.performClick();
        assertEquals("不能查询今天之前的", ShadowToast.getTextOfLatestToast());
        assertTrue(textOf(query.trainQueryDateText).contains("今天"));

        query.trainQueryDateNext.performClick();
        assertTrue(textOf(query.trainQueryDateText).contains("明天"));
        waitForTrains(query, 1);

        query.trainQueryDatePrev.performClick();
        assertTrue(textOf(query.trainQueryDateText).contains("今天"));
        waitForTrains(query, 0);
    }

    @Test
    public void trainsNotYetOnSaleShowWhenSaleStarts() {
        setStations();
        setDate(45);
        TrainQueryActivity query = Robolectric.buildActivity(TrainQueryActivity.class).setup().get();
        waitForTrains(query, 45);
        layOut(query.trainQueryList);
        assertTrue(textOf(query.trainQueryList).contains("暂售至"));

        clickRow(query.trainQueryList, 0);
        TrainDetailActivity detail = next(query, TrainDetailActivity.class);
        assertEquals(View.VISIBLE, detail.trainDetailTips.getVisibility());
        String tip = detail.trainDetailTips.getText().toString();
        assertTrue(tip, tip.startsWith("暂售至") || tip.startsWith("网络售票时间"));
        assertTrue(textOf(detail.trainDetailSeatList).contains("0张"));
    }

    @Test
    public void findStationsByCharactersFullOrShortPinyin() {
        final TrainStationActivity station = Robolectric.buildActivity(TrainStationActivity.class).setup().get();
        // typed before the stations have loaded: nothing to filter yet
        search(station, "bj");
        search(station, "");
        syncStations(station);

        search(station, "北京");
        assertEquals(4, station.adapter.getItemCount());
        search(station, "shanghai");
        assertEquals("上海", ((TrainStation) station.adapter.getItem(0)).getStationName());
        assertEquals(3, station.adapter.getItemCount());
        search(station, "bjn");
        assertEquals(1, station.adapter.getItemCount());
        assertEquals("北京南", ((TrainStation) station.adapter.getItem(0)).getStationName());
        search(station, "xyz");
        assertEquals(0, station.adapter.getItemCount());
        assertEquals(View.VISIBLE, station.trainStationNone.getVisibility());
    }

    /** Opens the station picker from the home form, finds the station and taps it; returns the home screen shown then. */
    private static MainActivity pickStation(MainActivity main, int row, String text) {
        main.findViewById(row).performClick();
        TrainStationActivity station = next(main, TrainStationActivity.class);
        syncStations(station);
        search(station, text);
        clickRow(station.trainStationList, 0);
        return next(station, MainActivity.class);
    }

    private static void syncStations(final TrainStationActivity station) {
        shadowOf(station).clickMenuItem(R.id.action_sync);
        waitUntil(() -> station.adapter.getItemCount() > 40);
    }

    private static void search(TrainStationActivity station, String text) {
        station.searchView.setQuery(text, false);
        layOut(station.trainStationList);
    }

    private static void setStations() {
        PublicData.getInstance().setStartTrainStation(station("北京", "BJP"));
        PublicData.getInstance().setEndTrainStation(station("上海", "SHH"));
    }

    private static TrainStation station(String name, String code) {
        TrainStation station = new TrainStation();
        station.setStationName(name);
        station.setStationCode(code);
        return station;
    }

    /** Waits for the list of the trains leaving on that day (the screen shows the last list until then). */
    private static void waitForTrains(final TrainQueryActivity query, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        final String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        waitUntil(() -> query.adapter.getItemCount() > 0
                && date.equals(((TrainItem) query.adapter.getItem(0)).getQueryLeftNewDTO().getStart_train_date()));
    }

    private static void setDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        PublicData.getInstance().setCalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static void clickRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a day of the first (or, when nextMonth, the second) month shown by the picker. */
    private static void clickDay(CalendarPickerView picker, int dayOfMonth, boolean nextMonth) {
        layOut(picker);
        ViewGroup month = (ViewGroup) picker.getChildAt(nextMonth ? 1 : 0);
        for (View cell : month.getTouchables()) {
            if (cell instanceof TextView && String.valueOf(dayOfMonth).equals(((TextView) cell).getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }
}
