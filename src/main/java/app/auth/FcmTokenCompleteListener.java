package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.dormedor.views.InstagramLoginActivity;

import app.login.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the FCM token, then continues the login. Constructor order is token first, sender id
 * second.
 */
public final class FcmTokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    public final InstagramLoginActivity activity;
    public final String fcmSenderId;
    public final String token;

    public FcmTokenCompleteListener(InstagramLoginActivity loginActivity, String str, String str2) {
        this.activity = loginActivity;
        this.token = str;
        this.fcmSenderId = str2;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        String str = null;
        Intrinsics.checkParameterIsNotNull(task, "task");
        // A failed task stops here: no token is saved and the login does not proceed.
        if (!task.isSuccessful()) {
            return;
        }
        InstanceIdResult result = task.getResult();
        // A null result stores null under "fcm_token", but the login still goes ahead.
        String fcmToken = result != null ? result.getToken() : str;
        PrefsHelper.putValue(this.activity.getPrefs(), "fcm_token", fcmToken);
        this.activity.loadAndNavigate(this.activity, this.token, this.fcmSenderId);
    }
}
