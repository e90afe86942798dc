/*
 * Unit tests of the network callbacks, run without any screen. NetworkCallback is fed responses
 * and failures by hand, and everything it delivers to a LiveData is recorded in order. Each call
 * adds two entries, which is why results are read at indices 1, 3 and 5. RetrofitCallback gets two
 * lambdas, and its success, error-body and thrown-failure paths are checked.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.callbacks.MessageResultHandler;
import app.network.callbacks.NetworkCallback;
import app.version.model.BaseResponse;
import app.viewmodel.ViewModelArgument;

import com.dormedor.R;
import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * observeForever needs no lifecycle owner, so every value that reaches observers is added to
     * the list in arrival order.
     */
    private List<Object> record(MutableLiveData<Object> data) {
        List<Object> values = new ArrayList<>();
        data.observeForever(values::add);
        return values;
    }

    @Test
    public void networkCallbackPostsTheHandlersResultOrTheMessage() {
        MutableLiveData<Object> data = new MutableLiveData<>();
        List<Object> values = record(data);
        NetworkCallback callback = new NetworkCallback(data, MessageResultHandler.INSTANCE, context);
        BaseResponse ok = new Gson().fromJson("{\"result\":true}", BaseResponse.class);
        callback.onResponse(null, Response.success(ok));
        // A body with result true yields a false flag first and then the response object itself,
        // the very same instance.
        assertEquals(Boolean.FALSE, ((ViewModelArgument) values.get(0)).flag);
        assertSame(ok, ((ViewModelArgument.ValueArgument) values.get(1)).value);

        BaseResponse refused = new Gson().fromJson("{\"result\":false,\"message\":\"Invalid code\"}", BaseResponse.class);
        callback.onResponse(null, Response.success(refused));
        // A body with result false is turned into its message. An HTTP 401 with an empty JSON body
        // also ends up as a message argument.
        assertEquals("Invalid code", ((ViewModelArgument.MessageArgument) values.get(3)).message);

        callback.onResponse(null, Response.error(401, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertTrue(values.get(5) instanceof ViewModelArgument.MessageArgument);
    }

    @Test
    public void networkCallbackTellsNoInternetFromOtherFailures() {
        MutableLiveData<Object> data = new MutableLiveData<>();
        List<Object> values = record(data);
        NetworkCallback callback = new NetworkCallback(data, MessageResultHandler.INSTANCE, context);
        // An unknown host counts as no internet and delivers the app's default internet message.
        // Any other exception delivers its own message text.
        callback.onFailure(null, new UnknownHostException("www.backend.example"));
        assertEquals(context.getString(R.string.default_internet_message), ((ViewModelArgument.NetworkErrorArgument) values.get(1)).message);
        callback.onFailure(null, new IllegalStateException("Expected BEGIN_OBJECT"));
        assertEquals("Expected BEGIN_OBJECT", ((ViewModelArgument.MessageArgument) values.get(3)).message);
    }

    @Test
    public void retrofitCallbackRoutesSuccessAndErrorsToOneHandler() {
        RetrofitCallback callback = new RetrofitCallback();
        // A real call object from the API locator is passed along. The lambdas return Kotlin's
        // Unit because the handlers are Kotlin function types.
        retrofit2.Call call = ApiLocator.instance.getAuthenticationApi().logout();
        List<Object> seen = new ArrayList<>();
        callback.onSuccess = response -> { seen.add(((Response) response).body()); return kotlin.Unit.INSTANCE; };
        callback.onFailure = (body, t) -> { seen.add(body != null ? "body" : t); return kotlin.Unit.INSTANCE; };
        callback.onResponse(call, Response.success("fine"));
        // A 500 response reaches onFailure with a non-null body, while a thrown failure reaches it
        // with the throwable, so one handler sees both kinds of error.
        callback.onResponse(call, Response.error(500, ResponseBody.create("oops", null)));
        IllegalStateException failure = new IllegalStateException();
        callback.onFailure(call, failure);
        assertEquals("fine", seen.get(0));
        assertEquals("body", seen.get(1));
        assertSame(failure, seen.get(2));
    }
}
