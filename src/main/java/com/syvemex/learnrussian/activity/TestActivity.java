/*
 * Runs a 20-question multiple-choice test built from the phrase table. WordLoadTask reads and
 * decodes every phrase off the main thread and records up to 900 row positions in shuffledIndexes.
 * Its onPostExecute starts QuestionBuildTask, which shuffles those positions, builds the questions
 * and installs a QuestionPagerAdapter with one tab per question. Fragments report choices through
 * onAnswerSelected and the end of the test through onFinish. onFinish totals the stored answers,
 * writes the totals into every question and broadcasts ACTION_SHOW_RESULT. onDestroy cancels
 * whichever task is still running.
 */
package com.syvemex.learnrussian.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import codepro.AnswerStore;
import codepro.Phrase;
import codepro.PhraseRepository;
import codepro.QuestionItem;
import codepro.QuestionPagerAdapter;
import codepro.TestQuestionFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.AppController;
import com.syvemex.learnrussian.utils.DecodeUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TestActivity extends AppCompatActivity implements TestQuestionFragment.FinishListener,
        TestQuestionFragment.AnswerListener {

    private PhraseRepository dbHelper;
    private WordLoadTask wordLoadTask;
    private QuestionBuildTask mQuestionBuildTask;
    /**
     * Shared with pagerAdapter. onAnswerSelected and onFinish write into these same items after
     * the pages are built.
     */
    private ArrayList<QuestionItem> questions;
    /**
     * Tab titles "1" to "20", one per question, in the same order as questions.
     */
    private ArrayList<String> questionNumbers;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Filled by WordLoadTask and shuffled by QuestionBuildTask. Only its first 20 entries become
     * questions.
     */
    private ArrayList<Integer> shuffledIndexes;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    private FirebaseAnalytics firebaseAnalytics;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        dbHelper = new PhraseRepository(this);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.test_progressbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_test_test));

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        // Cancels an unfinished earlier load before starting a new one, so only one WordLoadTask
        // goes on to start QuestionBuildTask.
        if (wordLoadTask != null && wordLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            wordLoadTask.cancel(true);
        wordLoadTask = new WordLoadTask();
        wordLoadTask.execute();

        // A limit of 20 matches the 20 question pages, so every page stays alive and keeps its
        // state while the user swipes.
        viewPager.setOffscreenPageLimit(20);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AppController.getInstance().showBannerAd(this, findViewById(R.id.adView_test));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Answers are read from AnswerStore keyed by the question index as a string, with -1 returned
     * when nothing was stored. Only the values 1 and -1 are added into the two totals; any other
     * value is not counted.
     */
    @Override public void onFinish() {
        if (viewPager != null) {
            AnswerStore answerStore = new AnswerStore(this);
            int markCorrect = 0, markEmpty = 0;
            for (int i = 0; i < this.questions.size(); i++) {
                int answer = answerStore.getAnswer(i + "", -1);
                if (answer == 1)
                    markCorrect += answer;
                else if (answer == -1)
                    markEmpty += answer;
            }

            // Every question gets the same totals, so any page can read the result from its own
            // item.
            for (int i = 0; i < this.questions.size(); i++) {
                this.questions.get(i).setCorrectCount(markCorrect);
                this.questions.get(i).setEmptyCount(markEmpty);
            }
            Log.d("TestActivity: ", "markCorrect: " + markCorrect);
            Log.d("TestActivity: ", "markEmpty: " + markEmpty);

            // Returns to page one and notifies the adapter. It then broadcasts ACTION_SHOW_RESULT
            // for the question pages and retitles the toolbar.
            viewPager.setCurrentItem(0);
            pagerAdapter.notifyDataSetChanged();

            Intent refreshIntent = new Intent();
            refreshIntent.setAction("com.syvemex.learnrussian.fragment.ACTION_SHOW_RESULT");
            sendBroadcast(refreshIntent);

            getSupportActionBar().setTitle(getString(R.string.result));
        }
    }

    /**
     * questionIndex is a position in questions, so it is only valid (0 to 19) after
     * QuestionBuildTask has finished.
     */
    @Override public void onAnswerSelected(int questionIndex, int answerIndex) {
        questions.get(questionIndex).setSelectedAnswer(answerIndex);
    }

    /**
     * Both tasks use this activity's views and fields. A cancelled AsyncTask gets onCancelled
     * instead of onPostExecute, so no adapter is installed on a destroyed screen.
     */
    @Override protected void onDestroy() {
        if (wordLoadTask != null && wordLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            wordLoadTask.cancel(true);
        if (mQuestionBuildTask != null && mQuestionBuildTask.getStatus() != AsyncTask.Status.FINISHED)
            mQuestionBuildTask.cancel(true);
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private class WordLoadTask extends AsyncTask<Void, Integer, ArrayList<Phrase>> {

        @Override protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Walks the cursor from its first row. The pinyin and russian columns pass through
         * DecodeUtil, and the voice name gets "_f" appended. It returns null when the cursor is
         * null or has no rows, and onPostExecute then skips building questions.
         */
        @Override protected ArrayList<Phrase> doInBackground(Void... params) {
            ArrayList<Phrase> result = new ArrayList<>();

            // Reset on the worker thread. QuestionBuildTask reads it only after this task is done,
            // because it is started from this task's onPostExecute.
            shuffledIndexes = new ArrayList<>();

            Cursor cursor = dbHelper.getAllPhrases();
            if (cursor != null && cursor.moveToFirst()) {
                DecodeUtil decodeUtil = new DecodeUtil();
                int j = 0;
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String pinyin = decodeUtil.decode(cursor.getString(cursor.getColumnIndex("pinyin")));
                    String russian = decodeUtil.decode(cursor.getString(cursor.getColumnIndex("russian")));
                    String voice = cursor.getString(cursor.getColumnIndex("voice")) + "_f";

                    Phrase phrase = new Phrase(english, voice, russian, pinyin, 1, id);
                    result.add(phrase);

                    // Only the first 900 rows get an index, so questions are drawn from rows 0 to
                    // 899 even when the table is larger. A 50-row table gives the indexes 0 to 49.
                    if (j < 900) {
                        shuffledIndexes.add(j);
                        j++;
                    }
                } while (cursor.moveToNext());

                cursor.close();

                return result;
            }
            if (cursor != null) {
                cursor.close();
            }

            return null;
        }

        /**
         * Runs on the main thread. A new QuestionBuildTask starts only for a non-empty result,
         * after any build still running has been cancelled.
         */
        @Override protected void onPostExecute(ArrayList<Phrase> result) {
            super.onPostExecute(result);

            if (result != null && result.size() > 0) {
                if (mQuestionBuildTask != null && mQuestionBuildTask.getStatus() != AsyncTask.Status.FINISHED)
                    mQuestionBuildTask.cancel(true);
                mQuestionBuildTask = new QuestionBuildTask();
                mQuestionBuildTask.execute(result);
            }
        }
    }

    private class QuestionBuildTask extends AsyncTask<ArrayList<Phrase>, Void, Void> {

        @Override protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Builds one QuestionItem for each i from 0 to 19 from the first 20 shuffled positions.
         * The positions are distinct, so no phrase is asked twice in one test.
         */
        @Override protected Void doInBackground(ArrayList<Phrase>... params) {
            questions = new ArrayList<>();
            // Shuffling in place changes which rows become questions on each run.
            Collections.shuffle(shuffledIndexes);
            questionNumbers = new ArrayList<>();

            ArrayList<Phrase> phrases = params[0];
            for (int i = 0; i < 20; i++) {
                questionNumbers.add(String.valueOf(i + 1));
                int shuffledIndex = shuffledIndexes.get(i);
                // Wrong answers are taken from fixed offsets of the chosen phrase
                int otherIndex1 = (shuffledIndex + 9) % phrases.size();
                // Example: shuffledIndex 80 of 100 phrases gives wrong answers at 89, 9 and 19.
                // The offsets wrap, so none is the chosen phrase while there are more than 39 rows.
                int otherIndex2 = (shuffledIndex + 29) % phrases.size();
                int otherIndex3 = (shuffledIndex + 39) % phrases.size();
                String question = "", answer = "", optionA = "", optionB = "", optionC = "", optionD = "";
                // A new Random is made for each question. answerPosition, from 0 to 3, picks the
                // option slot that holds the chosen phrase.
                Random rand = new Random();
                int answerPosition = rand.nextInt(4);
                // pinyinQuestion is drawn again for every i, so each question has its own 1 in 20
                // chance of showing the pinyin prompt with English options. Otherwise the English
                // prompt is shown with options from getRussian.
                int pinyinQuestion = rand.nextInt(20);
                if (i == pinyinQuestion) {
                    question = phrases.get(shuffledIndex).getPinyin();
                    answer = phrases.get(shuffledIndex).getRussian();
                    // The chosen phrase goes into the slot named by answerPosition, and the wrong
                    // answer normally in that slot moves to option A. For answerPosition 2 the
                    // options are A = otherIndex2, B = otherIndex1, C = the chosen phrase and D =
                    // otherIndex3.
                    if (answerPosition == 0) {
                        optionA = phrases.get(shuffledIndex).getEnglish();
                        optionB = phrases.get(otherIndex1).getEnglish();
                        optionC = phrases.get(otherIndex2).getEnglish();
                        optionD = phrases.get(otherIndex3).getEnglish();
                    } else if (answerPosition == 1) {
                        optionA = phrases.get(otherIndex1).getEnglish();
                        optionB = phrases.get(shuffledIndex).getEnglish();
                        optionC = phrases.get(otherIndex2).getEnglish();
                        optionD = phrases.get(otherIndex3).getEnglish();
                    } else if (answerPosition == 2) {
                        optionA = phrases.get(otherIndex2).getEnglish();
                        optionB = phrases.get(otherIndex1).getEnglish();
                        optionC = phrases.get(shuffledIndex).getEnglish();
                        optionD = phrases.get(otherIndex3).getEnglish();
                    } else if (answerPosition == 3) {
                        optionA = phrases.get(otherIndex3).getEnglish();
                        optionB = phrases.get(otherIndex1).getEnglish();
                        optionC = phrases.get(otherIndex2).getEnglish();
                        optionD = phrases.get(shuffledIndex).getEnglish();
                    }
                } else {
                    question = phrases.get(shuffledIndex).getEnglish();
                    answer = phrases.get(shuffledIndex).getPinyin();
                    if (answerPosition == 0) {
                        optionA = phrases.get(shuffledIndex).getRussian();
                        optionB = phrases.get(otherIndex1).getRussian();
                        optionC = phrases.get(otherIndex2).getRussian();
                        optionD = phrases.get(otherIndex3).getRussian();
                    } else if (answerPosition == 1) {
                        optionA = phrases.get(otherIndex1).getRussian();
                        optionB = phrases.get(shuffledIndex).getRussian();
                        optionC = phrases.get(otherIndex2).getRussian();
                        optionD = phrases.get(otherIndex3).getRussian();
                    } else if (answerPosition == 2) {
                        optionA = phrases.get(otherIndex2).getRussian();
                        optionB = phrases.get(otherIndex1).getRussian();
                        optionC = phrases.get(shuffledIndex).getRussian();
                        optionD = phrases.get(otherIndex3).getRussian();
                    } else if (answerPosition == 3) {
                        optionA = phrases.get(otherIndex3).getRussian();
                        optionB = phrases.get(otherIndex1).getRussian();
                        optionC = phrases.get(otherIndex2).getRussian();
                        optionD = phrases.get(shuffledIndex).getRussian();
                    }
                }

                // answerPosition is stored as the position of the chosen phrase among options A to
                // D.
                QuestionItem questionItem = new QuestionItem(question, answer, optionA, optionB, optionC, optionD,
                        answerPosition, -1,0,0);
                questions.add(questionItem);
            }

            return null;
        }

        /**
         * Runs on the main thread once all 20 items exist. The tab titles come from
         * questionNumbers, and the progress bar that both tasks show is hidden only here.
         */
        @Override protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
                    questionNumbers, questions);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            progressBar.setVisibility(View.GONE);
        }
    }
}
