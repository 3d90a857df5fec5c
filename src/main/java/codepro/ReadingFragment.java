/*
 * Reading tab, and base of the Listening tab. onCreateView finds the question texts and the four
 * option buttons, then startQuiz loads the phrases and triggers the first showQuestion.
 * showOptions builds the choices from current and the loaded list, and optionText sets each
 * button's label, which subclasses change. onClick compares each option with current by reference
 * to place the marks.
 */
package codepro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnrussian.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a phrase's Russian text and transliteration and offers four English meanings: the right
 * one and three others from the loaded phrases. A tap marks the pick with ic_true or ic_false and
 * marks the right one with ic_true.
 */
public class ReadingFragment extends QuizFragment implements View.OnClickListener {

    private static final int[] OPTION_IDS = {R.id.btn_option1, R.id.btn_option2, R.id.btn_option3, R.id.btn_option4};
    private static final int[] MARK_IDS = {R.id.iv_option1, R.id.iv_option2, R.id.iv_option3, R.id.iv_option4};

    protected TextView questionView;
    protected TextView spellView;
    protected Button replayButton;
    /**
     * Index i in optionButtons, markViews, OPTION_IDS and MARK_IDS all belong to one option row,
     * and options.get(i) is the phrase shown on button i.
     */
    private Button[] optionButtons = new Button[4];
    private ImageView[] markViews = new ImageView[4];
    private ArrayList<Phrase> options = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        questionView = rootView.findViewById(R.id.tv_quiz_question);
        spellView = rootView.findViewById(R.id.tv_quiz_spell);
        replayButton = rootView.findViewById(R.id.btn_quiz_replay);
        for (int i = 0; i < 4; i++) {
            optionButtons[i] = rootView.findViewById(OPTION_IDS[i]);
            optionButtons[i].setOnClickListener(this);
            markViews[i] = rootView.findViewById(MARK_IDS[i]);
        }
        startQuiz(rootView);
        return rootView;
    }

    @Override
    protected void showQuestion(Phrase phrase) {
        questionView.setText(phrase.getRussian());
        spellView.setText(phrase.getPinyin());
        showOptions(phrase);
    }

    /**
     * The text an option shows for a phrase.
     */
    protected String optionText(Phrase phrase) {
        return phrase.getEnglish();
    }

    protected void showOptions(Phrase phrase) {
        options.clear();
        options.add(phrase);
        ArrayList<Phrase> others = new ArrayList<>(phrases);
        // Phrase does not override equals, so remove drops only this exact object.
        others.remove(phrase);
        Collections.shuffle(others);
        for (Phrase other : others) {
            // Keeps the first three others from the shuffled copy. With only 2 loaded phrases
            // there is a single other, so just two options show.
            if (options.size() < 4) {
                options.add(other);
            }
        }
        // The second shuffle moves the right answer away from position 0, where it was added.
        Collections.shuffle(options);
        for (int i = 0; i < 4; i++) {
            markViews[i].setVisibility(View.INVISIBLE);
            // Buttons past options.size() are GONE. All four marks are hidden on each call, so the
            // previous question's marks disappear.
            optionButtons[i].setVisibility(i < options.size() ? View.VISIBLE : View.GONE);
            if (i < options.size()) {
                optionButtons[i].setText(optionText(options.get(i)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < options.size(); i++) {
            // Compared by identity with current, so the right option gets ic_true on every tap,
            // whichever button was pressed.
            if (options.get(i) == current) {
                markViews[i].setImageResource(R.drawable.ic_true);
                markViews[i].setVisibility(View.VISIBLE);
            } else if (OPTION_IDS[i] == v.getId()) {
                markViews[i].setImageResource(R.drawable.ic_false);
                markViews[i].setVisibility(View.VISIBLE);
            }
        }
    }
}
