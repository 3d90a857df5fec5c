/*
 * Keeps the running test's answers as ints keyed by question position in a private
 * SharedPreferences file. saveAnswer writes a position, getAnswer reads it back with a fallback,
 * and close wipes every position at once.
 */
package codepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The answers of the running 20-question test, one int per question position, in a
 * SharedPreferences file of their own. close() forgets them all.
 */
public class AnswerStore {

    private static final String PREFERENCES_NAME = "test_answers";
    private SharedPreferences preferences;

    public AnswerStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void saveAnswer(String position, int value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a getAnswer
        // right after this already sees the new value.
        preferences.edit().putInt(position, value).apply();
    }

    public int getAnswer(String position, int defaultValue) {
        return preferences.getInt(position, defaultValue);
    }

    public void close() {
        // Removes every key of the file, so afterwards every position reads back as the caller's
        // default.
        preferences.edit().clear().apply();
    }
}
