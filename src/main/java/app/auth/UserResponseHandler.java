/*
 * Handles the server's user-info reply after an Instagram login. With a successful response, a
 * true result and non-null data, it records login type 2, saves the user token and stores the user
 * data as JSON with the constructor's email. It then marks the user as logged in, opens
 * OptionActivity or UserDetailsActivity depending on ifFullyRegister, and finishes the task's
 * activities. A 2xx body whose result is not true shows its message in an error dialog, and any
 * other response does nothing.
 */
package app.auth;

import app.utils.CommonUtils;

import com.google.gson.Gson;
import com.dormedor.network.model.login.UserData;
import com.dormedor.network.model.login.UserInfoResponse;
import com.dormedor.views.InstagramLoginActivity;
import com.dormedor.views.OptionActivity;
import com.dormedor.views.user.UserDetailsActivity;

import app.login.DialogHelper;
import app.login.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

/**
 * Handles the user-info reply of the Instagram login. It stores the session and opens the next
 * screen only when the body's result is true.
 */
public final class UserResponseHandler extends Lambda<Unit> implements Function1<Response<UserInfoResponse>, Unit> {
    public final InstagramLoginActivity activity;
    public final String email;

    public UserResponseHandler(InstagramLoginActivity loginActivity, String email) {
        super(1);
        this.activity = loginActivity;
        this.email = email;
    }

    @Override
    public Unit invoke(Response<UserInfoResponse> userResponse) {
        Intrinsics.checkParameterIsNotNull(userResponse, "userResponse");
        // Non-2xx responses skip both branches, so no dialog is shown and nothing is stored.
        if (userResponse.isSuccessful()) {
            UserInfoResponse body = userResponse.body();
            if (CommonUtils.orFalse(body != null ? body.getResult() : null)) {
                UserInfoResponse data = userResponse.body();
                UserData userData = null;
                if (data != null) {
                    userData = data.getData();
                }
                // A true result with null data also does nothing: no prefs are written and the
                // screen stays as it is.
                if (userData != null) {
                    // The login type goes to the activity's own prefs, while the token, user info
                    // and logged-in flag go to the "AppPref" prefs.
                    PrefsHelper.putValue(this.activity.getPrefs(), "pref_login_type", Integer.valueOf(2));

                    InstagramLoginActivity tokenActivity = this.activity;
                    String token = userData.getToken();
                    Intrinsics.checkParameterIsNotNull(tokenActivity, "$this$setToken");
                    PrefsHelper tokenPrefs = PrefsHelper.INSTANCE;
                    tokenPrefs.putValue(tokenPrefs.customPrefs(tokenActivity, "AppPref"), "pref_user_token", token);

                    // The constructor's email replaces whatever the server sent before the object
                    // is serialized, so the stored JSON carries that email.
                    userData.setEmail(this.email);

                    InstagramLoginActivity userDataActivity = this.activity;
                    Intrinsics.checkParameterIsNotNull(userDataActivity, "$this$setUserData");
                    PrefsHelper userDataPrefs = PrefsHelper.INSTANCE;
                    userDataPrefs.putValue(userDataPrefs.customPrefs(userDataActivity, "AppPref"), "user_info",
                            new Gson().toJson(userData));

                    InstagramLoginActivity loggedInActivity = this.activity;
                    Intrinsics.checkParameterIsNotNull(loggedInActivity, "$this$setLoggedIn");
                    PrefsHelper loggedInPrefs = PrefsHelper.INSTANCE;
                    // The logged-in flag is written last, after the token and the user data are
                    // already stored.
                    loggedInPrefs.putValue(loggedInPrefs.customPrefs(loggedInActivity, "AppPref"), "pref_user_login",
                            Boolean.TRUE);

                    // If ifFullyRegister is true, OptionActivity is started; if it is false or
                    // missing, UserDetailsActivity is started with null and -1.
                    if (CommonUtils.orFalse(userData.getIfFullyRegister())) {
                        OptionActivity.Companion.start$default(OptionActivity.Companion, this.activity, null, 0, 6);
                    } else {
                        UserDetailsActivity.Companion.start(this.activity, null, -1);
                    }
                    // finishAffinity closes this activity and those below it in the same task, so
                    // pressing back does not return to the login.
                    this.activity.finishAffinity();
                }
            } else {
                // The response is 2xx but the result is not true, so the body's message, passed
                // through orDefault, is shown as an alert.
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                InstagramLoginActivity instagramLoginActivity = this.activity;
                UserInfoResponse userInfoResponse = userResponse.body();
                dialogHelper.showErrorMessage(instagramLoginActivity,
                        CommonUtils.orDefault(userInfoResponse != null ? userInfoResponse.getMessage() : null));
            }
        }
        return Unit.INSTANCE;
    }
}
