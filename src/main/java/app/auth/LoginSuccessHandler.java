/*
 * Handles the server response to a social login request. When the result is true and data is
 * present, it records the login type, falls back to the social picture for a non-http avatar, and
 * stores the token, the user as JSON and the logged-in flag in "AppPref". It then opens the
 * options screen for fully registered users, otherwise the user details screen. A successful
 * response whose result is not true asks for an email instead, and an HTTP failure does nothing.
 */
package app.auth;

import com.dormedor.network.model.apirequest.SocialLoginUserRequest;
import com.dormedor.network.model.login.UserData;
import com.dormedor.network.model.login.UserInfoResponse;
import com.dormedor.views.LoginActivity;
import com.dormedor.views.OptionActivity;
import com.dormedor.views.user.UserDetailsActivity;

import app.login.DataHelper;
import app.login.PrefsHelper;

import app.utils.CommonUtils;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class LoginSuccessHandler extends Lambda<Unit> implements Function1<Response<UserInfoResponse>, Unit> {
    public final LoginActivity activity;
    public final SocialLoginUserRequest request;

    public LoginSuccessHandler(LoginActivity loginActivity, SocialLoginUserRequest socialLoginUserRequest) {
        super(1);
        this.activity = loginActivity;
        this.request = socialLoginUserRequest;
    }

    @Override
    public Unit invoke( Response<UserInfoResponse> userResponse ) {
        if ( userResponse.isSuccessful() ) {
            UserData data;
            // orFalse turns a null body or a null result into false, which leads to the email
            // dialog below.
            if ( CommonUtils.orFalse(userResponse.body() != null ? userResponse.body().getResult() : null) ) {
                UserInfoResponse userInfoResponse = userResponse.body();
                data = userInfoResponse != null ? userInfoResponse.getData() : null;
                if ( data != null ) {
                    // This value is written through activity.getPrefs(), while the session values
                    // below go to customPrefs "AppPref".
                    PrefsHelper.putValue( activity.getPrefs(), "pref_login_type", 3 );
                    // When the server avatar is not an http URL, the picture URL from the original
                    // social request replaces it.
                    if ( !DataHelper.isHttpUrl(data.getAvatar()) ) {
                        data.setAvatar(this.request.getPictureUrl());
                    }
                    String token = data.getToken();
                    PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
                    prefsHelper.putValue( prefsHelper.customPrefs( this.activity, "AppPref" ), "pref_user_token", token );
                    prefsHelper.putValue( prefsHelper.customPrefs( this.activity, "AppPref" ), "user_info", new Gson().toJson( data ) );
                    prefsHelper.putValue( prefsHelper.customPrefs( this.activity, "AppPref" ), "pref_user_login", Boolean.TRUE );
                    // A null registration flag counts as not fully registered.
                    if ( CommonUtils.orFalse(data.getIfFullyRegister()) ) {
                        OptionActivity.Companion.start$default(OptionActivity.Companion, this.activity, null, 0, 6);
                    } else {
                        UserDetailsActivity.Companion.start(this.activity, null, -1);
                    }
                    // finishAffinity closes the login screens, so pressing back from the next
                    // screen does not return to them.
                    this.activity.finishAffinity();
                    return Unit.INSTANCE;
                }
                // When the result is true but there is no data, nothing is shown and the user
                // stays on this screen.
                return Unit.INSTANCE;
            }
            LoginActivity.showEmailDialog(this.activity, this.request);
        }
        return Unit.INSTANCE;
    }
}
