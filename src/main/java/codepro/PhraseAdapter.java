/*
 * Displays phrases as cards, each with English text, Russian text, a transliteration and a voice
 * value. The user can toggle a favorite, copy text with a long press and play the phrase's sound
 * with a tap. Two lists are kept: phrases holds the full set and displayedPhrases holds what is
 * shown. The filter searches phrases and replaces displayedPhrases, while binding, counting and
 * clicks all work on displayedPhrases. Favorite taps write through PhraseRepository first, then
 * update the Phrase in memory and rebind every row. Sound playback and stopping go through the
 * AppController singleton.
 */
package codepro;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.AppController;

import java.util.ArrayList;

public class PhraseAdapter extends RecyclerView.Adapter implements Filterable {

    private int selectedPosition = -1;
    private int sortOrder = 0;
    private LayoutInflater inflater;
    /**
     * The full, unfiltered list that every filter pass searches; it starts as the same list object
     * as displayedPhrases.
     */
    private ArrayList<Phrase> phrases;
    /**
     * What the RecyclerView shows; it points at phrases until a filter publishes results, after
     * which it may be a new list built by the filter.
     */
    private ArrayList<Phrase> displayedPhrases;
    private Context context;
    /**
     * Created by getFilter on its first call and reused for every later call.
     */
    private PhraseFilter filter;
    private PhraseRepository repository;
    /**
     * Obtained once in the constructor; reload and the holder's click handler check it for null
     * before use.
     */
    private AppController controller;


