/*
 * Turns a sign-up UserInfoResponse into a posted result: invoke() takes the target MutableLiveData
 * and the response, unboxes the response's result flag, and hands both objects, the flag and the
 * message to CommonUtils.postResult.
 */
package app.network.callbacks;

import com.dormedor.network.model.login.UserInfoResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, UserInfoResponse, Unit> {
    /**
     * invoke() reads no fields, so one shared instance serves every call.
     */
    public static final SignUpResultHandler INSTANCE = new SignUpResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, UserInfoResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response leaves result null as well, so either case throws NullPointerException
        // before the unboxing below.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        // response is known to be non-null here, because a non-null result can only have come from
        // it.
        String message = response.getMessage();
        // A null message is replaced by an empty string.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public SignUpResultHandler() {
        // 2 is the arity given to Lambda, matching the two parameters of Function2.
        super(2);
    }
}
