package com.melverex.professional.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.v4.view.ViewPager;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.view.impl.MainActivity;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: the three tabs and the home tab's banners from the app backend. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        TestSupport.services();
    }

    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndHomeShowsTheBackendsBanners() {
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        // as a keyword hotel search leaves them
        PublicData.getInstance().setHotelStars(null);
        PublicData.getInstance().setHotelPriceRanges(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = shown(activity, HomeFragment.class);
        TestSupport.waitUntil(() -> PublicData.getInstance().getAppBanners() != null
                && ((ViewPager) home.homeBanner.findViewById(R.id.wrapcbLoopViewPager)).getAdapter().getCount() > 0);
        assertEquals(PublicData.getInstance().getAppBanners().size(),
                ((ViewPager) home.homeBanner.findViewById(R.id.wrapcbLoopViewPager)).getAdapter().getCount());

        activity.findViewById(R.id.main_order).performClick();
        TestSupport.settle(200);
        OrderFragment orders = shown(activity, OrderFragment.class);
        assertEquals(1, MainActivity.currentTab);
        assertTrue(home.isHidden());
        assertEquals(3, orders.orderTabLayout.getTabCount());
        assertEquals("机票", orders.orderTabLayout.getTabAt(1).getText().toString());

        activity.findViewById(R.id.main_personal).performClick();
        TestSupport.settle(200);
        PersonalFragment personal = shown(activity, PersonalFragment.class);
        assertEquals(2, MainActivity.currentTab);
        assertTrue(TestSupport.textOf(personal.getView()).contains("常用旅客"));
        assertTrue(orders.isHidden());

        activity.findViewById(R.id.main_home).performClick();
        TestSupport.settle(200);
        assertFalse(home.isHidden());
        assertEquals(0, MainActivity.currentTab);
    }

    @Test
    public void anotherScreenChoosesTheTabShownOnReturn() {
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // PayResultActivity does this before it finishes
        MainActivity.selectedTab = 1;
        controller.resume();
        TestSupport.settle(200);
        assertEquals(1, MainActivity.currentTab);
        assertTrue(shown(controller.get(), OrderFragment.class) != null);
    }
}
