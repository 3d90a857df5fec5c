/*
 * Tests the two ways into QuizActivity from the drawer, each starting from a MainActivity built in
 * setUp. Row 1 leads through TestTopicActivity, where topic position 2 opens a quiz titled
 * "Courtesy" over category "3". Row 2 opens a random quiz over all phrases. Both tests press Next
 * on the ReadingFragment and compare the set of Russian texts shown with the set PhraseRepository
 * holds.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import codepro.PhraseRepository;
import codepro.ReadingFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Screens.setUpHost();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void testByTopicOpensTheQuizOfTheTappedCategory() throws Exception {
        tap((RecyclerView) main.findViewById(R.id.drawerList), 1);
        TestTopicActivity topics = next();
        tap((RecyclerView) topics.findViewById(R.id.test_topic_recyclerview), 2);
        QuizActivity quiz = next();

        assertEquals("Courtesy", quiz.getSupportActionBar().getTitle());
        // Set equality over five questions means every phrase of category "3" appears within five
        // presses, whatever their order.
        assertEquals(russian(new PhraseRepository(main), "3"), asked(quiz, 5));
    }

    @Test
    public void randomQuizAsksAboutEveryPhrase() throws Exception {
        tap((RecyclerView) main.findViewById(R.id.drawerList), 2);
        QuizActivity quiz = next();

        assertEquals(main.getString(R.string.item_nav_test_random), quiz.getSupportActionBar().getTitle());
        // An empty id makes russian() read every phrase; after 100 presses each phrase must have
        // been asked at least once and nothing else asked.
        assertEquals(russian(new PhraseRepository(main), ""), asked(quiz, 100));
    }

    /**
     * The Russian texts the Reading tab shows over the given number of questions.
     */
    private static Set<String> asked(QuizActivity quiz, int questions) {
        // The exact class is compared, so subclasses of ReadingFragment don't match; if several
        // match, the last one wins.
        Fragment reading = null;
        for (Fragment fragment : quiz.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == ReadingFragment.class) {
                reading = fragment;
            }
        }
        Set<String> asked = new HashSet<>();
        // The question view is looked up once, so this relies on Next updating the same TextView
        // in place.
        TextView question = reading.getView().findViewById(R.id.tv_quiz_question);
        for (int i = 0; i < questions; i++) {
            // Text is read before each click, so the first question counts and the one shown after
            // the last click does not.
            asked.add(question.getText().toString());
            reading.getView().findViewById(R.id.btn_quiz_next).performClick();
        }
        return asked;
    }

    private static Set<String> russian(PhraseRepository repository, String categoryId) {
        Cursor cursor = categoryId.isEmpty() ? repository.getAllPhrases() : repository.getPhrasesByCategory(categoryId);
        Set<String> texts = new HashSet<>();
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(cursor.getColumnIndex("russian")));
        }
        cursor.close();
        return texts;
    }
}
