package app.network.callbacks;

import android.content.Context;

import app.viewmodel2.FlagArgument;
import app.viewmodel2.KeyArgument;
import app.viewmodel2.TagArgument;

import com.dormedor.R;

import j.r.q_2;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.functions.Function2;

import s.d_2;
import s.f;
import s.g0;

/**
 * Posts each call outcome to resultLiveData, and FlagArgument(false) always goes out before any
 * message.
 */
public final class NetworkCallback implements f {
    public final q_2<Object> resultLiveData;
    public final Function2 successHandler;
    public final Context context;

    @Override
    public void a(d_2 call, Throwable t) {
        t.printStackTrace();
        resultLiveData.i(new FlagArgument<>(false));
        // These are three separate checks because SocketTimeoutException and UnknownHostException
        // do not extend SocketException. ConnectException does extend it, so it also gets the
        // internet message.
        if (!(t instanceof UnknownHostException) && !(t instanceof SocketTimeoutException)
                && !(t instanceof SocketException)) {
            String localizedMessage = t.getLocalizedMessage();
            if (localizedMessage == null) {
                // The fallback text is used when the throwable carries no message.
                localizedMessage = context.getString(R.string.something_wrong_msg);
            }
            resultLiveData.i(new KeyArgument<>(localizedMessage));
        } else {
            resultLiveData.i(new TagArgument<>(context.getString(R.string.default_internet_message)));
        }
    }

    @Override
    public void b(d_2 call, g0 response) {
        resultLiveData.i(new FlagArgument<>(false));
        if (response.a()) {
            // successHandler is a raw Function2, so a handler typed for another response class
            // throws ClassCastException here.
            successHandler.invoke(resultLiveData, response.b);
        } else {
            resultLiveData.i(new KeyArgument<>(response.b()));
        }
    }

    public NetworkCallback(q_2<Object> resultLiveData, Function2 successHandler, Context context) {
        this.resultLiveData = resultLiveData;
        this.successHandler = successHandler;
        this.context = context;
    }
}
