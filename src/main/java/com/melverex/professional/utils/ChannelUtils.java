package com.melverex.professional.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取应用渠道信息
 * 读取优先级：1.内存中已缓存的；2.读取sp保存的；3.读取Apk的
 */
public class ChannelUtils {
    private static String channel;

    /**
     * 读取已保存的渠道信息
     */
    private static String readSavedChannel(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getVersionCode(context);
        if (versionCode == -1) return "";
        int lastChannelVersion =
                sp.getInt("lychannel_version", -1);
        if (lastChannelVersion == -1) return "";
        if (versionCode != lastChannelVersion) return "";
        else {
            return sp.getString("lychannel", "");
        }
    }

    /**
     * 获取用户渠道信息
     *
     * @param defaultChannel 默认值
     */
    public static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(channel)) return channel;
        channel = readSavedChannel(context);
        if (!TextUtils.isEmpty(channel)) return channel;
        channel = readChannelFromApk(context, "lychannel");
        if (!TextUtils.isEmpty(channel)) {
            saveChannel(context, channel);
            return channel;
        }
        return defaultChannel;
    }

    /**
     * 获取当前APP版本号，若获取失败，返回-1
     */
    private static int getVersionCode(Context ctx) {

        int versionCode = -1;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 从apk中获取渠道信息
     *
     * @param context 上下文
     * @param channel 渠道文件名前缀
     */
    private static String readChannelFromApk(Context context, String channel) {
        //从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = "" + channel;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        } else {
            return "";
        }
    }

    /**
     * 存储当前的channel到sp中
     */
    private static void saveChannel(Context context, String channel) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lychannel", channel);
        editor.putInt("lychannel_version",getVersionCode(context));
        editor.commit();
    }
}
