/*
 * Speaking tab. showQuestion clears the last result for each new phrase, and Speak opens the
 * recognizer through startActivityForResult. onActivityResult then compares the recognizer's first
 * result with current, and later results are ignored.
 */
package codepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.learnrussian.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a phrase's English and Russian text; Speak hands the speech to the platform recognizer
 * and marks its best match ic_true when it equals the Russian text, ignoring case and punctuation.
 */
public class SpeakingFragment extends QuizFragment {

    /**
     * Tags the recognizer request so onActivityResult can tell its result apart from any other.
     */
    private static final int REQUEST_SPEECH = 1;

    private TextView questionView;
    private TextView russianView;
    private TextView resultView;
    private ImageView resultMark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_speaking, container, false);
        questionView = rootView.findViewById(R.id.tv_quiz_question);
        russianView = rootView.findViewById(R.id.tv_quiz_spell);
        resultView = rootView.findViewById(R.id.tv_speak_result);
        resultMark = rootView.findViewById(R.id.iv_speak_result);
        rootView.findViewById(R.id.btn_speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecognizer();
            }
        });
        startQuiz(rootView);
        return rootView;
    }

    @Override
    protected void showQuestion(Phrase phrase) {
        questionView.setText(phrase.getEnglish());
        russianView.setText(phrase.getRussian());
        resultView.setText("");
        resultMark.setVisibility(View.INVISIBLE);
    }

    private void startRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU");
        // With no app to handle the intent, startActivityForResult would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), R.string.speech_not_supported, Toast.LENGTH_LONG).show();
        } else {
            startActivityForResult(intent, REQUEST_SPEECH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the recognizer was cancelled or returned no data, or the phrases have not loaded yet,
        // the last result stays on screen unchanged.
        if (requestCode == REQUEST_SPEECH && resultCode == Activity.RESULT_OK && data != null && current != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String best = results.get(0);
                resultView.setText(best);
                // Both sides go through normalize, so "Привет, мир!" and "привет мир" both become
                // "привет мир" and count as right.
                boolean right = normalize(best).equals(normalize(current.getRussian()));
                resultMark.setImageResource(right ? R.drawable.ic_true : R.drawable.ic_false);
                resultMark.setVisibility(View.VISIBLE);
            }
        }
    }

    private static String normalize(String text) {
        // Each run of punctuation and whitespace becomes one space before trimming, so "Да, да."
        // gives "да да". Hyphens count as punctuation and split words. The ru locale is used for
        // lowercasing the Cyrillic letters.
        return text.replaceAll("[\\p{P}\\s]+", " ").trim().toLowerCase(new Locale("ru"));
    }
}
