/*
 * Home screen that shows the phrase categories as a three-column grid and routes to the other
 * screens. onCreate initializes the startup kit, the navigation drawer, the repository and the
 * grid. It then starts CategoryLoadTask, which reads categories on a background thread and
 * installs a MainMenuAdapter when any are found. Tapping a category opens DetailActivity in mode
 * -1; drawer positions 0 to 9 open the favorites list, other activities or app actions. The
 * toolbar search adds or updates a SearchResultFragment and backs out of it when the search item
 * collapses.
 */
package com.syvemex.learnrussian.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.DictionaryDownloadDialog;
import codepro.KitInitializer;
import codepro.MainItem;
import codepro.MainMenuAdapter;
import codepro.NavItem;
import codepro.PhraseRepository;
import codepro.PreferenceStore;
import codepro.RecyclerItemClickListener;
import codepro.ReminderScheduler;
import codepro.SearchResultFragment;
import codepro.StartupKit;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.fragment.FragmentDrawer;
import com.syvemex.learnrussian.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.OnDrawerItemClickListener {

    public static final String TAG = MainActivity.class.getName();
    private PhraseRepository database;
    private MyRecyclerView recyclerView;
    private MainMenuAdapter categoryAdapter;
    private FragmentDrawer drawer;
    private DrawerLayout drawerLayout;
    private CategoryLoadTask categoryLoadTask;
    private FirebaseAnalytics analytics;
    private AppController appController;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        KitInitializer.init(this, new StartupKit());
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        // drawer is looked up in the layout, so the layout must include the
        // fragment_navigation_drawer fragment; this activity receives that drawer's item clicks
        // through onDrawerItemSelected.
        drawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawer.setupDrawer(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
        drawer.setItemListener(this);
        database = new PhraseRepository(this);

        recyclerView = findViewById(R.id.main_recyclerview);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The category id and name are read back from the tapped item's TextViews rather than from
        // a list, so the item layout must keep tv_main_item_id and tv_main_item_name filled. Mode
        // -1 tells DetailActivity to load that category.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView idCategory = view.findViewById(R.id.tv_main_item_id);
                TextView categoryName = view.findViewById(R.id.tv_main_item_name);
                Intent intentDetail = new Intent(MainActivity.this, DetailActivity.class);
                intentDetail.putExtra("category_name", categoryName.getText().toString());
                intentDetail.putExtra("category_id", idCategory.getText().toString());
                intentDetail.putExtra("start_from_lef_menu", -1);
                startActivity(intentDetail);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // appController is assigned further down in onCreate, which finishes before any
                // tap can reach this callback.
                appController.showInterstitialAd();

            }
        }));

        if (categoryLoadTask != null && categoryLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            categoryLoadTask.cancel(true);
        }
        categoryLoadTask = new CategoryLoadTask();
        categoryLoadTask.execute();



        appController = AppController.getInstance();
        // The interstitial is prepared once here and shown by the category tap and by six of the
        // drawer branches.
        appController.initInterstitialAd(getString(R.string.interstitial_detail_uid));

        // A reminder is scheduled only while no "time_interval" preference is stored, so as long
        // as that value is empty, one is scheduled on every onCreate.
        PreferenceStore preferenceStore = new PreferenceStore(this);
        String timeSet = preferenceStore.getString("time_interval", "");
        if(TextUtils.isEmpty(timeSet)) {
            ReminderScheduler reminderScheduler = new ReminderScheduler();
            reminderScheduler.schedule(this);
        }
    }

    /**
     * Reads every category row into a MainItem with its id, English name and thumbnail. Returns an
     * empty list, never null, when the cursor is null or has no rows, and closes the cursor either
     * way.
     */
    private ArrayList<MainItem> loadCategories() {
        ArrayList<MainItem> categories = new ArrayList<>();
        Cursor cursor = database.getCategories();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("english"));
                String thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
                MainItem category = new MainItem(name, id, thumbnail);
                categories.add(category);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return categories;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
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

            // Collapsing the search item pops the results through onBackPressed, but only when a
            // SearchResultFragment is in container_body; if the drawer is open at that moment,
            // that call closes the drawer instead. Expansion is always allowed.
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment fragmentMain = fm.findFragmentById(R.id.container_body);
                    if (fragmentMain instanceof SearchResultFragment) {
                        onBackPressed();
                    }
                    return true;
                }
            });
        }

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumes taps on the search item; its action view handles the search itself.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerItemSelected(NavItem navItem, View view, int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra("category_name", getString(R.string.item_nav_favorite));
                intent.putExtra("category_id", "");
                intent.putExtra("start_from_lef_menu", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                appController.showInterstitialAd();
                break;
            case 1:
                Intent testTopic = new Intent(MainActivity.this, TestTopicActivity.class);
                startActivity(testTopic);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 2:
                Intent quizRandom = new Intent(MainActivity.this, QuizActivity.class);
                quizRandom.putExtra("category_name", getString(R.string.item_nav_test_random));
                quizRandom.putExtra("category_id", "");
                startActivity(quizRandom);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 3:
                Intent testIntent = new Intent(MainActivity.this, TestActivity.class);
                startActivity(testIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 4:
                Intent grammarIntent = new Intent(MainActivity.this, GrammarActivity.class);
                startActivity(grammarIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 5:
                // An item with no package shows DictionaryDownloadDialog; otherwise the launch
                // intent for that package is started.
                String appPackage = navItem.getAppPackage();
                if (TextUtils.isEmpty(appPackage)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    DictionaryDownloadDialog dialog = new DictionaryDownloadDialog();
                    dialog.show(ft, DictionaryDownloadDialog.TAG);
                } else {
                    PackageManager packageManager = getPackageManager();
                    Intent appIntent = packageManager.getLaunchIntentForPackage(appPackage);
                    startActivity(appIntent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
            case 6:
                Intent settingIntent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(settingIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 7:
                AppController.getInstance().rateApp(this);
                break;
            case 8:
                AppController.getInstance().shareApp();
                break;
            case 9:
                AppController.getInstance().moreApps();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (categoryLoadTask != null && categoryLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            categoryLoadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Runs loadCategories off the main thread and installs the grid adapter on the main thread
     * afterwards.
     */
    class CategoryLoadTask extends AsyncTask<Void, Void, ArrayList<MainItem>> {

        @Override
        protected ArrayList<MainItem> doInBackground(Void... params) {
            return loadCategories(params);
        }

        @Override
        protected void onPostExecute(ArrayList<MainItem> categories) {
            showCategories(categories);
        }

        protected ArrayList<MainItem> loadCategories(Void... params) {
            return MainActivity.this.loadCategories();
        }

        protected void showCategories(ArrayList<MainItem> categories) {
            super.onPostExecute(categories);
            // An empty result leaves the grid without an adapter.
            if (categories != null && categories.size() > 0) {

                categoryAdapter = new MainMenuAdapter(MainActivity.this, categories);
                recyclerView.setAdapter(categoryAdapter);
            }
        }
    }
}
