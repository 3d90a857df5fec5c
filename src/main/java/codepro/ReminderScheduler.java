/*
 * Looks up the chosen interval and registers a single repeating wake-up alarm; call schedule again
 * after the setting changes for the new interval to take effect.
 */
package codepro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.notification.MyNotificationPublisher;

/**
 * Sets the repeating alarm that makes MyNotificationPublisher post a phrase. The interval is the
 * "time_interval" preference, an entry of time_show_notifi whose length in minutes stands at the
 * same index of time_show_notifi_minutes. The PendingIntent is always the same one, so a new
 * schedule replaces the old.
 */
public class ReminderScheduler {

    public void schedule(Context context) {
        String[] intervals = context.getResources().getStringArray(R.array.time_show_notifi);
        int[] minutes = context.getResources().getIntArray(R.array.time_show_notifi_minutes);
        // Defaults to the first entry when no interval has been chosen yet.
        String selected = new PreferenceStore(context).getString("time_interval", intervals[0]);
        // Used when the stored text matches no entry. For example, 15 minutes is 15 * 60 * 1000L =
        // 900000 ms, and the L makes the last multiplication long.
        long interval = minutes[0] * 60 * 1000L;
        for (int i = 0; i < intervals.length; i++) {
            // Each matching index is read from minutes, so the two arrays have to stay the same
            // length and in the same order.
            if (intervals[i].equals(selected)) {
                interval = minutes[i] * 60 * 1000L;
            }
        }

        Intent intent = new Intent(context, MyNotificationPublisher.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires one interval from now, not at once, and RTC_WAKEUP wakes the
        // device for it.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval,
                pendingIntent);
    }
}
