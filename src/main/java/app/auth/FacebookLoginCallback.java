/*
 * Receives the outcomes of a social login started elsewhere and routes them back to the login
 * screen. Cancellation and errors show an error dialog on the stored activity. A completed profile
 * JSON is passed to LoginActivity.handleFacebookProfile, so only onCompleted moves the login
 * forward.
 */
package app.auth;

import com.dormedor.views.LoginActivity;

import app.login.DialogHelper;
import app.login.SocialLoginHelper;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

public final class FacebookLoginCallback implements SocialLoginHelper.LoginListener {
    public final LoginActivity activity;

    @Override
    public void onCancel() {
        DialogHelper.INSTANCE.showErrorMessage(this.activity, "Facebook login has been cancelled");
    }

    @Override
    public void onError( FacebookException facebookException ) {
        DialogHelper.INSTANCE.showErrorMessage(this.activity, "Facebook login is failed");
    }

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCompleted( JSONObject jSONObject ) {
        LoginActivity.handleFacebookProfile(this.activity, jSONObject);
    }

    @Override
    public void onSuccess( LoginResult loginResult ) {
        // The access token is read but not used.
        loginResult.getAccessToken().toString();
    }
}
