/*
 * Passes the result flag and message of a UserInfoResponse to CommonUtils.postResult, together
 * with the live data and the response. It is stateless, and the one INSTANCE is reused for each
 * call.
 */
package app.network.callbacks;

import com.dormedor.network.model.login.UserInfoResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, UserInfoResponse, Unit> {
    public static final UserInfoResultHandler INSTANCE = new UserInfoResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, UserInfoResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response or a null result ends in a NullPointerException, so only true or false
        // reaches postResult.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A null message is posted as an empty string.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public UserInfoResultHandler() {
        super(2);
    }
}
