/*
 * Opens MainActivity, waits for its category grid to get an adapter and prints the action bar
 * title, then every category name indented by two spaces. It binds each position to one reused
 * view holder instead of reading laid-out rows, so rows off screen are printed too.
 */
package com.syvemex.learnrussian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvemex.learnrussian.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric and prints the category
 * names its grid shows. Surefire's default run leaves it out; -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.main_recyclerview);
        // setUpHost isn't called, so loading may finish on another thread. The loop therefore
        // waits in real time, up to 100 tries of 50 ms, and drains the main looper after each try.
        // If the adapter is still null afterwards, the next line throws.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The grid lays out the rows that fit the screen; the adapter binds each row to print it.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        System.out.println(activity.getSupportActionBar().getTitle());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.getAdapter().bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv_main_item_name);
            System.out.println("  " + name.getText());
        }
    }
}
