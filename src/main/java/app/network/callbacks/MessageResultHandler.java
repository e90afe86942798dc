package app.network.callbacks;

import app.version.model.BaseResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageResultHandler extends Lambda<Unit> implements Function2<q_2<Object>, BaseResponse, Unit> {
    public static final MessageResultHandler INSTANCE = new MessageResultHandler();

    @Override
    public Unit invoke(q_2<Object> data, BaseResponse response) {
        Boolean result;
        if (response != null) {
            result = response.result;
        } else {
            result = null;
        }
        // A null response yields a null result too, so either case throws NullPointerException
        // before the unboxing below.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.message;
        // A null message becomes an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public MessageResultHandler() {
        super(2);
    }
}
