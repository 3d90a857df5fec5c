/*
 * Fills the navigation drawer rows from a list of NavItem, setting each row's title, id text and
 * icon from the item at the same index. The constructor stores the caller's list itself, so later
 * changes to that list appear once the RecyclerView binds again.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnrussian.R;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list is only a starting value; the constructor replaces it with the list passed
     * in, and getItemCount reports that list's size.
     */
    List<NavItem> items = Collections.emptyList();

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public NavDrawerViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Inflate row layout
        View view = inflater.inflate(R.layout.nav_drawer_row, viewGroup, false);

        // Create ViewHolder object
        NavDrawerViewHolder viewHolder = new NavDrawerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        NavDrawerViewHolder holder = (NavDrawerViewHolder) viewHolder;
        NavItem current = items.get(position);

        // Set data to TextView and ImageView
        holder.titleView.setText(current.getTitle());
        holder.idView.setText(current.getId());
        // The icon comes straight from a resource id held by the item, so no lookup by name is
        // done here.
        holder.iconView.setImageResource(current.getIconResId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Class ViewHolder
    class NavDrawerViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, idView;
        ImageView iconView;

        // Create ViewHolder constructor
        public NavDrawerViewHolder(View pView) {
            super(pView);

            // Get TextView, ImageView references
            titleView = pView.findViewById(R.id.tv_nav_title);
            idView = pView.findViewById(R.id.tv_nav_id);
            iconView = pView.findViewById(R.id.iv_nav);
        }
    }
}
