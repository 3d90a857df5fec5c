/*
 * Hosts the navigation drawer's list and reports taps on it to the activity. getNavigationItems
 * builds ten entries in a fixed order and gives the dictionary entry the first installed package
 * from a resource list. onCreateView shows the entries in a MyRecyclerView and attaches a
 * gesture-based touch listener. A tap rebuilds the list, passes the entry at the tapped position
 * to itemListener and closes drawerView, so the host must call setItemListener and setupDrawer
 * before the first tap; neither field is null-checked.
 */
package com.syvemex.learnrussian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import codepro.NavDrawerAdapter;
import codepro.NavItem;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.utils.AppController;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment implements View.OnClickListener {

    private static String TAG = FragmentDrawer.class.getSimpleName();
    private View drawerView;
    private MyRecyclerView drawerList;
    private OnDrawerItemClickListener itemListener;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private NavDrawerAdapter adapter;

    public void setItemListener(OnDrawerItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Builds a new list on every call, re-reading string resources and re-checking installed
     * packages. The tap handler indexes a freshly built list with the adapter's position, so the
     * two lists agree only because this order is fixed.
     */
    public List<NavItem> getNavigationItems() {
        List<NavItem> data = new ArrayList<>();

        String itemFavorites = getString(R.string.item_nav_favorite);
        String itemRateApps = getString(R.string.item_nav_rate_apps);
        String itemSeeMoreApps = getString(R.string.item_nav_see_more_apps);
        String itemGrammar = getString(R.string.item_nav_grammer);
        String itemTopicTest = getString(R.string.item_nav_test_topic);
        String itemRandomTest = getString(R.string.item_nav_test_random);
        String itemTest = getString(R.string.item_nav_test_test);
        String itemShareApp = getString(R.string.item_nav_share);
        String itemSettings = getString(R.string.item_nav_settings);
        String dictApp = getString(R.string.open_russian_app);


        // Find the first installed Russian dictionary app
        String[] russianDictPackages = getActivity().getResources().getStringArray(R.array.russian_dict_packagename);
        // Keeps this initial value when none of the listed packages is installed; the loop stops
        // at the first match, so array order sets priority.
        String russianDictPackage = "";
        for (String item : russianDictPackages) {
            if (AppController.getInstance().isPackageInstalled(item)) {
                russianDictPackage = item;
                break;
            }
        }

        // preparing navigation drawer items
        NavItem favoritesItem = new NavItem(itemFavorites, "0", R.drawable.ic_favorites);
        NavItem topicTestItem = new NavItem(itemTopicTest, "1", R.drawable.ic_topic_test);
        NavItem randomTestItem = new NavItem(itemRandomTest, "2", R.drawable.ic_quiz);
        NavItem testItem = new NavItem(itemTest, "3", R.drawable.ic_test);
        NavItem grammarItem = new NavItem(itemGrammar, "4", R.drawable.ic_grammar);
        NavItem dictItem = new NavItem(dictApp, "5", R.drawable.ic_dictionary);
        dictItem.setPackageName(russianDictPackage);
        NavItem settingsItem = new NavItem(itemSettings, "6", R.drawable.ic_settings);

        NavItem rateItem = new NavItem(itemRateApps, "7", R.drawable.ic_rate);
        NavItem seeMoreItem = new NavItem(itemSeeMoreApps, "8", R.drawable.ic_seemore);

        NavItem shareItem = new NavItem(itemShareApp, "9", R.drawable.ic_share);

        // List order, not the id string, sets the drawer position: ids "7", "9" and "8" sit at
        // positions 7, 8 and 9.
        data.add(favoritesItem);
        data.add(topicTestItem);
        data.add(randomTestItem);
        data.add(testItem);
        data.add(grammarItem);
        data.add(dictItem);
        data.add(settingsItem);
        data.add(rateItem);
        data.add(shareItem);
        data.add(seeMoreItem);
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = layout.findViewById(R.id.drawerList);
        adapter = new NavDrawerAdapter(getActivity(), getNavigationItems());
        drawerList.setAdapter(adapter);

        // A plain LinearLayoutManager, so the list is vertical, while MyRecyclerView still
        // swallows touches until its entry animation is scheduled.
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Looked up in this fragment's own layout; setupDrawer assigns the field again, and
        // whichever assignment runs last decides which layout closeDrawer acts on.
        drawerLayout = layout.findViewById(R.id.drawer_layout);

        drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerList, new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rebuilt on each tap rather than read from the adapter; position is the adapter
                // position reported by the touch listener.
                NavItem item = getNavigationItems().get(position);

                itemListener.onDrawerItemSelected(item, view, position);
                drawerLayout.closeDrawer(drawerView);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return layout;
    }

    /**
     * fragmentId is looked up in the activity rather than in this fragment's layout, so the
     * fragment must be attached; the options menu is invalidated whenever the drawer settles open
     * or closed.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        this.drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar to half opacity as the drawer opens: slideOffset 0 gives alpha
                // 1, 0.5 gives 0.75, and fully open 1 gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };

        this.drawerLayout.setDrawerListener(drawerToggle);
        // Posted rather than called directly, so syncState runs on a later turn of the UI thread's
        // message queue, after the current setup code returns.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Implemented by the host to react to a chosen entry; pos is the entry's index in the drawer
     * list.
     */
    public interface OnDrawerItemClickListener {
        void onDrawerItemSelected(NavItem item, View view, int pos);
    }

    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Turns raw touch events into item clicks and long presses without consuming them, leaving
     * scrolling to the RecyclerView.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the up
                    // event that ends a single tap, which is what onInterceptTouchEvent keys the
                    // click on.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onItemLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector is fed only events that land on a child, because the && stops before it
            // otherwise; of those, only the up event ending a single tap returns true.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(child, rv.getChildPosition(child));
            }
            // Always false, so the RecyclerView keeps receiving the gesture and the onTouchEvent
            // below is never invoked.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }
}
