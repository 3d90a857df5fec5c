/*
 * Drives the three quiz tabs of TestTopicDetailActivity under Robolectric for category 1. Each
 * test builds the activity, finds the tab's fragment by class and reads that fragment's current
 * phrase to learn the right answer. Taps on the option buttons are checked through the mark
 * images, read back as the drawable resource each one shows, or 0 when hidden. Voices are checked
 * through the resource name of the static media player's source. Speech is checked through a fake
 * recognizer that answers the intent the fragment starts.
 */
package codepro;

import static com.syvemex.learnrussian.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;
import com.syvemex.learnrussian.activity.TestTopicDetailActivity;
import com.syvemex.learnrussian.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class QuizTabsTest {

    /**
     * OPTIONS[i] and MARKS[i] belong to the same answer slot, and both are walked by index from 0
     * to 3.
     */
    private static final int[] OPTIONS = {R.id.btn_option1, R.id.btn_option2, R.id.btn_option3, R.id.btn_option4};
    private static final int[] MARKS = {R.id.iv_option1, R.id.iv_option2, R.id.iv_option3, R.id.iv_option4};

    private TestTopicDetailActivity activity;

    @Before
    public void setUp() {
        Screens.setUpHost();
        // The media player is static in AppController, so a sound left over from another test
        // would remain. The listening test expects no player until its tab is chosen.
        AppController.getInstance().stopSound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestTopicDetailActivity.class)
                .putExtra("category_name", "Greetings")
                .putExtra("category_id", "1");
        // setup() takes the activity through create, start and resume; settle then runs what the
        // tabs posted.
        activity = Robolectric.buildActivity(TestTopicDetailActivity.class, intent).setup().get();
        settle();
    }

    @Test
    public void tabsAreReadingListeningAndSpeaking() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Reading", tabs.getTabAt(0).getText());
        assertEquals("Listening", tabs.getTabAt(1).getText());
        assertEquals("Speaking", tabs.getTabAt(2).getText());
    }

    @Test
    public void readingMarksTheRightAndTheWrongPickAndNextAsksAnother() {
        ReadingFragment reading = tab(ReadingFragment.class);
        Phrase first = reading.current;
        assertEquals(first.getRussian(), text(reading, R.id.tv_quiz_question));
        assertEquals(first.getPinyin(), text(reading, R.id.tv_quiz_spell));
        // Reading asks in Russian with pinyin, so the options it offers are English texts.
        answerAndCheck(reading, Phrase::getEnglish);
        assertEquals(reading.current.getRussian(), text(reading, R.id.tv_quiz_question));
    }

    @Test
    public void listeningPlaysTheVoiceOnceItsTabShowsAndMarksThePicks() {
        // The fragment exists from setup, but no voice plays until the Listening tab is selected
        // and settle lets the sound start.
        ListeningFragment listening = tab(ListeningFragment.class);
        assertNull(AppController.getMediaPlayer());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        assertEquals(listening.current.getVoice(), playing());
        // Stopping the first play means the next check passes only if Replay starts the voice
        // again.
        AppController.getInstance().stopSound();
        listening.getView().findViewById(R.id.btn_quiz_replay).performClick();
        assertEquals(listening.current.getVoice(), playing());
        // Listening offers Russian texts as its options.
        answerAndCheck(listening, Phrase::getRussian);
    }

    @Test
    public void speakingWithoutRecognizerSaysSo() {
        SpeakingFragment speaking = tab(SpeakingFragment.class);
        // No recognizer is registered with the package manager in this test, so the Speak tap
        // shows the speech_not_supported toast instead of starting one.
        speaking.getView().findViewById(R.id.btn_speak).performClick();
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakingMarksTheRecognizersBestMatch() {
        // Registering an activity for ACTION_RECOGNIZE_SPEECH with the shadow package manager
        // makes a recognizer resolvable, so the Speak tap starts the intent instead of showing the
        // toast.
        Intent recognize = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "recognizer";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(recognize, recognizer);

        SpeakingFragment speaking = tab(SpeakingFragment.class);
        Phrase phrase = speaking.current;
        // Speaking asks in English and shows the Russian text on the spell line.
        assertEquals(phrase.getEnglish(), text(speaking, R.id.tv_quiz_question));
        assertEquals(phrase.getRussian(), text(speaking, R.id.tv_quiz_spell));

        // Case and punctuation don't count.
        String spoken = phrase.getRussian().toUpperCase().replaceAll("[,!?]", "") + ".";
        assertEquals(R.drawable.ic_true, speak(speaking, spoken, "ru-RU"));
        // The result line shows the recognized text exactly as it was received, before any
        // normalizing.
        assertEquals(spoken, text(speaking, R.id.tv_speak_result));
        // A sentence other than the current phrase must be marked wrong; this check relies on the
        // current phrase not being this one.
        assertEquals(R.drawable.ic_false, speak(speaking, "Спасибо за всё", "ru-RU"));
    }

    /**
     * Taps the Speak button and answers as the recognizer would; the mark it then shows.
     */
    private int speak(SpeakingFragment speaking, String spoken, String language) {
        speaking.getView().findViewById(R.id.btn_speak).performClick();
        // getNextStartedActivity consumes the intent, so each call sees the one its own tap
        // started; if nothing was started, the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.getAction());
        assertEquals(language, started.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The spoken text comes first, as the recognizer's best match, and a second, different
        // result follows it.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(spoken, "другое")));
        // Delivers RESULT_OK with the results for exactly the intent just started, as the system
        // would hand the activity its result.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        return mark(speaking, R.id.iv_speak_result);
    }

    /**
     * Picks the right option, which alone gets ic_true; then, after Next, a wrong one, which gets
     * ic_false while the right one gets ic_true.
     */
    private static void answerAndCheck(ReadingFragment fragment, Function<Phrase, String> optionText) {
        // Finds which of the four buttons shows the right text; option throws if no button does.
        int right = option(fragment, optionText.apply(fragment.current));
        fragment.getView().findViewById(OPTIONS[right]).performClick();
        for (int i = 0; i < 4; i++) {
            assertEquals(i == right ? R.drawable.ic_true : 0, mark(fragment, MARKS[i]));
        }

        Phrase first = fragment.current;
        fragment.getView().findViewById(R.id.btn_quiz_next).performClick();
        // Next must give a phrase that is not equal to the one just answered.
        assertNotEquals(first, fragment.current);
        right = option(fragment, optionText.apply(fragment.current));
        // Takes the next slot, wrapping round, so it always differs from right; for example, right
        // 3 gives wrong 0.
        int wrong = (right + 1) % 4;
        fragment.getView().findViewById(OPTIONS[wrong]).performClick();
        for (int i = 0; i < 4; i++) {
            // After a wrong pick the right answer is shown as well, and the two other marks stay
            // hidden.
            int expected = i == right ? R.drawable.ic_true : i == wrong ? R.drawable.ic_false : 0;
            assertEquals(expected, mark(fragment, MARKS[i]));
        }
    }

    private static int option(Fragment fragment, String text) {
        for (int i = 0; i < 4; i++) {
            if (text.equals(text(fragment, OPTIONS[i]))) {
                return i;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /**
     * The class must match exactly, so a subclass of the wanted type is not found.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    private static int mark(Fragment fragment, int id) {
        ImageView mark = fragment.getView().findViewById(id);
        // A hidden mark counts as 0; a visible one returns the resource its drawable was loaded
        // from, such as R.drawable.ic_true.
        return mark.getVisibility() == View.VISIBLE ? shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String playing() {
        // This is the resource entry name of the player's source, which is what Phrase.getVoice
        // returns for the phrase being played.
        return RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(shadowOf(AppController.getMediaPlayer()).getSourceResId());
    }
}
