/*
 * Fills in a RetrofitCallback's success and failure handlers. The inputs given at construction,
 * namely context, state handler, success callback, loader flag, call and error callback, are kept
 * as fields, so the handlers can read them when a response or failure arrives.
 */
package app.network;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

/**
 * Configures a RetrofitCallback and keeps the dialog inputs for the listeners it installs.
 */
public final class RetrofitCallbackSetup extends Lambda implements Function1 {

    public final Context context;

    /**
     * Receives state changes from the installed handlers.
     */
    public final Function1 stateHandler;

    public final Function1 onSuccess;

    /**
     * Whether the handlers should show a loader while the request runs.
     */
    public final boolean showLoader;

    /**
     * The request the handlers work on, kept so a retry can reuse it.
     */
    public final Call call;

    public final Function2 onError;

    public RetrofitCallbackSetup(Context context, Function1 stateHandler, Function1 onSuccess, boolean showLoader, Call call, Function2 onError) {
        // Arity one: invoke takes the callback to configure.
        super(1);
        this.context = context;
        this.stateHandler = stateHandler;
        this.onSuccess = onSuccess;
        this.showLoader = showLoader;
        this.call = call;
        this.onError = onError;
    }

    /**
     * Anything that is not a RetrofitCallback fails the cast with ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        // A null receiver throws instead of leaving the callback unconfigured.
        RetrofitCallback retrofitCallback = (RetrofitCallback)object;
        if(retrofitCallback == null) {
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else {
            // Both handlers get this action, so they see the same context, callbacks and call.
            retrofitCallback.onSuccess = new ResponseListener(this);
            // The failure handler also gets the callback being configured.
            retrofitCallback.onFailure = new NetworkErrorHandler(this, retrofitCallback);
            return Unit.INSTANCE;
        }
    }
}
