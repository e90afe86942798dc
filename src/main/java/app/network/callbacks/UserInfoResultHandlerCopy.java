package app.network.callbacks;

import com.dormedor.network.model.login.UserInfoResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoResultHandlerCopy extends Lambda<Unit> implements Function2<q_2<Object>, UserInfoResponse, Unit> {
    public static final UserInfoResultHandlerCopy INSTANCE = new UserInfoResultHandlerCopy();

    @Override
    public Unit invoke(q_2<Object> data, UserInfoResponse response) {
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
        String message = response.getMessage();
        // A null message is replaced by an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public UserInfoResultHandlerCopy() {
        super(2);
    }
}