    public PhraseAdapter(ArrayList<Phrase> phrases, Context context, PhraseRepository repository) {
        this.phrases = phrases;
        this.displayedPhrases = phrases;
        this.context = context;
        this.repository = repository;

        inflater = LayoutInflater.from(context); // Create an inflater instance to inflate the row layout

        // Gets the app controller instance
        controller = AppController.getInstance();
    }

    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup viewgroup, int position) {

        // Inflates the row layout and returns the ViewHolder instance
        View view = inflater.inflate(R.layout.item_detail, null);
        PhraseViewHolder phraseViewHolder = new PhraseViewHolder(view);

        return phraseViewHolder;
    }

    @Override
    public int getItemCount() {
        return displayedPhrases.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes when filtering moves a phrase to another row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pViewHolder, int position) {

        PhraseViewHolder phraseViewHolder = (PhraseViewHolder) pViewHolder;
        // Binding reads from displayedPhrases, so positions refer to the filtered list, not to
        // phrases.
        Phrase phrase = displayedPhrases.get(position);

        phraseViewHolder.textPhrase.setText(phrase.getEnglish());
        phraseViewHolder.textRussian.setText(phrase.getRussian());
        phraseViewHolder.textSpell.setText(phrase.getPinyin());
        phraseViewHolder.textVoice.setText(phrase.getVoice());

        // Shows the favorite status
        final int favorite = phrase.getFavorite();
        phraseViewHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
        if (favorite == 1) {
            phraseViewHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite_active);
        } else {
            phraseViewHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
        }

        // set onclick for changes favorite status
        phraseViewHolder.imageFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favorite == 1) {
                    // Writes to the database before changing the Phrase in memory, so the stored
                    // favorite column and the icon agree after the toggle. For example, a phrase
                    // with favorite 1 is written as 0 and shows the plain icon.
                    repository.updateFavorite(phrase.getId(), 0);
                    phrase.setFavorite(0);
                    phraseViewHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
                    notifyDataSetChanged();
                } else {
                    repository.updateFavorite(phrase.getId(), 1);
                    phrase.setFavorite(1);
                    phraseViewHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite_active);
                    notifyDataSetChanged();
                }
            }
        });



        // Blinks the card when the phrase asks for it
        if (phrase.isBlinking()) {

            // The card turns gray while the blink animation runs, and onAnimationEnd sets it back
            // to white.
            final Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.blinking_animation);
            phraseViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
            phraseViewHolder.cardView.startAnimation(animation1);
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    phraseViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    animation1.cancel();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            phraseViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        // This check runs after the blink branch and sets the color again, so it decides the
        // background that bind leaves. A blinking phrase that is not highlighted is set gray, then
        // white, while its animation keeps running.
        if (phrase.isHighlighted()) {
            // Sets the background color to gray
            phraseViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        } else {
            // Sets the background color to white
            phraseViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Set onLongClick
        phraseViewHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog offers the English text, the Russian text and the transliteration. It
                // does not offer the voice value.
                showCopyDialog(phrase.getEnglish(), phrase.getRussian(), phrase.getPinyin());
                // Returning true consumes the long press, so the card's normal click, which plays
                // the sound, does not also fire.
                return true;
            }
        });
    }


    // Shows the copy dialog
    private void showCopyDialog(String english, String russian, String pinyin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        //處理對話方塊標題
        builder.setTitle(context.getString(R.string.copyText));

        //處理對話方塊項目
        final String[] items = {english, russian, pinyin};
        // Each tap in the list copies that entry to the clipboard as plain text with an empty
        // label and shows it in a long toast. The index which picks from items, so 0 is English, 1
        // Russian and 2 the transliteration.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", items[which]);
                clipManager.setPrimaryClip(clipData);
                Toast.makeText(context, items[which], Toast.LENGTH_LONG).show();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a holder the same way as onCreateViewHolder but returns it typed as PhraseViewHolder.
     */
    public PhraseViewHolder createPhraseViewHolder(ViewGroup viewgroup, int position) {

        View view = inflater.inflate(R.layout.item_detail, null);
        PhraseViewHolder phraseViewHolder = new PhraseViewHolder(view);

        return phraseViewHolder;
    }

    /**
     * Binds a holder with the same steps as onBindViewHolder, all read from displayedPhrases at
     * pPosition: the texts, the favorite icon and its toggle, the blink and highlight colors, and
     * the long-press copy dialog.
     */
    public void bindPhrase(final PhraseViewHolder pHolder, int pPosition) {

        final Phrase phrase = displayedPhrases.get(pPosition);
        pHolder.textPhrase.setText(phrase.getEnglish());
        pHolder.textRussian.setText(phrase.getRussian());
        pHolder.textSpell.setText(phrase.getPinyin());
        pHolder.textVoice.setText(phrase.getVoice());

        // Shows the favorite status
        final int favorite = phrase.getFavorite();
        pHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
        if (favorite == 1) {
            pHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite_active);
        } else {
            pHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
        }

        // set onclick for changes favorite status
        pHolder.imageFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favorite == 1) {
                    repository.updateFavorite(phrase.getId(), 0);
                    phrase.setFavorite(0);
                    pHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite);
                    notifyDataSetChanged();
                } else {
                    repository.updateFavorite(phrase.getId(), 1);
                    phrase.setFavorite(1);
                    pHolder.imageFavorite.setImageResource(R.drawable.ic_action_favorite_active);
                    notifyDataSetChanged();
                }
            }
        });

        // Blinks the card when the phrase asks for it
        if (phrase.isBlinking()) {

            final Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.blinking_animation);
            pHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
            pHolder.cardView.startAnimation(animation1);
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    animation1.cancel();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            pHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        if (phrase.isHighlighted()) {
            // Sets the background color to gray
            pHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        } else {
            // Sets the background color to white
            pHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Set onLongClick
        pHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(phrase.getEnglish(), phrase.getRussian(), phrase.getPinyin());
                return true;
            }
        });
    }

    // Sets the selected position to the given position
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PhraseFilter();
        }
        return filter;
    }

    // Stops the sound playback
    public void reload() {
        // Does nothing when no controller was obtained at construction.
        if (controller != null) {
            controller.stopSound();
        }
    }

    public class PhraseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardView;
        ImageView imageFavorite;
        TextView textPhrase;
        TextView textRussian;
        TextView textSenceId;
        TextView textSpell;
        TextView textVoice;
        TextView textFavoriteStatus;

        public PhraseViewHolder(View pView) {
            super(pView);

            cardView = pView.findViewById(R.id.rl_parent);
            textPhrase = pView.findViewById(R.id.tv_item_detail);
            textRussian = pView.findViewById(R.id.tv_item_detail_chinese);
            textSenceId = pView.findViewById(R.id.tv_item_detail_sence_id);
            textSpell = pView.findViewById(R.id.tv_item_detail_spell);
            textVoice = pView.findViewById(R.id.tv_item_detail_voice);
            textFavoriteStatus = pView.findViewById(R.id.tv_item_detail_favorite_status);
            imageFavorite = pView.findViewById(R.id.iv_item_detail);


            // Only the card gets the sound click; the favorite image has its own listener, set at
            // bind time.
            cardView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The position is resolved against displayedPhrases, so the sound matches the filtered
            // row that was tapped. It is NO_POSITION while a data change waits for the next layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Phrase phrase = displayedPhrases.get(position);
            if (controller != null && phrase != null) {
                // The voice value is trimmed first, so spaces around the stored value are not
                // passed to playSound.
                controller.playSound(context, phrase.getVoice().trim());
            }
        }
    }

    class PhraseFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty constraint restores the full list instead of filtering.
            if (constraint != null && constraint.length() != 0) {
                ArrayList<Phrase> filtered = new ArrayList<>();
                ArrayList<Phrase> filteredStartsWith = new ArrayList<>();
                // Matching is a case-insensitive substring test on the English text only, and
                // matches that start with the constraint go to a separate list. For example, with
                // "go", "Good morning" goes to filteredStartsWith and "Let's go" goes to filtered.
                for (Phrase phrase : phrases) {
                    // if its contains
                    if (phrase.getEnglish().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // if its starts with
                        if (phrase.getEnglish().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredStartsWith.add(phrase);
                        } else {
                            filtered.add(phrase);
                        }
                    }
                }
                // Prefix matches go in front and each group keeps its original order, so the
                // example above yields Good morning, then Let's go.
                filtered.addAll(0, filteredStartsWith);
                filterResults.values = filtered;
                filterResults.count = filtered.size();
            } else {
                filterResults.values = phrases;
                filterResults.count = phrases.size();
            }


            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When nothing matches, count is 0 and displayedPhrases is left as it was, so the
            // previous list stays on screen rather than an empty one.
            if (results.count != 0) {
                // The cast is unchecked, but performFiltering stores an ArrayList of Phrase in
                // both of its branches.
                displayedPhrases = (ArrayList<Phrase>) results.values;
                notifyDataSetChanged();
            }

        }
    }
}
