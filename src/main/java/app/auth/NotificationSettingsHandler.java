/*
 * Response callback for updating the notification setting on the settings screen. When the HTTP
 * call succeeds and the body's result is true, it copies the checkbox state into the stored user
 * data and saves that data as JSON under "user_info" in the "AppPref" prefs. It then shows the
 * server message as a toast. When the call succeeds but the result is not true, it flips the
 * checkbox and shows the message through the fragment.
 */
package app.auth;

import app.utils.CommonUtils;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.gson.Gson;
import com.dormedor.network.model.login.UserData;

import app.databinding.ResourceIds;
import app.login.PrefsHelper;
import app.text.UserDataKt;
import app.version.model.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class NotificationSettingsHandler extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {
    public final SettingsFragment host;

    public NotificationSettingsHandler(SettingsFragment settingsFragment) {
        super(1);
        this.host = settingsFragment;
    }

    @Override
    public Unit invoke(Response<BaseResponse> it) {
        UserData data = null;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Non-2xx responses fall through with no change to the checkbox and no message.
        if (it.isSuccessful()) {
            BaseResponse resp = it.body();
            if (CommonUtils.orFalse(resp != null ? resp.result : null)) {
                Context context = this.host.getContext();
                // getContext is read again before each step, so a fragment that detached during
                // the request skips that step instead of failing.
                if (context != null) {
                    data = UserDataKt.userData(context);
                }
                // Without stored user data nothing is saved, but the server message can still be
                // toasted.
                if (!(data == null)) {
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) this.host.findCachedView(ResourceIds.cbNotification);
                    Intrinsics.checkExpressionValueIsNotNull(checkBox, "cbNotification");
                    data.setNotify(checkBox.isChecked());
                    Context prefsContext = this.host.getContext();
                    if (prefsContext != null) {
                        // The whole user object is written back as JSON, with only notify changed
                        // from what was read.
                        PrefsHelper.putValue(PrefsHelper.customPrefs(prefsContext, "AppPref"), "user_info", new Gson().toJson(data));
                    }
                }
                // A null message means no toast, even though the update was saved.
                if (resp != null) {
                    String message = resp.message;
                    if (!(message == null)) {
                        Context toastContext = this.host.getContext();
                        if (toastContext != null) {
                            CommonUtils.showToast(toastContext, message);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // The request failed, so the toggle goes back to its previous state
            AppCompatCheckBox checkBox = (AppCompatCheckBox) this.host.findCachedView(ResourceIds.cbNotification);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "cbNotification");
            AppCompatCheckBox currentCheckBox = (AppCompatCheckBox) this.host.findCachedView(ResourceIds.cbNotification);
            Intrinsics.checkExpressionValueIsNotNull(currentCheckBox, "cbNotification");
            // true ^ isChecked is the negation of the current state, so a checked box becomes
            // unchecked and an unchecked one becomes checked.
            checkBox.setChecked(true ^ currentCheckBox.isChecked());
            SettingsFragment settingsFragment = this.host;
            // A null body passes null into orDefault before showMessage is called.
            settingsFragment.showMessage(CommonUtils.orDefault(resp != null ? resp.message : null));
        }
        return Unit.INSTANCE;
    }
}
