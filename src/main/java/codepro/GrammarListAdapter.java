/*
 * Shows grammar menu entries, each with a title and a description, and turns a tap on a row into a
 * call on a GrammarMenuListener chosen by the row's position. Each holder inflates one row layout.
 * onBindViewHolder copies the item's text and records the bound position on the holder, and the
 * holder's click handler switches on that position. The listener is set once through setListener
 * and is shared by every holder.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnrussian.R;

import java.util.ArrayList;

public class GrammarListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<GrammarMenuItem> items;
    private GrammarMenuListener listener;

    private LayoutInflater inflater;

    public GrammarListAdapter(Context context, ArrayList<GrammarMenuItem> items) {

        this.context = context;
        this.items = items;

        // Create an inflater instance
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GrammarListViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Inflate layout
        View view = inflater.inflate(R.layout.item_grammar_list_menu, viewGroup, false);

        // Create ViewHolder object
        GrammarListViewHolder viewHolder = new GrammarListViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        GrammarListViewHolder holder = (GrammarListViewHolder) viewHolder;
        // Throws IndexOutOfBoundsException for a position outside items; getItemCount keeps
        // RecyclerView within items.size().
        GrammarMenuItem item = items.get(position);

        // Set data to textView
        holder.item = item;
        // The click handler reads this stored value rather than the item, so a row's action
        // depends only on where it is bound: the fourth row (position 3) calls
        // showNotifiFromDialog.
        holder.position = position;
        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be called before a row at position 0, 1 or 3 is tapped, because onClick calls the
     * listener without a null check.
     */
    public void setListener(GrammarMenuListener listener) {
        this.listener = listener;
    }

    // Class ViewHolder
    public class GrammarListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView descriptionView;
        GrammarMenuItem item;
        int position;

        public GrammarListViewHolder(View view) {
            super(view);

            // Get view references
            titleView = view.findViewById(R.id.tv_grammar_title);
            descriptionView = view.findViewById(R.id.tv_grammar_des);

            // Set onCLick for current view
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions 2, 4 and 5, and any position above 5, do nothing when tapped.
            switch (position) {
                case 0:
                    listener.showSoundDialog();
                    break;
                case 1:
                    listener.showIntervalDialog();
                    break;
                case 2:
                    break;
                case 3:
                    listener.showNotifiFromDialog();
                    break;
                case 4:
                    break;
                case 5:
                    break;
            }
        }
    }
}
