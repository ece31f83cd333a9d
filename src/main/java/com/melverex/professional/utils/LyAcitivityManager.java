/*
 * Tracks activities in a list kept in the order they were added, behind a singleton created on the
 * first getInstance call. Callers can count the activities or finish groups of them.
 */
package com.melverex.professional.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class LyAcitivityManager {

    private List<Activity> activities;

    private static LyAcitivityManager instance = null;

    private LyAcitivityManager() {
        activities = new LinkedList<>();
    }

    public static LyAcitivityManager getInstance() {
        if (instance == null) {
            instance = new LyAcitivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Repeatedly finishes and removes the second-to-last entry, so the first and last added
     * survive: with A,B,C,D it finishes C, then B, and leaves A,D.
     */
    public void finishAllButTopTwo() {
        int activityCount = activities.size();
        while (activityCount > 2) {
            activities.get(activityCount - 2).finish();
            activities.remove(activityCount - 2);
            activityCount = activities.size();
        }
    }

    /**
     * Finishes every non-null entry that is not equal to the given activity, then leaves the list
     * holding only that activity, even if it was not listed before.
     */
    public void finishOthers(Activity activity) {
        int activityCount = activities.size();
        for (int i = 0; i < activityCount; i++) {
            Activity this_activity = activities.get(i);
            if (this_activity != null) {
                if (!this_activity.equals(activity)) {
                    activities.get(i).finish();
                }
            }
        }
        activities.clear();
        activities.add(activity);
    }
}
