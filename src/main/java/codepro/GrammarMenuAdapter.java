/*
 * Lists grammar topics and opens GrammarDetailActivity for the tapped topic. Each holder keeps the
 * GrammarItem it was last bound to. Its click handler sends that item's content id, plus the
 * toolbar title stored by setToolbarTitle, to the new activity. The title is adapter-wide state
 * read at click time, so one call to setToolbarTitle applies to every row, including rows already
 * on screen.
 */
package codepro;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.activity.GrammarDetailActivity;

import java.util.ArrayList;

public class GrammarMenuAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<GrammarItem> items;
    private Context context;
    private String title;

    public GrammarMenuAdapter(Context context, ArrayList<GrammarItem> items) {
        this.context = context;
        this.items = items;

        // Create an inflater instance to inflate row layout
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GrammarMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Inflate row layout
        View view = inflater.inflate(R.layout.item_grammar_list_menu, viewGroup, false);

        // Create ViewHolder object
        GrammarMenuViewHolder viewHolder = new GrammarMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        GrammarMenuViewHolder holder = (GrammarMenuViewHolder) viewHolder;
        // The holder keeps this item so that a later tap opens the detail for whatever row the
        // holder currently shows, even after it has been recycled and bound again.
        GrammarItem item = items.get(position);

        // Set data to the TextViews
        holder.item = item;
        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * If this is never called, the detail activity receives a null title_toolbar extra.
     */
    public void setToolbarTitle(String title) {
        this.title = title;
    }

    // Class ViewHolder
    public class GrammarMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView, descriptionView;
        GrammarItem item;

        public GrammarMenuViewHolder(View view) {
            super(view);

            // Get TextView references

            titleView = view.findViewById(R.id.tv_grammar_title);
            descriptionView = view.findViewById(R.id.tv_grammar_des);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

                /*
                 * Passes the content id to the detail activity
                 * to display the corresponding grammar detail.
                 */

            // Start detail activity
            Intent intent = new Intent(context, GrammarDetailActivity.class);
            intent.putExtra("content_id", item.getContentId());
            intent.putExtra("title_toolbar", title);
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }
}
