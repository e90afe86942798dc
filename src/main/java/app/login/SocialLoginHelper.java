package app.login;

import android.content.Context;

import o.r.c.h_2;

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
            h_2.b(callbackManager, "CallbackManager.Factory.create()");
        } else {
            h_2.g("mContext");
            throw null;
        }
    }
}
