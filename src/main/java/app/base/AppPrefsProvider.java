/*
 * Opens the application's private "AppPref" shared preferences file when invoked. PrefsViewModel
 * uses it as a lazy initializer, and BaseActivity opens the same file, so both see the same data.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final Application application;

    public AppPrefsProvider(Application application) {
        super(0);
        this.application = application;
    }

    @Override
    public SharedPreferences invoke() {
        return application.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }
}
