/*
 * Robolectric tests of TestActivity, a 20-page ViewPager of TestQuestionFragments. Each fragment's
 * arguments hold "position", "row_true" (the 0-based row of the right answer among four) and
 * "answer1" to "answer4". The helpers find a page's fragment by its position argument and click
 * the right row or a known wrong one. They then read the score texts on page 19 and the mark
 * drawables by their resource id. The tests cover scoring and Retry, scoring after the activity is
 * recreated, and whether all four answers on a page differ.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import codepro.TestQuestionFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * ANSWERS and MARKS are indexed by row 0 to 3, the same numbering as "row_true".
     */
    private static final int[] ANSWERS = {R.id.rb_answer1, R.id.rb_answer2, R.id.rb_answer3, R.id.rb_answer4};
    private static final int[] MARKS = {R.id.iv_answer1, R.id.iv_answer2, R.id.iv_answer3, R.id.iv_answer4};

    @Before
    public void setUp() {
        Screens.setUpHost();
    }

    @Test
    public void finishScoresTheAnswersAndRetryStartsAFreshTest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap((RecyclerView) main.findViewById(R.id.drawerList), 3);
        TestActivity test = next();
        assertEquals(20, ((ViewPager) test.findViewById(R.id.viewpager)).getAdapter().getCount());

        // Two right, one wrong, seventeen left empty.
        answer(test, 0, true);
        answer(test, 1, true);
        answer(test, 2, false);
        // Finish sits on page 19, the last page; settle() lets the score texts update before they
        // are read.
        page(test, 19).findViewById(R.id.btn_finish).performClick();
        settle();

        View last = page(test, 19);
        // 2 correct + 1 failed + 17 empty = 20 pages.
        assertEquals("Correct: 2", text(last, R.id.tv_true));
        assertEquals("Empty: 17", text(last, R.id.tv_empty));
        assertEquals("Failed: 1", text(last, R.id.tv_false));
        assertEquals("Retry", text(last, R.id.btn_finish));
        // The wrong pick is marked false beside the right answer, marked true.
        int rowTrue = fragment(test, 2).getArguments().getInt("row_true");
        assertEquals(R.drawable.ic_true, mark(page(test, 2), MARKS[rowTrue]));
        // The wrong pick made by answer() is row (rowTrue + 1) % 4, so that row must carry the
        // false mark.
        assertEquals(R.drawable.ic_false, mark(page(test, 2), MARKS[(rowTrue + 1) % 4]));

        // After scoring, the same button reads "Retry" and starts a new TestActivity, which next()
        // returns.
        last.findViewById(R.id.btn_finish).performClick();
        TestActivity retried = next();
        page(retried, 19).findViewById(R.id.btn_finish).performClick();
        settle();
        // A fresh test keeps no earlier picks: Finish at once gives 0 correct and 20 empty.
        assertEquals("Correct: 0", text(page(retried, 19), R.id.tv_true));
        assertEquals("Empty: 20", text(page(retried, 19), R.id.tv_empty));
    }

    @Test
    public void aRebuiltResultScreenScoresEachPickByWhetherItIsRight() {
        // Built directly rather than from MainActivity, so the test does not depend on the drawer.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        settle();
        // A wrong pick of the second answer, then Finish with the rest empty.
        int position = 0;
        // Pages whose right answer is row 1 are skipped so that clicking ANSWERS[1] is always
        // wrong; for example, if page 0 has row_true 1, page 1 is used instead.
        while (fragment(controller.get(), position).getArguments().getInt("row_true") == 1) {
            position++;
        }
        page(controller.get(), position).findViewById(ANSWERS[1]).performClick();
        page(controller.get(), 19).findViewById(R.id.btn_finish).performClick();
        settle();

        // Turning the phone rebuilds the pages; Finish on the last one scores the test again.
        controller.recreate();
        settle();
        page(controller.get(), 19).findViewById(R.id.btn_finish).performClick();
        settle();
        // The pick made before recreate() still counts as failed, so picks survive the rebuild and
        // are judged against row_true.
        assertEquals("Correct: 0", text(page(controller.get(), 19), R.id.tv_true));
        assertEquals("Failed: 1", text(page(controller.get(), 19), R.id.tv_false));
    }

    @Test
    public void everyQuestionOffersFourDifferentAnswers() {
        // Each test asks 20 of the 100 phrases in a new order, so ten tests reach most of them.
        for (int run = 0; run < 10; run++) {
            TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
            settle();
            for (int position = 0; position < 20; position++) {
                Bundle arguments = fragment(test, position).getArguments();
                Set<String> answers = new HashSet<>(Arrays.asList(arguments.getString("answer1"),
                        arguments.getString("answer2"), arguments.getString("answer3"), arguments.getString("answer4")));
                // The set drops duplicates, so size 4 means all four answers differ.
                assertEquals(4, answers.size());
            }
        }
    }

    private static void answer(TestActivity test, int position, boolean right) {
        Fragment fragment = fragment(test, position);
        int rowTrue = fragment.getArguments().getInt("row_true");
        // For example, rowTrue 3 gives row 3 when right and row 0 when wrong.
        int row = right ? rowTrue : (rowTrue + 1) % 4;
        fragment.getView().findViewById(ANSWERS[row]).performClick();
    }

    private static View page(TestActivity test, int position) {
        return fragment(test, position).getView();
    }

    /**
     * Returns null when no fragment with that position exists; if several match, the last one
     * wins.
     */
    private static Fragment fragment(TestActivity test, int position) {
        Fragment found = null;
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TestQuestionFragment && fragment.getArguments().getInt("position") == position) {
                found = fragment;
            }
        }
        return found;
    }

    private static int mark(View page, int id) {
        // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from, for
        // comparison with R.drawable ids.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
