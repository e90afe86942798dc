/*
 * Error callback for the notification setting request. It takes the error body and the throwable
 * but reads neither, because its only response is to reverse the checkbox.
 */
package app.auth;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.databinding.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Handles a notification toggle that did not reach the server or was refused by it: the checkbox
 * flips back to the state the server still holds.
 */
public final class NotificationSettingsErrorHandler extends Lambda<Unit> implements Function2<ResponseBody, Throwable, Unit> {
    public final SettingsFragment host;

    public NotificationSettingsErrorHandler(SettingsFragment settingsFragment) {
        super(2);
        this.host = settingsFragment;
    }

    @Override
    public Unit invoke(ResponseBody body, Throwable error) {
        // findCachedView looks the checkbox up on the fragment by its resource id. The check on
        // the next line throws if no view was found.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) this.host.findCachedView(ResourceIds.cbNotification);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cbNotification");
        // The checkbox is inverted rather than set to a fixed value. For example, a box the user
        // had just checked goes back to unchecked.
        checkBox.setChecked(!checkBox.isChecked());
        return Unit.INSTANCE;
    }
}
