/*
 * Shows the main menu rows, each with a name, a numeric id and an icon looked up by name among the
 * app's drawables. Rows are inflated from one layout and filled in onBindViewHolder from the
 * MainItem at the same index.
 */
package codepro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnrussian.R;

import java.util.Collections;
import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    List<MainItem> items = Collections.emptyList();

    public MainMenuAdapter(Context context, List<MainItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = inflater.inflate(R.layout.item_main_layout, viewGroup, false);
        MainMenuViewHolder mainViewHolder = new MainMenuViewHolder(view, position);
        return mainViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MainMenuViewHolder holder = (MainMenuViewHolder) viewHolder;
        MainItem current = items.get(position);

        holder.nameView.setText(current.getName());
        // Concatenating with an empty string passes a String; TextView.setText with an int would
        // instead treat the number as a string resource id.
        holder.idView.setText("" + current.getId());
        Resources resources = context.getResources();
        Drawable image;

        // getIdentifier returns 0 when no drawable has this name, and getDrawable then throws
        // Resources.NotFoundException, so every icon name must match a drawable resource.
        int resourceId = resources.getIdentifier(current.getIconName(), "drawable", context.getPackageName());

        // For Platform 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image = resources.getDrawable(resourceId, context.getTheme());
        } else {
            // For older platforms
            image = resources.getDrawable(resourceId);
        }

        holder.iconView.setImageDrawable(image);
    }

    class MainMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView idView;
        private TextView nameView;
        private ImageView iconView;

        public MainMenuViewHolder(View pView, int pPosition) {
            super(pView);

            idView = pView.findViewById(R.id.tv_main_item_id);
            nameView = pView.findViewById(R.id.tv_main_item_name);
            iconView = pView.findViewById(R.id.iv_main_item);
        }
    }
}
