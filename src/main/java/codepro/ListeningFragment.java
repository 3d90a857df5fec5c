/*
 * Reuses the Reading tab's layout, loading and marking. It changes only what the question is and
 * what the options say: the options show Russian text, and the prompt is sound alone, because this
 * showQuestion never sets the question text views.
 */
package codepro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvemex.learnrussian.utils.AppController;

/**
 * Plays a phrase's voice, when the question shows on screen and on Replay, and offers four
 * Russian texts, marked as on the Reading tab.
 */
public class ListeningFragment extends ReadingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The replay button comes from the shared layout; only this subclass makes it visible and
        // gives it a listener.
        replayButton.setVisibility(View.VISIBLE);
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrent();
            }
        });
        return rootView;
    }

    @Override
    protected void showQuestion(Phrase phrase) {
        showOptions(phrase);
        // While another tab is in front, the sound is skipped; setUserVisibleHint plays it once
        // this tab comes forward.
        if (getUserVisibleHint()) {
            playCurrent();
        }
    }

    /**
     * The pager keeps every tab alive, so the voice waits until this tab is the one shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // current stays null until the first load finishes. A tab brought forward before then
        // stays silent, and showQuestion plays the voice once the phrases arrive.
        if (isVisibleToUser && current != null) {
            playCurrent();
        }
    }

    @Override
    protected String optionText(Phrase phrase) {
        return phrase.getRussian();
    }

    private void playCurrent() {
        // playSound stops any earlier voice first, so repeated Replay taps restart the sound
        // rather than overlap it.
        AppController.getInstance().playSound(getActivity(), current.getVoice());
    }
}
