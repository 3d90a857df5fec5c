/*
 * Base of the three quiz tabs. A subclass builds its view and then calls startQuiz, which wires
 * Next and starts loading phrases in the background. When the load ends on the UI thread, the
 * shuffled list replaces phrases and the subclass's showQuestion shows the first one. nextQuestion
 * moves currentIndex forward and sets current, the field subclasses read when they mark or play
 * the answer.
 */
package codepro;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.DecodeUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * What the Reading, Listening and Speaking tabs share: they load the phrases of the "category_id"
 * argument, or every phrase when it is empty, in random order, and ask about one at a time. Next
 * moves on and starts the list again after the last phrase.
 */
public abstract class QuizFragment extends Fragment {

    protected ArrayList<Phrase> phrases = new ArrayList<>();
    protected Phrase current;
    /**
     * Starts at -1 so the first nextQuestion lands on index 0.
     */
    private int currentIndex = -1;
    private PhraseLoadTask loadTask;

    /**
     * Shows one phrase as a question.
     */
    protected abstract void showQuestion(Phrase phrase);

    /**
     * Hooks up the Next button of the given view and starts loading the phrases.
     */
    protected void startQuiz(View rootView) {
        rootView.findViewById(R.id.btn_quiz_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextQuestion();
            }
        });
        loadTask = new PhraseLoadTask(getActivity());
        // A fragment created without arguments has a null getArguments(), and this call then
        // throws a NullPointerException.
        loadTask.execute(getArguments().getString("category_id"));
    }

    protected void nextQuestion() {
        // Before the load completes, or when it finds no phrases, Next does nothing and current
        // keeps its old value.
        if (phrases.size() > 0) {
            // Wraps around in the same shuffled order. With 5 phrases, index 4 goes to (4 + 1) % 5
            // = 0.
            currentIndex = (currentIndex + 1) % phrases.size();
            current = phrases.get(currentIndex);
            showQuestion(current);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a late onPostExecute from reaching views that are gone; a cancelled
        // AsyncTask gets onCancelled instead of onPostExecute.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Reads the phrases off the UI thread, decoding pinyin and russian as the other screens do.
     */
    class PhraseLoadTask extends AsyncTask<String, Void, ArrayList<Phrase>> {

        private PhraseRepository repository;

        PhraseLoadTask(Context context) {
            repository = new PhraseRepository(context);
        }

        @Override
        protected ArrayList<Phrase> doInBackground(String... categoryIds) {
            ArrayList<Phrase> result = new ArrayList<>();
            Cursor cursor;
            // TextUtils.isEmpty is true for both null and "", so either one selects every phrase.
            if (TextUtils.isEmpty(categoryIds[0])) {
                cursor = repository.getAllPhrases();
            } else {
                cursor = repository.getPhrasesByCategory(categoryIds[0]);
            }
            // A null cursor, or one with no rows, leaves result empty, and nextQuestion then does
            // nothing.
            if (cursor != null && cursor.moveToFirst()) {
                DecodeUtil decodeUtil = new DecodeUtil();
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String pinyin = decodeUtil.decode(cursor.getString(cursor.getColumnIndex("pinyin")));
                    String russian = decodeUtil.decode(cursor.getString(cursor.getColumnIndex("russian")));
                    // Appends _f to the voice column to make the raw resource name that
                    // AppController plays; a stored voice of hello becomes hello_f.
                    String voice = cursor.getString(cursor.getColumnIndex("voice")) + "_f";
                    result.add(new Phrase(english, voice, russian, pinyin, 0, id));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // The list is shuffled once per load, and a load runs each time a tab's view is built.
            Collections.shuffle(result);
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Phrase> result) {
            // currentIndex is kept across loads. If the view is rebuilt, the first question shown
            // is at the old index plus one, wrapped by the size of the new list.
            phrases = result;
            nextQuestion();
        }
    }
}
