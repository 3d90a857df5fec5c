/*
 * Opens SettingsActivity through drawer row 6 and checks that its two rows start at "Vibrate" and
 * "Every day". It then picks option 3 in the sound dialog and option 2 in the interval dialog. For
 * each pick it checks the row's text and the value saved under "sound" or "time_interval", and
 * after the interval change it checks that exactly one alarm remains, repeating every six hours.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import codepro.PreferenceStore;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachRowSavesItsPickAndShowsItAndANewIntervalReschedules() throws Exception {
        Screens.setUpHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap((RecyclerView) main.findViewById(R.id.drawerList), 6);
        SettingsActivity settings = next();
        RecyclerView rows = settings.findViewById(R.id.settings_recyclerview);
        assertEquals("Sound", text(rows, 0, R.id.tv_grammar_title));
        assertEquals("Vibrate", text(rows, 0, R.id.tv_grammar_des));
        assertEquals("Reminder interval", text(rows, 1, R.id.tv_grammar_title));
        assertEquals("Every day", text(rows, 1, R.id.tv_grammar_des));

        // Rows are clicked through getChildAt, so they must already be laid out.
        rows.getChildAt(0).performClick();
        pick(3);
        assertEquals("Silent", text(rows, 0, R.id.tv_grammar_des));
        assertEquals("Silent", new PreferenceStore(settings).getString("sound", ""));

        rows.getChildAt(1).performClick();
        pick(2);
        assertEquals("Every 6 hours", text(rows, 1, R.id.tv_grammar_des));
        assertEquals("Every 6 hours", new PreferenceStore(settings).getString("time_interval", ""));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        // MainActivity had already set the daily alarm, so one alarm here means the new schedule
        // replaced it rather than adding a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // 6 * 60 * 60 * 1000 = 21,600,000 ms.
        assertEquals(6 * 60 * 60 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    /**
     * settle() runs before the dialog is read so that it is showing, and again after the click so
     * the saved value and row text are updated.
     */
    private static void pick(int position) {
        settle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, position, position);
        settle();
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }
}
