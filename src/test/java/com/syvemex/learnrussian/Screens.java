/*
 * Gives the Robolectric screen tests one host setup and a few shared steps. The steps run the main
 * looper forward in simulated time, open the activity the app started last and tap a list row with
 * real touch events. Tests call setUpHost first. The other helpers rely on the paused main looper
 * they drive.
 */
package com.syvemex.learnrussian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * What the screen tests share: the host's part (tasks, time, media) and a finger's tap.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * AsyncTask work runs where the app starts it; its result still arrives through the main
     * looper. Every voice is a two-second sound to the media player.
     */
    public static void setUpHost() {
        // Runnable::run runs each task on the calling thread, so background work ends before
        // execute returns and only its posted result waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // MediaInfo(2000, 0) gives 2000 ms of length and no preparation delay. The data source is
        // ignored, so every voice ends 2 s of looper time after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * Runs what the main looper has due within the given time: posted work, layout, animations.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * 2000 ms of looper time is as long as one voice, so a sound started before settle has ended
     * once it returns.
     */
    public static void settle() {
        idle(2000);
    }

    /**
     * The activity the app started last, created and shown as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        // Consumes the last started intent; if the app started none, this is null and the next
        // line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * A finger's tap on the list row at position, as the list's touch listeners see it.
     */
    public static void tap(RecyclerView list, int position) {
        // Scrolls first and settles so the row is laid out, because findViewByPosition gives null
        // for a row that isn't.
        list.scrollToPosition(position);
        settle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre of the row in the list's own coordinates, which is what dispatchTouchEvent on
        // the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it counts as a tap and not as a
        // long press or a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
