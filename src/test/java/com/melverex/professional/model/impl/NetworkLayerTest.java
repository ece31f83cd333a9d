package com.melverex.professional.model.impl;

import static org.junit.Assert.assertNull;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.event.TrainQueryEvent;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A failed reply to a request sent through the app's own model comes back as an Otto event without data. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private final List<TrainQueryEvent> events = new ArrayList<>();

    @Subscribe
    public void onTrains(TrainQueryEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.services();
        BusProvider.getInstance().register(this);
        // the query screen sends the stations chosen on the home tab
        PublicData.getInstance().setStartTrainStation(station("北京", "BJP"));
        PublicData.getInstance().setEndTrainStation(station("上海", "SHH"));
    }

    @After
    public void tearDown() {
        BusProvider.getInstance().unregister(this);
    }

    private static TrainStation station(String name, String code) {
        TrainStation station = new TrainStation();
        station.setStationName(name);
        station.setStationCode(code);
        return station;
    }

    @Test
    public void aFailedReplyTakesTheErrorBranch() {
        // The site can't read the date, so it answers with an error status.
        new TrainQueryModel().queryLeftTickets(station("北京", "BJP"), station("上海", "SHH"), "someday");
        TestSupport.waitUntil(() -> !events.isEmpty());
        assertNull(events.get(0).getList());
    }
}
