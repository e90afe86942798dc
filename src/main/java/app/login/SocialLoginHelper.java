/*
 * Holds what a Facebook login flow needs: the context, a LoginListener for results, and one
 * CallbackManager created per helper. LoginListener splits the outcome into success, cancel and
 * error callbacks, plus one that carries a JSONObject.
 */
package app.login;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SocialLoginHelper {

    public Context context;
    public LoginListener listener;

    public final CallbackManager callbackManager;

    public interface LoginListener {
        void onCompleted(JSONObject json);

        void onSuccess(LoginResult loginResult);

        void onCancel();

        void onError(FacebookException error);
    }

    public SocialLoginHelper(Context context) {
        // A null context throws NullPointerException, so callbackManager is only ever created
        // together with a context.
        if (context != null) {
            this.context = context;
            callbackManager = CallbackManager.Factory.create();
            Intrinsics.checkNotNullExpressionValue(callbackManager, "CallbackManager.Factory.create()");
        } else {
            Intrinsics.throwJavaNpe("mContext");
            throw null;
        }
    }
}
