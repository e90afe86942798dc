package app.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Callback after receiving details from social network sdk.
 * The profile json object from the graph request is passed on to the login listener.
 */
public final class ProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SocialLoginHelper helper;

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        // The listener is read when the profile arrives rather than when the request is built, and
        // a null listener silently drops the profile.
        SocialLoginHelper.LoginListener loginListener = helper.listener;
        if (loginListener != null) {
            loginListener.onCompleted(object);
        }
    }

    public ProfileCallback(SocialLoginHelper helper) {
        this.helper = helper;
    }
}
