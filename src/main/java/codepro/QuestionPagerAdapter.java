package codepro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per test question. Fragment state is saved and restored as pages scroll away.
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<QuestionItem> items;
    private ArrayList<String> titles;



    /**
     * titles and items are read at the same index. The count comes from titles, so items needs at
     * least as many entries.
     */
    public QuestionPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<QuestionItem> items) {

        // Calls base class constructor
        super(fm);

        // Initializes object variables
        this.items = items;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {

        // Creates a test question fragment
        TestQuestionFragment fragment = new TestQuestionFragment();

        // Pass the subject
        fragment.setSubject(titles.get(position));


        // Initializes the bundle instance and saves data
        Bundle bundle = new Bundle();
        QuestionItem item = items.get(position);
        // The bundle copies the item's current values. A fragment built earlier keeps the values
        // it was created with.
        bundle.putInt("position", position);
        bundle.putInt("mark_correct", item.getMarkCorrect());
        bundle.putInt("mark_empty", item.getMarkEmpty());

        // Saves rows info to bundle
        bundle.putInt("row_true", item.getRowTrue());
        bundle.putInt("row_user_selected", item.getRowUserSelected());

        // Saves question info to bundle
        bundle.putString("ques_row1", item.getQuestionRow1());
        bundle.putString("ques_row2", item.getQuestionRow2());

        // Saves answers info to bundle
        bundle.putString("answer1", item.getAnswer1());
        bundle.putString("answer2", item.getAnswer2());
        bundle.putString("answer3", item.getAnswer3());
        bundle.putString("answer4", item.getAnswer4());

        // Add bundle to fragment
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page rebuild on notifyDataSetChanged, so new marks
        // and selections come from items again.
        return POSITION_NONE;
    }

}
