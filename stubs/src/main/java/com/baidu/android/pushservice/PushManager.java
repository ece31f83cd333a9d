/*
 * STAND-IN for Baidu push's PushManager, which no registry serves. There is no push server: each
 * call is answered on this device by a broadcast to the app's own package
 * (PushMessageReceiver.ACTION, extras named there), which the app's PushMessageReceiver turns
 * into its callback. Binding succeeds with ids derived from the api key and the package; the
 * tags set so far are kept in SharedPreferences.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class PushManager {

    /** Error code answered when no api key is given. */
    public static final int ERROR_NO_API_KEY = 1;

    private static final String PREFS = "baidu_push_standin";
    private static final String KEY_TAGS = "tags";
    private static final AtomicLong requestCounter = new AtomicLong(System.currentTimeMillis());

    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = answer(context, PushMessageReceiver.METHOD_BIND);
        if (TextUtils.isEmpty(apiKey)) {
            intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, ERROR_NO_API_KEY);
        } else {
            String app = context.getPackageName();
            intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
            intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, digits("app:" + apiKey));
            intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, digits("user:" + apiKey + ":" + app));
            intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, digits("channel:" + app + ":" + apiKey));
        }
        context.sendBroadcast(intent);
    }

    public static void listTags(Context context) {
        Intent intent = answer(context, PushMessageReceiver.METHOD_LIST_TAGS);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_TAGS, readTags(context));
        context.sendBroadcast(intent);
    }

    public static void setTags(Context context, List<String> tags) {
        ArrayList<String> success = new ArrayList<String>();
        ArrayList<String> fail = new ArrayList<String>();
        synchronized (PushManager.class) {
            ArrayList<String> stored = readTags(context);
            if (tags != null) {
                for (String tag : tags) {
                    if (TextUtils.isEmpty(tag)) {
                        fail.add(tag);
                        continue;
                    }
                    if (!stored.contains(tag)) {
                        stored.add(tag);
                    }
                    success.add(tag);
                }
            }
            writeTags(context, stored);
        }
        sendTagsAnswer(context, PushMessageReceiver.METHOD_SET_TAGS, success, fail);
    }

    public static void delTags(Context context, List<String> tags) {
        ArrayList<String> success = new ArrayList<String>();
        ArrayList<String> fail = new ArrayList<String>();
        synchronized (PushManager.class) {
            ArrayList<String> stored = readTags(context);
            if (tags != null) {
                for (String tag : tags) {
                    if (stored.remove(tag)) {
                        success.add(tag);
                    } else {
                        fail.add(tag);
                    }
                }
            }
            writeTags(context, stored);
        }
        sendTagsAnswer(context, PushMessageReceiver.METHOD_DEL_TAGS, success, fail);
    }

    private static void sendTagsAnswer(Context context, String method, ArrayList<String> success,
                                       ArrayList<String> fail) {
        Intent intent = answer(context, method);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, success);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_FAIL_TAGS, fail);
        context.sendBroadcast(intent);
    }

    private static Intent answer(Context context, String method) {
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, method);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(requestCounter.incrementAndGet()));
        return intent;
    }

    private static String digits(String seed) {
        long bits = UUID.nameUUIDFromBytes(seed.getBytes()).getMostSignificantBits();
        return String.valueOf(bits & Long.MAX_VALUE);
    }

    private static synchronized ArrayList<String> readTags(Context context) {
        ArrayList<String> tags = new ArrayList<String>();
        String json = prefs(context).getString(KEY_TAGS, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    tags.add(array.getString(i));
                }
            } catch (JSONException e) {
                tags.clear();
            }
        }
        return tags;
    }

    private static void writeTags(Context context, List<String> tags) {
        prefs(context).edit().putString(KEY_TAGS, new JSONArray(tags).toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
