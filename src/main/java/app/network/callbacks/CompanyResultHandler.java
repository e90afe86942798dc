package app.network.callbacks;

import com.dormedor.network.model.company.CompanyResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyResultHandler extends Lambda<Unit> implements Function2<q_2<Object>, CompanyResponse, Unit> {
    public static final CompanyResultHandler INSTANCE = new CompanyResultHandler();

    @Override
    public Unit invoke(q_2<Object> data, CompanyResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response leaves result null, so both cases throw NullPointerException before the
        // unboxing and getMessage below.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A null message is passed on as an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public CompanyResultHandler() {
        super(2);
    }
}
