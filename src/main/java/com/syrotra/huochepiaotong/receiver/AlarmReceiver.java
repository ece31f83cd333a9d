/*
 * Posts one notification when the alarm broadcast arrives. The text comes from AppState's alarm
 * message, and tapping the notification opens SplashActivity.
 */
package com.syrotra.huochepiaotong.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.SplashActivity;
import com.syrotra.huochepiaotong.state.AppState;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has showing, so only the new alarm is left.
        notificationManager.cancelAll();
        
        Notification notification = new Notification();
        // Request code 0 and flags 0 mean each alarm reuses the same PendingIntent, which always
        // launches SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), 0);
        notification.icon = R.drawable.ic_launcher;
        notification.when = System.currentTimeMillis();
        // Reads the message from the AppState singleton when the broadcast arrives, not when the
        // alarm was set.
        notification.setLatestEventInfo(context, context.getString(R.string.app_name), AppState.getInstance().getAlarmMessage(), pendingIntent);
        notification.number = 1;
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Uses the fixed id 1, so a later alarm replaces this notification instead of adding a
        // second one.
        notificationManager.notify(1, notification);
    }

}
