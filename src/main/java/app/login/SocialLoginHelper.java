package app.login;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SocialLoginHelper {

    public Context context;
    public LoginListener listener;

    public final d.e.f callbackManager;

    public interface LoginListener {
        void onCompleted(JSONObject json);

        void onSuccess(d.e.m0.w loginResult);

        void onCancel();

        void onError(d.e.j_2 error);
    }

    public SocialLoginHelper(Context context) {
        if (context != null) {
            this.context = context;
            callbackManager = new d.e.l0.d_2();
            Intrinsics.checkNotNullExpressionValue(callbackManager, "CallbackManager.Factory.create()");
        } else {
            Intrinsics.throwJavaNpe("mContext");
            throw null;
        }
    }
}
