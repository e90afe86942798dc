/*
 * Loading-state callback for the access-token request: true shows the activity's loading dialog,
 * and false dismisses it.
 */
package app.auth;

import com.dormedor.views.InstagramLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InstagramAccessTokenLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final InstagramLoginActivity activity;

    public InstagramAccessTokenLoadingHandler(InstagramLoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(Boolean loading) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException before
        // either dialog call.
        if (loading) {
            this.activity.showLoadingDialog(this.activity);
        } else {
            this.activity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
