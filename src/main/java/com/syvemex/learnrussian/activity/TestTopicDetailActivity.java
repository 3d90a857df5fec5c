/*
 * Shows one category's tests as three tabs holding ReadingFragment, ListeningFragment and
 * SpeakingFragment, titled with the category name from the launching intent. onCreate reads
 * category_name and category_id. setupViewPager then gives each fragment the id through its
 * arguments, and the tab bar is bound to the pager. The setup matches QuizActivity, but no banner
 * ad is shown.
 */
package com.syvemex.learnrussian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.ListeningFragment;
import codepro.ReadingFragment;
import codepro.SpeakingFragment;
import codepro.TabPagerAdapter;

import com.syvemex.learnrussian.R;

public class TestTopicDetailActivity extends AppCompatActivity {

    public static final String TAG = "com.syvemex.learnrussian.activity.TestTopicDetailActivity";
    private String categoryName, categoryId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        Intent intent = getIntent();
        if (intent != null) {
            // Assumes the intent has extras. The pager is built only here, after categoryId is
            // set, because setupViewPager copies it into the fragments.
            categoryName = intent.getExtras().getString("category_name");
            getSupportActionBar().setTitle(categoryName);
            categoryId = intent.getExtras().getString("category_id");

            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * The order of the addFragment calls fixes the tab order, and each fragment gets its own
     * Bundle holding the same category_id.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        ReadingFragment readingFragment = new ReadingFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("category_id", categoryId);
        readingFragment.setArguments(bundle1);
        adapter.addFragment(readingFragment, getString(R.string.item_nav_test_reading));

        ListeningFragment listeningFragment = new ListeningFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("category_id", categoryId);
        listeningFragment.setArguments(bundle2);
        adapter.addFragment(listeningFragment, getString(R.string.item_nav_test_listening));

        SpeakingFragment speakingFragment = new SpeakingFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("category_id", categoryId);
        speakingFragment.setArguments(bundle3);
        adapter.addFragment(speakingFragment, getString(R.string.item_nav_test_speaking));

        viewPager.setAdapter(adapter);

        // A limit of 3 covers all three tabs, so none is recreated while switching.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * The up arrow reuses onBackPressed to get the same exit animation as the back key.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so it replaces the default exit animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
