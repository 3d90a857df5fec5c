/*
 * Robolectric tests of MainActivity, each built fresh after Screens.setUpHost(). They check four
 * things: the category grid matches the categories PhraseRepository returns; a daily repeating
 * alarm is set on first launch but not when a "time_interval" preference already exists; the
 * toolbar search puts a SearchResultFragment in container_body, requeries it as the text changes
 * and removes it on collapse; and the drawer rows start the expected dictionary, store, share and
 * more-apps intents. The static helpers at the end read Robolectric shadows of the application,
 * the alarm manager and the close guard.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import codepro.PhraseRepository;
import codepro.PreferenceStore;
import codepro.SearchResultFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Screens.setUpHost();
    }

    @Test
    public void gridShowsTheCategoriesOfTheDatabaseAndSchedulesTheReminder() {
        // ActivityController.setup() runs the whole launch (create, start, resume and making it
        // visible), so the grid and alarm exist before settle().
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        RecyclerView grid = activity.findViewById(R.id.main_recyclerview);
        List<String> expected = new ArrayList<>();
        // The expected names come from the same repository the activity reads, so the test follows
        // the database rather than a fixed list.
        Cursor cursor = new PhraseRepository(activity).getCategories();
        while (cursor.moveToNext()) {
            expected.add(cursor.getString(cursor.getColumnIndex("english")));
        }
        cursor.close();
        // Pinning 20 keeps the loop below from passing vacuously on an empty database.
        assertEquals(20, expected.size());
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        // Only rows already laid out are compared, since getChildCount counts attached views; the
        // full item count is checked on the line above.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_main_item_name);
            assertEquals(expected.get(i), name.getText().toString());
        }

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, a repeat of one day.
        assertEquals(24 * 60 * 60 * 1000L, shadowOf(alarms()).getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void searchBoxListsPhrasesHoldingTheTextRequeriesEmptiesOnNoMatchAndCollapsingGoesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView box = (SearchView) item.getActionView();
        // Leak reports are counted before any query, so leaks from start-up don't affect the
        // comparison after the queries.
        int openCursors = openCursors();

        // With submit false only the text-change callback fires, so results must follow typing
        // without a submit.
        box.setQuery("good", false);
        settle();
        // The fragment is fetched once and reused below, so later queries must refill this same
        // fragment rather than replace it.
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(results instanceof SearchResultFragment);
        // "good" also matches "Goodbye", so matching is by contained text, not whole words.
        assertEnglish(results, "Good morning", "Good evening", "Goodbye");

        box.setQuery("thank", false);
        settle();
        // "Fine, thanks" matches "thank" in the middle, and "Thank you" matches despite the
        // capital, so matching ignores case.
        assertEnglish(results, "Thank you", "Fine, thanks");

        box.setQuery("xyzzy", false);
        settle();
        // No arguments means the list must hold zero items.
        assertEnglish(results);
        // Each query's cursor is closed once read, whether it held rows or none.
        assertEquals(openCursors, openCursors());

        item.collapseActionView();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    /**
     * Counts close-guard reports that name Cursor.close, that is, cursors released without being
     * closed.
     */
    private static int openCursors() {
        int open = 0;
        for (Throwable guard : ShadowCloseGuard.getErrors()) {
            if (guard.getMessage().contains("Cursor.close")) {
                open++;
            }
        }
        return open;
    }

    /**
     * Counts are compared first; each expected row is then read by position. findViewByPosition
     * gives null for a row that is not laid out, so this only suits short lists.
     */
    private static void assertEnglish(Fragment results, String... english) {
        RecyclerView list = results.getView().findViewById(R.id.detail_recyclerview);
        assertEquals(english.length, list.getAdapter().getItemCount());
        for (int i = 0; i < english.length; i++) {
            TextView text = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_item_detail);
            assertEquals(english[i], text.getText().toString());
        }
    }

    @Test
    public void reminderIsNotRescheduledOnceAnIntervalIsSet() {
        // The interval is saved before the activity is built, so its start-up already sees a
        // chosen interval.
        new PreferenceStore(RuntimeEnvironment.getApplication()).putString("time_interval", "Every 6 hours");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Null means no alarm was scheduled at all.
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
    }

    @Test
    public void dictionaryRowOffersTheStoreWithNoneInstalledAndLaunchesTheInstalledOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView drawer = activity.findViewById(R.id.drawerList);

        // Row 5 is the dictionary row; with no dictionary app installed it opens a list dialog
        // whose item 1 leads to the store page.
        tap(drawer, 5);
        ListView apps = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("GoldenDict", apps.getItemAtPosition(1));
        apps.performItemClick(null, 1, 1);
        assertEquals("market://details?id=mobi.goldendict.android", nextStarted().getDataString());

        // Registering a MAIN/LAUNCHER activity makes the package manager report the app as
        // launchable, so the second tap starts it instead of offering the store.
        ComponentName dictionary = new ComponentName("mobi.goldendict.android", "mobi.goldendict.android.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(dictionary);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(dictionary, launcher);
        tap(drawer, 5);
        assertEquals(dictionary, nextStarted().getComponent());
    }

    @Test
    public void rateShareAndMoreAppsRowsOpenTheirStorePages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView drawer = activity.findViewById(R.id.drawerList);
        String link = "https://play.google.com/store/apps/details?id=com.syvemex.learnrussian";

        tap(drawer, 7);
        // The title is read after the tap to confirm that position 7 really is the row being
        // tested.
        assertEquals("Rate this app", rowTitle(drawer, 7));
        assertEquals("market://details?id=com.syvemex.learnrussian", nextStarted().getDataString());

        tap(drawer, 8);
        assertEquals("Share", rowTitle(drawer, 8));
        // The chooser carries the real SEND intent in EXTRA_INTENT, which is unwrapped to check
        // the shared link.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        tap(drawer, 9);
        assertEquals("More apps", rowTitle(drawer, 9));
        assertEquals("market://search?q=pub:Syvemex", nextStarted().getDataString());
    }

    private static String rowTitle(RecyclerView drawer, int position) {
        View row = drawer.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tv_nav_title)).getText().toString();
    }

    /**
     * Each call removes and returns the oldest started intent, so calls must match the order of
     * taps.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }
}
