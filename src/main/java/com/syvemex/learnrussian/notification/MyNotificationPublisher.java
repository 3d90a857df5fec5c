/*
 * On each broadcast, picks a random category id from 1 to 20 and a random phrase in that category
 * from the database. It then posts one notification with the phrase's English text as title and
 * its decoded Russian text as body. The stored "sound" preference, matched against a resource
 * array, chooses vibration, sound, both or neither. Tapping opens DetailActivity with the category
 * and the phrase's row index, and earlier notifications are cancelled first, so one shows at a
 * time.
 */
package com.syvemex.learnrussian.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import codepro.PhraseRepository;
import codepro.PreferenceStore;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.activity.DetailActivity;
import com.syvemex.learnrussian.utils.DecodeUtil;

import java.util.Random;

/**
 * Receives the scheduled broadcast and shows a notification with a random phrase
 */
public class MyNotificationPublisher extends BroadcastReceiver {

    public final static String LOG_TAG = MyNotificationPublisher.class.getName();

    private PhraseRepository databaseHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    /**
     * Shows a notification with a random phrase from a random category
     * @param ctx context used to read the data and post the notification
     */
    public void showNotification(Context ctx) {
        databaseHelper = new PhraseRepository(ctx);
        String categoryName = ctx.getString(R.string.app_name);
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so ids run from 1 to 20; for example a draw of 7 becomes
        // category 8.
        int categoryId = random.nextInt(20) + 1;

        Cursor category = databaseHelper.getCategoryById(categoryId);
        // If the row is missing the title stays the app name set above; the cursor is closed
        // either way.
        if (category != null && category.moveToFirst()) {
            categoryName = category.getString(category.getColumnIndex("english"));
        }
        if (category != null) {
            category.close();
        }
        Cursor phrases = databaseHelper.getPhrasesByCategory(categoryId + "");
        if (phrases != null) {
            // The cursor must hold at least one row, since nextInt throws on a bound of zero;
            // randomNumber is reused below as the scroll position.
            int randomNumber = random.nextInt(phrases.getCount());
            phrases.moveToPosition(randomNumber);
            DecodeUtil decodeUtil = new DecodeUtil();

            int phraseId = phrases.getInt(phrases.getColumnIndex("_id"));
            String english = phrases.getString(phrases.getColumnIndex("english"));
            String russian = decodeUtil.decode(phrases.getString(phrases.getColumnIndex("russian")));
            phrases.close();

            String[] sounds = ctx.getResources().getStringArray(R.array.sound_show_notifi);
            PreferenceStore storeManager = new PreferenceStore(ctx);
            // sounds[0] is the default when nothing is stored; entries 1 and 2 are read only when
            // the earlier entries don't match.
            String currentSoundSelected = storeManager.getString("sound", sounds[0]);

            Log.d(LOG_TAG, "currentSoundSelected=>" + " " + currentSoundSelected);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                    .setContentTitle(english)
                    .setContentText(russian)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setTicker(ctx.getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_launcher);

            // Get settings to show notification
            if (currentSoundSelected.equals(sounds[0])) {
                // In an Android vibrate pattern the first value is a delay and the rest alternate
                // on and off: wait 1 s, buzz 1 s, pause 1 s, buzz 1 s, pause 1 s.
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            } else if (currentSoundSelected.equals(sounds[1])) {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else if (currentSoundSelected.equals(sounds[2])) {
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else {
                // Any value outside the first three entries gets an empty pattern and no sound.
                builder.setVibrate(new long[0]);
                builder.setSound(null);
            }

            // Go to Detail Activity
            Intent detailIntent = new Intent(ctx, DetailActivity.class);
            detailIntent.putExtra("category_name", categoryName);
            detailIntent.putExtra("category_id", String.valueOf(categoryId));
            detailIntent.putExtra("start_from_lef_menu", 1);
            detailIntent.putExtra("position_to_scroll", randomNumber);

            Log.d(LOG_TAG, "categoryId=>" + " " + categoryId);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras each time; after cancelAll below, only the newest notification is left to
            // tap.
            PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
                    detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(contentIntent);

            Notification notification = builder.build();

            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            // The phrase's _id is the notification id, so cancelAll is what clears notifications
            // posted for other phrases.
            notificationManager.notify(phraseId, notification);
        }
    }
}
