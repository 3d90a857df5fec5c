/*
 * Shows the phrase categories as a three-column grid and opens QuizActivity for the category the
 * user taps. TopicLoadTask runs queryTopics off the main thread, then sets a MainMenuAdapter only
 * if at least one category came back. A tap reads the category's id and title from the tapped
 * cell's own text views and passes them as category_id and category_name. It then asks
 * AppController to show an interstitial ad.
 */
package com.syvemex.learnrussian.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.MainItem;
import codepro.MainMenuAdapter;
import codepro.PhraseRepository;
import codepro.RecyclerItemClickListener;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class TestTopicActivity extends AppCompatActivity {

    private PhraseRepository dbHelper;
    private MyRecyclerView topicList;
    private MainMenuAdapter topicAdapter;
    private TopicLoadTask topicLoadTask;
    private FirebaseAnalytics firebaseAnalytics;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic);
        final AppController appController = AppController.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new PhraseRepository(this);
        topicList = findViewById(R.id.test_topic_recyclerview);

        topicList.setHasFixedSize(true);

        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        topicList.setLayoutManager(layoutManager);
        topicList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // The id and title are read back from the tapped cell's TextViews, so the
                        // cell must show the category id in tv_main_item_id. The id is passed on
                        // as a string, matching how QuizActivity reads it with getString.
                        TextView tvId = view.findViewById(R.id.tv_main_item_id);
                        TextView tvTitle = view.findViewById(R.id.tv_main_item_name);
                        Intent intent = new Intent(TestTopicActivity.this, QuizActivity.class);
                        intent.putExtra("category_name", tvTitle.getText().toString());
                        intent.putExtra("category_id", tvId.getText().toString());
                        startActivity(intent);
                        // The slide-in transition is set right after startActivity, and the
                        // interstitial is requested only after the quiz screen has been launched.
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        appController.showInterstitialAd();
                    }
                }));

        // Cancels any unfinished earlier load before starting a new one.
        if (topicLoadTask != null && topicLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            topicLoadTask.cancel(true);
        topicLoadTask = new TopicLoadTask();
        topicLoadTask.execute();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Called on TopicLoadTask's worker thread. It builds one MainItem per category row from the
     * _id, english and thumbnail columns. When the cursor is null or has no rows it returns an
     * empty list, and it closes any cursor it gets.
     */
    private ArrayList<MainItem> queryTopics() {
        ArrayList<MainItem> topics = new ArrayList<>();
        Cursor cursor = dbHelper.getCategories();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String title = cursor.getString(cursor.getColumnIndex("english"));
                String thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
                MainItem item = new MainItem(title, id, thumbnail);
                topics.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return topics;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels an unfinished load so that its onPostExecute does not run against a destroyed
     * screen.
     */
    @Override protected void onDestroy() {
        if (topicLoadTask != null && topicLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            topicLoadTask.cancel(true);
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private class TopicLoadTask extends AsyncTask<Void, Integer, ArrayList<MainItem>> {

        @Override protected ArrayList<MainItem> doInBackground(Void... params) {
            return queryTopics();
        }

        @Override protected void onPostExecute(ArrayList<MainItem> topics) {
            super.onPostExecute(topics);

            // With an empty list no adapter is set, so the grid stays blank.
            if (topics != null && topics.size() > 0) {
                topicAdapter = new MainMenuAdapter(TestTopicActivity.this, topics);
                topicList.setAdapter(topicAdapter);
            }
        }
    }
}
