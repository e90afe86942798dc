/*
 * Drives the settings screen's loading dialog from the loading flag of a notification request. It
 * holds the SettingsFragment it was built with and calls that fragment's dialog methods.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On true, calls showLoadingDialog with the host's context, which is null once detached. On false,
 * calls dismissLoadingDialog.
 */
public final class NotificationLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsFragment host;

    public NotificationLoadingHandler(SettingsFragment settingsFragment) {
        super(1);
        this.host = settingsFragment;
    }

    @Override
    public Unit invoke(Boolean loading) {
        // A null flag throws here on unboxing, before either branch runs.
        if (loading) {
            SettingsFragment settingsFragment = this.host;
            settingsFragment.showLoadingDialog(settingsFragment.getContext());
        } else {
            this.host.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
