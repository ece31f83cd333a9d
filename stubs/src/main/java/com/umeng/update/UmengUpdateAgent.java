/*
 * STAND-IN for Umeng's update SDK (UmengUpdateAgent), which no registry serves. There is no update
 * server: a check always finds no update, and a silent check that finds none shows nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    /** Puts the agent's settings back to their defaults. */
    public static void setDefault() {
        updateOnlyWifi = true;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** Checks for an update without asking the user first; with no update nothing is shown. */
    public static void silentUpdate(Context context) {
    }
}
