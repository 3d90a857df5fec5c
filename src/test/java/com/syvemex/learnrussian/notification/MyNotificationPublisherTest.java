/*
 * Saves each option of R.array.sound_show_notifi as "sound", calls
 * MyNotificationPublisher.onReceive with an empty Intent and checks the posted notification's
 * vibrate pattern and sound against the tables of expected values.
 */
package com.syvemex.learnrussian.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import codepro.PreferenceStore;

import com.syvemex.learnrussian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationPublisherTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void eachSoundSettingGivesItsOwnVibrationAndSound() {
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        // The tables pair with options by index: option 0 vibrates without sound, 1 sounds without
        // vibrating, 2 does both, and 3 has an empty pattern and no sound.
        long[][] vibrations = {pattern, null, pattern, {}};
        Uri[] sounds = {null, Settings.System.DEFAULT_NOTIFICATION_URI, Settings.System.DEFAULT_NOTIFICATION_URI, null};
        String[] options = context.getResources().getStringArray(R.array.sound_show_notifi);
        for (int i = 0; i < options.length; i++) {
            new PreferenceStore(context).putString("sound", options[i]);
            new MyNotificationPublisher().onReceive(context, new Intent());
            // The option text is the assertion message, so a failure names the setting at fault.
            assertArrayEquals(options[i], vibrations[i], posted().vibrate);
            assertEquals(options[i], sounds[i], posted().sound);
        }
    }

    private Notification posted() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification after every call means each onReceive replaces the previous
        // notification rather than adding another.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
