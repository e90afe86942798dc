package app.network.callbacks;

import app.version.model.BaseResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonResultHandler extends Lambda<Unit> implements Function2<q_2<Object>, BaseResponse, Unit> {
    public static final CommonResultHandler INSTANCE = new CommonResultHandler();

    @Override
    public Unit invoke(q_2<Object> data, BaseResponse response) {
        Boolean result;
        if (response != null) {
            result = response.result;
        } else {
            result = null;
        }
        // A null response also ends here, so a null response or null result throws
        // NullPointerException before unboxing.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.message;
        // A null message is passed on as an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public CommonResultHandler() {
        super(2);
    }
}
