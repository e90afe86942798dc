/*
 * Completion callback for a Firebase instance-id token request. On success it stores the token
 * under "fcm_token" in the activity's prefs. It then hands the Instagram id and name it was built
 * with to the activity's loadAndNavigate, which continues the login.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.dormedor.views.InstagramLoginActivity;

import app.login.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the FCM token, then continues the login. Constructor order is the Instagram user id
 * first, the user name second.
 */
public final class FcmTokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    public final InstagramLoginActivity activity;
    public final String userName;
    public final String userId;

    public FcmTokenCompleteListener(InstagramLoginActivity loginActivity, String userId, String userName) {
        this.activity = loginActivity;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // A failed task ends here silently: nothing is saved and loadAndNavigate is never called,
        // so the login stops at this point.
        if (!task.isSuccessful()) {
            return;
        }
        InstanceIdResult result = task.getResult();
        // A successful task with a null result still continues, and null is stored as the token.
        String fcmToken = result != null ? result.getToken() : null;
        PrefsHelper.putValue(this.activity.getPrefs(), "fcm_token", fcmToken);
        this.activity.loadAndNavigate(this.activity, this.userId, this.userName);
    }
}
