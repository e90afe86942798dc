/*
 * Drives the login screen's loading dialog from a loading flag. The boxed Function1 entry point
 * unwraps the flag and hands it to a primitive overload that does the work.
 */
package app.auth;

import com.dormedor.views.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LoginActivity activity;

    public LoginLoadingHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    public final void invoke( boolean loading ) {
		if ( loading ) {
			this.activity.showLoadingDialog( this.activity );
		} else {
			this.activity.dismissLoadingDialog();
		}
	}

    @Override
    public Unit invoke(Boolean loading) {
        // Unboxing happens here, so a null flag throws before any dialog call. Callers holding a
        // primitive can call invoke(boolean) directly.
        invoke(loading.booleanValue());
        return Unit.INSTANCE;
    }
}
