/*
 * Base view model that gives subclasses the private "AppPref" preferences. They are opened through
 * AppPrefsProvider on the first getPrefs call and reused afterwards.
 */
package app.base;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PrefsViewModel extends AndroidViewModel {

    public final Lazy<SharedPreferences> prefs;

    public PrefsViewModel(Application application) {
        super(application);
        prefs = LazyKt.lazy(new AppPrefsProvider(application));
    }

    public final SharedPreferences getPrefs() {
        return prefs.getValue();
    }
}
