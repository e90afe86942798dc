/*
 * Opens a private SharedPreferences file by name and writes one value to it, choosing the typed
 * Editor put method from the value's runtime type.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @property putValue To store simple data among this helper class
 */
public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    public static SharedPreferences customPrefs(Context context,
                                               String prefsName) {
        return context.getSharedPreferences(prefsName,
            Context.MODE_PRIVATE);
    }

    public static void putValue(SharedPreferences sharedPreferences,
                               String key,
                               Object value) {
        SharedPreferences.Editor editor;
        // The condition is true for a null value, so null takes the String branch and is written
        // with putString.
        if (value != null ? value instanceof String : true) {
            editor = sharedPreferences.edit();
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor = sharedPreferences.edit();
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor = sharedPreferences.edit();
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor = sharedPreferences.edit();
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor = sharedPreferences.edit();
            editor.putLong(key, (Long) value);
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }
}
