/*
 * Tests DetailActivity under Robolectric: listing a category's phrases as cards, playing one voice
 * or all of them in turn, starring phrases into favorites, copying a text on long press, searching
 * and filtering. Activities are opened either from MainActivity by a tap and then taken with next,
 * or directly through intent with a category id and a mode. Voices are checked through the
 * resource name of the static player's source. Cards are found through the list's layout manager,
 * which only knows rows that are laid out. All timing runs on Screens' simulated time, where a
 * voice lasts 2 s.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.idle;
import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import codepro.PhraseAdapter;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;
import com.syvemex.learnrussian.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.setUpHost();
    }

    @Test
    public void gridCellListsItsPhrasesAndACardPlaysItsVoice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Grid position 4 is the Numbers category, which lists five phrases.
        tap((RecyclerView) main.findViewById(R.id.main_recyclerview), 4);
        DetailActivity detail = next();

        assertEquals("Numbers", detail.getSupportActionBar().getTitle());
        assertEquals(5, list(detail).getAdapter().getItemCount());
        View card = card(detail, 2);
        assertEquals("Three", text(card, R.id.tv_item_detail));
        assertEquals("Три", text(card, R.id.tv_item_detail_chinese));
        assertEquals("Tri", text(card, R.id.tv_item_detail_spell));
        // A click on a card plays its voice at once, with no looper time needed.
        card.performClick();
        assertEquals("phrase_023_f", playing());
    }

    @Test
    public void playAllPlaysEachVoiceInTurnOnItsHighlightedCardLoopsAndPauses() {
        DetailActivity detail = open("1", -1);
        FloatingActionButton play = detail.findViewById(R.id.fab);
        play.performClick();
        // 600 ms lets the first card light up, which happens half a second after its voice starts.
        idle(600);
        for (int i = 0; i <= 5; i++) {
            // index wraps with i % 5, so i = 5 checks the first voice again and proves play starts
            // over after the fifth voice.
            int index = i % 5;
            // For example, index 0 gives phrase_001_f.
            assertEquals(String.format("phrase_%03d_f", index + 1), playing());
            for (int position = 0; position < 5; position++) {
                CardView card = (CardView) list(detail).getLayoutManager().findViewByPosition(position);
                // Cards off screen are null and skipped. Each card on screen must be gray1 if it
                // is the playing one and white otherwise.
                if (card != null) {
                    int color = position == index ? R.color.gray1 : R.color.white;
                    assertEquals(context.getColor(color), card.getCardBackgroundColor().getDefaultColor());
                }
            }
            // When the voice ends the next one starts; its card lights up half a second later.
            MediaPlayer player = AppController.getMediaPlayer();
            // Each voice gets a new player object, so a changed reference marks the next start.
            // The loop waits at most 50 times 100 ms, which is 5 s.
            for (int wait = 0; wait < 50 && AppController.getMediaPlayer() == player; wait++) {
                idle(100);
            }
            idle(600);
        }

        // After the loop the second voice is playing. The click pauses it, and 5 s later the
        // player still holds phrase_002_f, so play did not move on.
        play.performClick();
        assertFalse(AppController.getMediaPlayer().isPlaying());
        idle(5000);
        assertEquals("phrase_002_f", playing());
    }

    @Test
    public void pauseOrBackBetweenTwoVoicesEndsPlayAll() {
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent("1", -1)).setup();
        settle();
        FloatingActionButton play = controller.get().findViewById(R.id.fab);
        play.performClick();
        // The first voice ends at 2 s; the next is due 1.2 s later.
        idle(2500);
        // Pausing inside the 1.2 s gap must cancel the pending start: the player stays the same
        // object through 5 s.
        play.performClick();
        MediaPlayer paused = AppController.getMediaPlayer();
        idle(5000);
        assertSame(paused, AppController.getMediaPlayer());

        play.performClick();
        idle(2500);
        // Tearing the activity down inside the same gap must cancel the pending start as well.
        controller.pause().stop().destroy();
        MediaPlayer closed = AppController.getMediaPlayer();
        idle(5000);
        assertSame(closed, AppController.getMediaPlayer());
    }

    @Test
    public void cardsFillTheListsWidth() {
        DetailActivity detail = open("1", -1);
        RecyclerView list = list(detail);
        // Only laid-out children are checked, taking positions 0 up to the child count.
        for (int position = 0; position < list.getChildCount(); position++) {
            assertEquals(list.getWidth(), card(detail, position).getWidth());
        }
    }

    @Test
    public void starIsStoredListedInFavoritesAndRemovedByUnstarring() throws Exception {
        // The first card of category 3 is Thank you, the phrase the favorites list shows later.
        DetailActivity detail = open("3", -1);
        star(detail, 0).performClick();
        // A tap on the card before the list lays out again is let go.
        card(detail, 0).performClick();
        settle();
        assertEquals(R.drawable.ic_action_favorite_active, shadowOf(star(detail, 0).getDrawable()).getCreatedFromResId());

        // A freshly built activity shows the star too, so it was stored and not only drawn.
        DetailActivity rebuilt = open("3", -1);
        assertEquals(R.drawable.ic_action_favorite_active, shadowOf(star(rebuilt, 0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_action_favorite, shadowOf(star(rebuilt, 1).getDrawable()).getCreatedFromResId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        // Drawer row 0 opens the favorites list.
        tap(drawer, 0);
        DetailActivity favorites = next();
        assertEquals(1, list(favorites).getAdapter().getItemCount());
        assertEquals("Thank you", text(card(favorites, 0), R.id.tv_item_detail));

        // After unstarring the only favorite, a newly opened favorites list gets no adapter at all
        // rather than an empty one.
        star(favorites, 0).performClick();
        tap(drawer, 0);
        assertNull(list(next()).getAdapter());
    }

    @Test
    public void longPressOffersTheThreeTextsAndCopiesThePick() {
        DetailActivity detail = open("1", -1);
        // A long press on the second card of category 1 offers English, Russian and pinyin, in
        // that order.
        card(detail, 1).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList("Hi", "Привет", "Privet"),
                Arrays.asList(items.getItemAtPosition(0), items.getItemAtPosition(1), items.getItemAtPosition(2)));

        // Position 1 is the Russian text; it is copied to the clipboard and shown as a toast.
        items.performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Привет", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Привет", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchBoxOnTheDetailToolbarListsMatchingPhrases() {
        DetailActivity detail = open("1", -1);
        MenuItem item = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the item and setting a query without submitting is enough. The results appear
        // in the fragment inside container_body, not in the activity's own list.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("metro", false);
        settle();

        RecyclerView results = detail.getSupportFragmentManager().findFragmentById(R.id.container_body).getView()
                .findViewById(R.id.detail_recyclerview);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Where is the metro?", text(results.getChildAt(0), R.id.tv_item_detail));
    }

    @Test
    public void filterListsPrefixMatchesFirstAndEmptyTextRestoresTheList() throws Exception {
        DetailActivity detail = open("8", -1);
        PhraseAdapter adapter = (PhraseAdapter) list(detail).getAdapter();

        // Upper-case IS still matches, so case is ignored. The row that starts with the text comes
        // before the row that only contains it.
        filter(adapter, "IS");
        assertEquals(2, adapter.getItemCount());
        assertEquals("Is it far?", text(card(detail, 0), R.id.tv_item_detail));
        assertEquals("Where is the metro?", text(card(detail, 1), R.id.tv_item_detail));

        // No match keeps the rows shown.
        filter(adapter, "xyz");
        assertEquals(2, adapter.getItemCount());

        // Empty text brings back all five rows in their first order.
        filter(adapter, "");
        assertEquals(5, adapter.getItemCount());
        assertEquals("Where is the metro?", text(card(detail, 0), R.id.tv_item_detail));
    }

    private DetailActivity open(String categoryId, int mode) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent(categoryId, mode)).setup().get();
        settle();
        return detail;
    }

    private Intent intent(String categoryId, int mode) {
        return new Intent(context, DetailActivity.class)
                .putExtra("category_name", "")
                .putExtra("category_id", categoryId)
                .putExtra("start_from_lef_menu", mode);
    }

    /**
     * Filtering runs off the main thread and posts its results back. The helper therefore waits in
     * real time, draining 10 ms of looper time per try, until the listener fires or 200 tries
     * pass. settle then lets the list lay out the new rows.
     */
    private static void filter(PhraseAdapter adapter, String text) throws InterruptedException {
        // A one-element array lets the lambda set the flag, because a lambda can only capture
        // effectively final locals.
        final boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            idle(10);
        }
        settle();
    }

    private static RecyclerView list(DetailActivity detail) {
        return detail.findViewById(R.id.detail_recyclerview);
    }

    /**
     * Gives null for a position that is not laid out; callers use it only for cards on screen.
     */
    private static View card(DetailActivity detail, int position) {
        return list(detail).getLayoutManager().findViewByPosition(position);
    }

    private static ImageView star(DetailActivity detail, int position) {
        return card(detail, position).findViewById(R.id.iv_item_detail);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * For example, this returns phrase_002_f while the second voice of category 1 plays.
     */
    private String playing() {
        return context.getResources().getResourceEntryName(shadowOf(AppController.getMediaPlayer()).getSourceResId());
    }
}
