/*
 * Builds request parameters: create seeds a map with a timestamp, a hashed randomised timestamp, a
 * fixed app id and two values from PublicData. addParam adds more, sign adds an msign digest over
 * the sorted parameters, and buildQueryString joins them. Call sign after the last addParam, since
 * later params are not covered by msign.
 */
package com.melverex.professional.utils;

import com.melverex.professional.config.PublicData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.TreeMap;

public class NewUrlParamUtils {
    private Map<String, String> params = new HashMap<>();

    private NewUrlParamUtils() {
        // do not init instance choose create(returns a instance)
    }

    /**
     * Random is seeded with the current time, so the two offsets in [0, 10000) depend on it.
     * custom is the MD5 hex of the shifted timestamp, and horodatage is the plain one.
     */
    public static NewUrlParamUtils create() {
        NewUrlParamUtils newUrlParamUtils = new NewUrlParamUtils();
        long timeStamp = System.currentTimeMillis();
        Random random = new Random(timeStamp);
        String timeStampStr = timeStamp - random.nextInt(10000) + random.nextInt(10000) + "";
        newUrlParamUtils.addParam("horodatage", timeStamp + "");
        newUrlParamUtils.addParam("custom", MD5.hexDigest(timeStampStr.getBytes()));
        newUrlParamUtils.addParam("app_id", "14");
        newUrlParamUtils.addParam("origin", PublicData.getInstance().getChannel());
        newUrlParamUtils.addParam("version", PublicData.getInstance().getDeviceId());
        return newUrlParamUtils;
    }

    /**
     * 创建app_key
     */
    private String buildAppKey() {
        // Concatenates a fixed prefix with the current milliseconds and passes the result to
        // CoreUtils.encrypt.
        String appKeyKey = "dashabi";
        long timeStamp = System.currentTimeMillis();
        String strTime = appKeyKey + timeStamp;
        String key = CoreUtils.encrypt(strTime);
        return key;
    }

    /**
     * Returns null when no parameter is set; otherwise joins key=value pairs with & in HashMap
     * iteration order, which is not sorted.
     */
    public String buildQueryString() {
        String query = null;
        Iterator<Entry<String, String>> iterator = this.params.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            query = (query == null ? "" : query + "&") + entry.getKey() + "=" + entry.getValue();
        }

        return query;
    }

    /**
     * A null key is ignored and a null value is stored as an empty string; an existing key is
     * overwritten.
     */
    public void addParam(String key, String value) {
        if (key != null) {
            if (value == null) {
                value = "";
            }
            this.params.put(key, value);
        }
    }

    /**
     * Copies own and extra params into a TreeMap so keys are sorted (extras win on equal keys),
     * adds app_key, and joins with +: a=1,b=2 gives a=1+app_key=K+b=2. Only msign is stored back,
     * so extras and app_key stay out of the query string. A second call also signs the first
     * msign.
     */
    public void sign(Map<String, String> extraParams) {
        String msign = null;
        Map<String, String> params = new TreeMap();
        Iterator iterator = this.params.entrySet().iterator();

        Entry<String, String> ent;
        while (iterator.hasNext()) {
            ent = (Entry<String, String>) iterator.next();
            params.put(ent.getKey(), ent.getValue());
        }

        if (extraParams != null) {
            iterator = extraParams.entrySet().iterator();

            while (iterator.hasNext()) {
                ent = (Entry<String, String>) iterator.next();
                params.put(ent.getKey(), ent.getValue());
            }
        }

        params.put("app_key", CoreUtils.code(this.buildAppKey()));

        Entry entry;
        for (iterator = params.entrySet().iterator();
             iterator.hasNext();
                msign = (msign == null ? "" : msign + "+") + entry.getKey() + "=" + entry.getValue()) {
            entry = (Entry) iterator.next();
        }
        this.params.put("msign", MD5.hexDigest(msign.getBytes()));
    }

}
