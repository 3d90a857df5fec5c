/*
 * Builds one GrammarDetailFragment per page. Each fragment gets the page title and the asset name
 * at the same index in the menu asset folder as arguments.
 */
package codepro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvemex.learnrussian.utils.AppController;

import java.util.List;

public class GrammarPagerAdapter extends FragmentPagerAdapter {

    // Instance variables
    private List<String> titles;

    private String[] menuItems;

    public GrammarPagerAdapter(FragmentManager fragmentManager, List<String> titles) {
        // Calls base class constructor
        super(fragmentManager);

        this.titles = titles;
        // getItem indexes this array by page position while getCount uses titles, so titles must
        // not be longer than this listing or opening a page throws ArrayIndexOutOfBoundsException.
        menuItems = AppController.getInstance().listAssets("menu");
    }

    @Override
    public Fragment getItem(int position) {
        // Create fragment instance
        GrammarDetailFragment grammarDetailFragment = new GrammarDetailFragment();
        String item = menuItems[position];
        // Pass information to detail fragment
        Bundle bundle = new Bundle();
        bundle.putString("grammar_menu", item);
        bundle.putString("title_toolbar", getPageTitle(position).toString());
        grammarDetailFragment.setArguments(bundle);

        return grammarDetailFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
