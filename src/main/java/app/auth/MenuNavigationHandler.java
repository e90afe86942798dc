/*
 * Adapts the menu's string callback into a call on the static navigateToScreen helper, passing the
 * captured activity explicitly as its first argument.
 */
package app.auth;

import com.dormedor.views.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each string it receives to navigateToScreen on the captured activity. A null string
 * fails the parameter check first.
 */
public final class MenuNavigationHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MenuActivity activity;

    public MenuNavigationHandler(MenuActivity menuActivity) {
        super(1);
        this.activity = menuActivity;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        MenuActivity.navigateToScreen(this.activity, it);
        // Returning Unit.INSTANCE lets Kotlin code pass this object wherever a (String) -> Unit is
        // expected.
        return Unit.INSTANCE;
    }
}
