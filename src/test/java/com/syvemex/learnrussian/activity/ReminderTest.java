/*
 * One end-to-end run of the reminder. MainActivity schedules the alarm and the test fires its
 * PendingIntent. It then reads the posted notification's English title and Russian text and fires
 * the notification's content intent. The DetailActivity that opens must show that phrase at its
 * "position_to_scroll" and mark it blinking.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reminder from the alarm MainActivity sets to the phrase it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void alarmPostsAPhraseWhoseTapOpensItsCategoryScrolledToItBlinking() throws Exception {
        Screens.setUpHost();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // operation is the alarm's PendingIntent; send() delivers it as the system would when the
        // alarm goes off.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        settle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        String english = notification.extras.getString(Notification.EXTRA_TITLE);
        // getCharSequence is used because Bundle.getString gives null when the stored text is not
        // a plain String.
        String russian = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        notification.contentIntent.send();
        DetailActivity detail = next();

        // The default of -1 makes findViewByPosition return null, so a missing extra fails the
        // test at the card lookup.
        int position = detail.getIntent().getIntExtra("position_to_scroll", -1);
        View card = ((RecyclerView) detail.findViewById(R.id.detail_recyclerview)).getLayoutManager()
                .findViewByPosition(position);
        assertEquals(english, ((TextView) card.findViewById(R.id.tv_item_detail)).getText().toString());
        // The Russian text sits in the view with id tv_item_detail_chinese.
        assertEquals(russian, ((TextView) card.findViewById(R.id.tv_item_detail_chinese)).getText().toString());
        assertTrue(detail.words.get(position).isBlinking());
    }
}
