/*
 * Stand-in for the Facebook Login SDK's LoginManager (facebook-login), whose real login opens Facebook's
 * app or web dialog, which cannot be reached here. This one opens the web dialog's address for a result
 * (under Robolectric the host answers as the browser does, with the redirect to fb<app id>://authorize
 * carrying a code, an error, or nothing when the user backs out). The result comes back through the
 * CallbackManager; the code is traded for an access token at graph.facebook.com (through the app's server
 * setting, where the stand-in server answers) and the registered FacebookCallback gets the LoginResult,
 * or onCancel / onError. The app id is the manifest's com.facebook.sdk.ApplicationId, as for the real
 * SDK. Same name as the class in the real library, which the build leaves out.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static LoginManager instance;

    private String appId;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Only the token is cleared; the real logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        try {
            appId = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            throw new FacebookException(e);
        }
        Uri dialog = Uri.parse("https://www.facebook.com/v8.0/dialog/oauth").buildUpon()
                .appendQueryParameter("client_id", appId)
                .appendQueryParameter("redirect_uri", redirectUri())
                .appendQueryParameter("scope", TextUtils.join(",", permissions))
                .appendQueryParameter("response_type", "code")
                .build();
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, dialog), REQUEST_CODE);
    }

    /**
     * A manager that CallbackManager.Factory did not make fails this cast with ClassCastException.
     * The real SDK throws FacebookException instead.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Registry) callbackManager).register(REQUEST_CODE, (resultCode, data) -> onResult(resultCode, data, callback));
    }

    private String redirectUri() {
        return "fb" + appId + "://authorize";
    }

    private void onResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        Uri redirect = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || redirect == null || "access_denied".equals(redirect.getQueryParameter("error"))) {
            callback.onCancel();
            return;
        }
        String code = redirect.getQueryParameter("code");
        if (code == null) {
            callback.onError(new FacebookException(redirect.getQueryParameter("error_description")));
            return;
        }
        HttpUrl url = HttpUrl.get("https://graph.facebook.com/v8.0/oauth/access_token").newBuilder()
                .addQueryParameter("client_id", appId)
                .addQueryParameter("redirect_uri", redirectUri())
                .addQueryParameter("code", code)
                .build();
        new Thread(() -> {
            JSONObject answer = GraphRequest.get(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                String token = answer == null ? null : answer.optString("access_token", null);
                if (token == null) {
                    callback.onError(new FacebookException("The login code was not accepted"));
                    return;
                }
                AccessToken accessToken = new AccessToken(token);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            });
        }).start();
    }
}
