/*
 * Shows the phrases of one category, or the favorites, in a list, and can play their audio one
 * after another. onCreate reads the launch extras, opens a PhraseRepository and starts
 * WordLoadTask. That task reads rows on a background thread and hands the built Phrase list to
 * showWords on the main thread. showWords installs the adapter and copies the same Phrase objects
 * into words, which the play button walks through with playCurrentWord, moving currentIndex and
 * the highlighted row. The playing flag is shared by the button, the delayed callbacks and
 * onDestroy, and clearing it stops the playback chain.
 */
package com.syvemex.learnrussian.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import codepro.Phrase;
import codepro.PhraseAdapter;
import codepro.PhraseRepository;
import codepro.SearchResultFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.LinearLayoutManagerWithSmoothScroller;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.utils.AppController;
import com.syvemex.learnrussian.utils.DecodeUtil;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity {

    public static final String TAG = DetailActivity.class.getName();
    private PhraseRepository database;
    /**
     * Launch mode from the "start_from_lef_menu" extra: -1 and 1 load a category and 2 loads the
     * favorites. Mode 1 also triggers the initial scroll and makes Up and Back restart
     * MainActivity.
     */
    private int startFromMenu;
    private String categoryId;
    private FirebaseAnalytics analytics;
    /**
     * Row to scroll to and mark selected once the list appears; it is used only in mode 1 and must
     * be a valid index into the loaded list.
     */
    private int scrollToPosition;
    private WordLoadTask wordLoadTask;
    private MyRecyclerView recyclerView;
    private PhraseAdapter adapter;
    private AppController appController;
    /**
     * Playback list; it holds the same Phrase objects given to the adapter, so flags set on them
     * here show up in the list rows.
     */
    ArrayList<Phrase> words;
    private FloatingActionButton fab;
    /**
     * True while sequential playback should continue; each delayed step checks it before starting
     * the next word.
     */
    private boolean playing = false;
    /**
     * Index into words of the word to play; starts at 0 and wraps back to 0 after the last word.
     */
    private int currentIndex;
    private int selectedPosition = -1;
    private View currentView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        analytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        words = new ArrayList<>();
        fab = findViewById(R.id.fab);
        // Toggles sequential playback. Pausing leaves currentIndex unchanged, so pressing play
        // again starts with the word at that index.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    //already playing, pause it, then change button icon
                    playing = false;
                    fab.setImageResource(R.drawable.ic_play);
                    AppController.getInstance().pauseSound();
                } else {
                    //not playing, start playing, then change button icon
                    playing = true;
                    fab.setImageResource(R.drawable.ic_pause);
                    playCurrentWord();
                }
            }
        });

        recyclerView = findViewById(R.id.detail_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        recyclerView.setLayoutManager(layoutManager);
        // The repository and the load task are created only when extras are present; without them
        // words stays empty and the play button has nothing to play.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("category_id");
            Log.d(TAG, "mIdCategory=> " + categoryId);
            // getInt returns 0 when the key is missing, and 0 is a mode that neither loading
            // branch accepts.
            startFromMenu = bundle.getInt("start_from_lef_menu");
            scrollToPosition = bundle.getInt("position_to_scroll");
            String title = bundle.getString("category_name");
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(title);
            // The repository is also handed to the adapter, and it stays open until onDestroy
            // closes it.
            database = new PhraseRepository(this);
            if (wordLoadTask != null && wordLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                wordLoadTask.cancel(true);
            }
            wordLoadTask = new WordLoadTask();
            wordLoadTask.execute();
        }

        appController = AppController.getInstance();
        AdView adView = findViewById(R.id.adView_detail);
        appController.loadBannerAd(this, adView);
    }

    /**
     * Plays words[currentIndex] and chains itself. When the sound completes, currentIndex advances
     * and, after 1200 ms, the next word plays if playing is still true. With 3 words, index 2
     * completes, becomes 3, wraps to 0, and word 0 plays next. Separately, 500 ms after starting,
     * it marks the word at currentIndex as playing, clears the flag on every other word, refreshes
     * the adapter and scrolls to that row. Does nothing while words is empty.
     */
    private void playCurrentWord() {
        if (words != null && words.size() > 0) {
            Phrase phrase = words.get(currentIndex);
            AppController.getInstance().playSound(this, phrase.getVoice());
            AppController.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    currentIndex++;
                    // wrap around after the last word
                    if (currentIndex >= words.size()) {
                        currentIndex = 0;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playing) {
                                playCurrentWord();
                            }
                        }
                    }, 1200);
                }
            });
            if (recyclerView != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads currentIndex when the delay ends, not when the runnable was
                        // posted.
                        words.get(currentIndex).setPlaying(true);
                        for (int i = 0; i < words.size(); i++) {
                            if (i != currentIndex) {
                                words.get(i).setPlaying(false);
                            }
                        }
                        // adapter is assigned in showWords before words is filled, so it is set
                        // whenever this runs.
                        adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(currentIndex);
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting closes the search view and collapses its menu item; returning
                    // false leaves the SearchView's default submit handling in place.
                    if (!searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    searchItem.collapseActionView();
                    return false;
                }


                @Override
                public boolean onQueryTextChange(String newText) {
                    if (newText.length() > 0) {
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment fragment = fm.findFragmentById(R.id.container_body);
                        if (fragment instanceof SearchResultFragment) {
                            SearchResultFragment searchResultFragment = (SearchResultFragment) fragment;
                            searchResultFragment.search(newText);
                        } else {
                            SearchResultFragment searchResultFragment = new SearchResultFragment();
                            FragmentTransaction transaction = fm.beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("search_word", newText);
                            searchResultFragment.setArguments(bundle);
                            transaction.add(R.id.container_body, searchResultFragment);
                            transaction.addToBackStack(TAG);
                            transaction.commit();
                        }
                    }
                    return false;

                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (startFromMenu == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        playing = false;
        if (database != null) {
            database.close();
        }
        if (wordLoadTask != null && wordLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            wordLoadTask.cancel(true);
        }
        // Pauses the player held by AppController; any exception from it is ignored so that the
        // adapter reload and super.onDestroy still run.
        try {
            if (AppController.getMediaPlayer() != null) {
                AppController.getMediaPlayer().pause();
            }
        } catch (Exception e) {

        }

        if (adapter != null) {
            adapter.reload();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (startFromMenu == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * Loads the phrases off the main thread; doInBackground and onPostExecute delegate to
     * loadWords and showWords.
     */
    class WordLoadTask extends AsyncTask<Void, Void, ArrayList<Phrase>> {

        @Override
        protected ArrayList<Phrase> doInBackground(Void... params) {
            return loadWords(params);
        }

        @Override
        protected void onPostExecute(ArrayList<Phrase> phrases) {
            showWords(phrases);
        }

        /**
         * Picks the query by startFromMenu and builds one Phrase per row. The pinyin and russian
         * columns pass through DecodeUtil.decode, and the voice name gets "_f" appended, so
         * "hello" becomes "hello_f". Returns null when the mode is unknown or no rows are found,
         * and closes the cursor whether or not rows were read.
         */
        protected ArrayList<Phrase> loadWords(Void... params) {
            Cursor cursor;
            // -1 and 1 load a category, 2 loads the favorites
            if (startFromMenu == -1 || startFromMenu == 1) {
                cursor = database.getPhrasesByCategory(categoryId);
            } else if (startFromMenu == 2) {
                cursor = database.getFavoritePhrases();
            } else {
                // Any other mode, including 0 when the extra was absent, loads nothing.
                cursor = null;
            }
            if (cursor != null && cursor.moveToFirst()) {
                ArrayList<Phrase> phrases = new ArrayList<>();
                DecodeUtil decodeUtil = new DecodeUtil();
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                    pinyin = decodeUtil.decode(pinyin);
                    String russian = cursor.getString(cursor.getColumnIndex("russian"));
                    russian = decodeUtil.decode(russian);
                    String voice = cursor.getString(cursor.getColumnIndex("voice"));
                    voice = voice + "_f";
                    int favorite = cursor.getInt(cursor.getColumnIndex("favorite"));

                    Phrase phrase = new Phrase(english, voice, russian, pinyin, favorite, id);
                    phrases.add(phrase);
                } while (cursor.moveToNext());
                cursor.close();
                return phrases;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        /**
         * Runs on the main thread. A null or empty result leaves the list without an adapter and
         * words empty, so playback has nothing to do.
         */
        protected void showWords(final ArrayList<Phrase> phrases) {
            super.onPostExecute(phrases);
            if (phrases != null && phrases.size() > 0) {
                adapter = new PhraseAdapter(phrases, DetailActivity.this, database);
                recyclerView.setAdapter(adapter);
                if (recyclerView != null && startFromMenu == 1) {
                    // The scroll and selection are posted 200 ms later; phrases.get throws if
                    // scrollToPosition lies outside the list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(scrollToPosition);
                            phrases.get(scrollToPosition).setSelected(true);
                            adapter.notifyDataSetChanged();

                        }
                    }, 200);

                }
                // Shares the Phrase objects with the adapter rather than copying them, which is
                // what lets the setPlaying calls in playCurrentWord change the rows.
                words.addAll(phrases);
            }
        }
    }
}
