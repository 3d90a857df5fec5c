/*
 * Sets up a toolbar with an up arrow and the grammar title, then a ViewPager of grammar tabs
 * joined to a TabLayout. Leaving by up or back plays the same slide-out animation.
 */
package com.syvemex.learnrussian.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.GrammarPagerAdapter;

import com.syvemex.learnrussian.R;

import java.util.Arrays;

/**
 * One tab per grammar menu file; each tab lists that file's topics.
 */
public class GrammarActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_grammer));

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The titles follow the files of assets/menu in name order, as the adapter lists them.
        viewPager.setAdapter(new GrammarPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(getResources().getStringArray(R.array.grammar_titles))));
        // Must run after setAdapter, because the tabs take their titles from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so both ways out play the same exit animation.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Called after the activity finishes, so the exit uses in_from_left and out_to_right
        // instead of the default transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
