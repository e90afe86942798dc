/*
 * Maps a loading flag onto the login activity's dialog. True calls showLoadingDialog with the
 * activity as context, and false calls dismissLoadingDialog.
 */
package app.auth;

import com.dormedor.views.InstagramLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InstagramLoginLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final InstagramLoginActivity activity;

    public InstagramLoginLoadingHandler(InstagramLoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(Boolean loading) {
        // Unboxing means a null flag throws before the dialog is touched.
        if (loading) {
            this.activity.showLoadingDialog(this.activity);
        } else {
            this.activity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
