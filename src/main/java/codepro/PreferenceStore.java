/*
 * Wraps a private SharedPreferences file of string settings. getString falls back to the caller's
 * default when a key is absent, and putString saves in the background.
 */
package codepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept as text in one SharedPreferences file.
 */
public class PreferenceStore {

    private static final String PREFERENCES_NAME = "settings";
    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() changes the in-memory copy at once and the disk later, so a getString right
        // after returns the new value.
        preferences.edit().putString(key, value).apply();
    }
}
