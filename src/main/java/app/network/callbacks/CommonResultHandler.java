/*
 * Takes the body of a BaseResponse and passes its result flag and message to
 * CommonUtils.postResult, together with the live data and the response itself. It is a stateless
 * two-argument Kotlin function object, and the single INSTANCE is reused for every call.
 */
package app.network.callbacks;

import app.version.model.BaseResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, BaseResponse, Unit> {
    public static final CommonResultHandler INSTANCE = new CommonResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, BaseResponse response) {
        Boolean result;
        if (response != null) {
            result = response.result;
        } else {
            result = null;
        }
        // A null response or a null result flag both end in a NullPointerException here, so
        // postResult only ever sees a definite true or false.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.message;
        // A missing message is passed on as an empty string instead of null.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public CommonResultHandler() {
        // The 2 given to Lambda is the arity, matching the two parameters of invoke.
        super(2);
    }
}
