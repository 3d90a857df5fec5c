/*
 * Searches phrases for a word and shows the matches in a RecyclerView. onCreateView opens a
 * PhraseRepository, reads "search_word" from the arguments and starts a WordQueryTask; search()
 * starts another with new text. The task turns cursor rows into Phrase objects in the background,
 * then replaces the adapter on the main thread. Item clicks in the list view play a phrase's sound
 * and expand one row at a time, tracked by selectedView and selectedPosition.
 */
package codepro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.AppController;
import com.syvemex.learnrussian.utils.DecodeUtil;

import java.util.ArrayList;

public class SearchResultFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    private WordQueryTask queryTask;
    private String searchWord;
    private PhraseAdapter wordAdapter;
    private RecyclerView resultRecycler;
    private ListView listView;
    private PhraseRepository database;
    /**
     * The row currently expanded, collapsed when another row is clicked; it is null until the
     * first click.
     */
    private View selectedView = null;
    /**
     * Starts at -1 so that the first click always counts as a new selection.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        listView = rootView.findViewById(R.id.lv);
        listView.setOnItemClickListener(this);

        resultRecycler = rootView.findViewById(R.id.detail_recyclerview);
        resultRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultRecycler.setLayoutManager(layoutManager);

        database = new PhraseRepository(getActivity());
        Bundle bundle = getArguments();
        // Arguments must be set, because getString on a null bundle would throw here.
        searchWord = bundle.getString("search_word");

        if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        queryTask = new WordQueryTask();
        queryTask.execute();
        return rootView;
    }

    public void search(String newText) {
        searchWord = newText;
        // Cancelling first means a slower earlier query cannot overwrite these results, since a
        // cancelled AsyncTask never reaches onPostExecute.
        if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        queryTask = new WordQueryTask();
        queryTask.execute();
    }

    class WordQueryTask extends AsyncTask<Void, Void, ArrayList<Phrase>> {
        @Override
        protected ArrayList<Phrase> doInBackground(Void... voids) {
            return queryWords(voids);
        }

        @Override
        protected void onPostExecute(ArrayList<Phrase> phrases) {
            onWordsLoaded(phrases);
        }

        protected ArrayList<Phrase> queryWords(Void... voids) {
            Phrase phrase = null;
            // The task reads searchWord when it runs, not when it is created, so it uses the text
            // set most recently.
            Cursor cursor = database.searchPhrases(searchWord);
            if (cursor != null && cursor.moveToFirst()) {
                ArrayList<Phrase> words = new ArrayList<>();
                DecodeUtil decodeUtil = new DecodeUtil();
                do {
                    // Each column is looked up by name on every row. The pinyin and russian values
                    // pass through DecodeUtil before use.
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                    String decodedPinyin = decodeUtil.decode(pinyin);
                    String russian = cursor.getString(cursor.getColumnIndex("russian"));
                    String decodedRussian = decodeUtil.decode(russian);
                    // The voice value gets "_f" appended, so a stored "abc" becomes "abc_f".
                    String voice = cursor.getString(cursor.getColumnIndex("voice")) + "_f";
                    int favorite = cursor.getInt(cursor.getColumnIndex("favorite"));
                    phrase = new Phrase(english, voice, decodedRussian, decodedPinyin, favorite, id);
                    words.add(phrase);
                } while (cursor.moveToNext());
                cursor.close();
                return words;
            }
            // Reached when the cursor is null or has no rows. An empty cursor is still closed, and
            // the method returns null instead of an empty list.
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        /**
         * Runs on the main thread. A null or empty result shows an empty list, so no phrases of
         * the previous query stay on screen.
         */
        protected void onWordsLoaded(ArrayList<Phrase> phrases) {
            super.onPostExecute(phrases);

            if (phrases != null && phrases.size() > 0) {
                wordAdapter = new PhraseAdapter(phrases, getActivity(), database);
                resultRecycler.setAdapter(wordAdapter);
            } else {
                ArrayList<Phrase> emptyList = new ArrayList<>();
                wordAdapter = new PhraseAdapter(emptyList, getActivity(), database);
                resultRecycler.setAdapter(wordAdapter);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The sound is keyed on the English text with surrounding whitespace trimmed.
        Phrase phrase = (Phrase) parent.getItemAtPosition(position);
        String name = phrase.getEnglish().trim();
        AppController appController = AppController.getInstance();
        appController.playSound(getActivity(), name);
        RelativeLayout rl = view.findViewById(R.id.rl_hide);
        // Clicking the row that is already selected only replays the sound. A different row is
        // checked, the previously expanded view is collapsed, this row's rl_hide layout is shown,
        // and the adapter is given the new position and redrawn.
        if (selectedPosition != position) {
            listView.setItemChecked(position, true);
            if (selectedView != null) {
                appController.hideLayout(getActivity(), selectedView);
            }
            appController.showLayout(getActivity(), rl);
            selectedPosition = position;
            wordAdapter.setSelectedPosition(position);
            wordAdapter.notifyDataSetChanged();
            selectedView = view;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here means no result can arrive after the view is gone. The repository opened
        // in onCreateView is then closed.
        if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        if(database!=null) {
            database.close();
        }
        super.onDestroyView();
    }
}
