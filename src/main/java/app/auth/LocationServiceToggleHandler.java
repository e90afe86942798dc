package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On true, calls showLoadingDialog with the host's context, which is null once detached. On false,
 * calls dismissLoadingDialog.
 */
public final class LocationServiceToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsFragment host;

    public LocationServiceToggleHandler(SettingsFragment settingsFragment) {
        super(1);
        this.host = settingsFragment;
    }

    @Override
    public Unit invoke(Boolean enabled) {
        if (enabled) {
            SettingsFragment settingsFragment = this.host;
            settingsFragment.showLoadingDialog(settingsFragment.getContext());
        } else {
            this.host.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
