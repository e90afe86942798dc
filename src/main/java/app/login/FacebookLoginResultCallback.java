/*
 * Passes the Facebook login outcome to an optional listener and, on success, starts a Graph
 * request for the user's profile, whose answer goes to a ProfileCallback built with the helper.
 * Cancel and error reach the listener only, and every path allows a null listener.
 */
package app.login;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * The listener may be null; the helper is always handed on to the profile request.
 */
public final class FacebookLoginResultCallback implements FacebookCallback<LoginResult> {
    public final SocialLoginHelper helper;
    public final SocialLoginHelper.LoginListener listener;

    public FacebookLoginResultCallback(SocialLoginHelper helper, SocialLoginHelper.LoginListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Without a listener the login result is dropped, but the profile request below still
        // runs.
        SocialLoginHelper.LoginListener loginListener = listener;
        if (loginListener != null) {
            loginListener.onSuccess(loginResult);
        }
        // The token from this login authorises the profile request.
        AccessToken accessToken = loginResult.getAccessToken();
        // Request the profile fields of the logged-in user
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new ProfileCallback(helper));
        Bundle parameters = new Bundle();
        // Only these fields are asked for, so the profile response holds no others.
        parameters.putString("fields", "id,first_name,last_name,email,gender");
        request.setParameters(parameters);
        // This runs asynchronously, so onSuccess returns before the profile callback fires.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // The field is copied to a local before its null check, as the other callbacks do.
        SocialLoginHelper.LoginListener loginListener = listener;
        if (loginListener != null) {
            loginListener.onCancel();
        }
    }

    @Override
    public void onError(FacebookException facebookException) {
        SocialLoginHelper.LoginListener loginListener = listener;
        if (loginListener != null) {
            loginListener.onError(facebookException);
        }
    }
}
