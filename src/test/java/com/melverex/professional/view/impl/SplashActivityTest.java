package com.melverex.professional.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.melverex.professional.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: the app's signature check stays in force, so the splash warns and goes no further. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void unsignedBuildShowsTheWarningAndStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle(6000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("您使用的是破解版，请下载正版。", message.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back is ignored on the splash.
        splash.onBackPressed();
        assertTrue(!splash.isFinishing());
    }
}
