/*
 * Turns a Retrofit call outcome into values set on one MutableLiveData that observers share.
 * Transport failures and non-successful HTTP statuses become message or network-error values here.
 * A successful body goes to the successHandler given at construction, which decides what to post.
 * LiveData.setValue must run on the main thread, so these callbacks must be delivered there.
 */
package app.network.callbacks;

import android.content.Context;

import app.viewmodel.ViewModelArgument.LoadingArgument;
import app.viewmodel.ViewModelArgument.MessageArgument;
import app.viewmodel.ViewModelArgument.NetworkErrorArgument;

import com.dormedor.R;

import androidx.lifecycle.MutableLiveData;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts each call outcome to resultLiveData, and LoadingArgument(false) always goes out before any
 * message.
 */
public final class NetworkCallback implements Callback {
    public final MutableLiveData<Object> resultLiveData;
    /**
     * Called with the live data and the raw, possibly null, body; being untyped, the body must
     * match the response type the handler expects.
     */
    public final Function2 successHandler;
    /**
     * Used only to look up the fallback and no-connection strings.
     */
    public final Context context;

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        resultLiveData.setValue(new LoadingArgument(false));
        // Unknown host, timeout and socket errors count as connectivity problems and get the
        // default internet message; any other throwable shows its own text.
        if (!(t instanceof UnknownHostException) && !(t instanceof SocketTimeoutException)
                && !(t instanceof SocketException)) {
            String localizedMessage = t.getLocalizedMessage();
            // Falls back to the generic error string when the throwable has no message.
            if (localizedMessage == null) {
                localizedMessage = context.getString(R.string.something_wrong_msg);
            }
            resultLiveData.setValue(new MessageArgument(localizedMessage));
        } else {
            resultLiveData.setValue(new NetworkErrorArgument(context.getString(R.string.default_internet_message)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        resultLiveData.setValue(new LoadingArgument(false));
        if (response.isSuccessful()) {
            successHandler.invoke(resultLiveData, response.body());
        } else {
            // For a non-2xx status the HTTP status message is posted; the error body is not read.
            resultLiveData.setValue(new MessageArgument(response.message()));
        }
    }

    public NetworkCallback(MutableLiveData<Object> resultLiveData, Function2 successHandler, Context context) {
        this.resultLiveData = resultLiveData;
        this.successHandler = successHandler;
        this.context = context;
    }
}
