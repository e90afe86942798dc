package app.auth;

import com.dormedor.views.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginAccessChecker extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LoginActivity activity;

    public LoginAccessChecker(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    public final void invoke( boolean z ) {
		if ( z ) {
			this.activity.showLoadingDialog( this.activity );
		} else {
			this.activity.dismissLoadingDialog();
		}
	}

    @Override
    public Unit invoke(Boolean obj) {
        invoke(obj.booleanValue());
        return Unit.INSTANCE;
    }
}
