package app.network.callbacks;

import com.dormedor.network.model.jobs.JobResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobResultHandlerCopy extends Lambda<Unit> implements Function2<q_2<Object>, JobResponse, Unit> {
    public static final JobResultHandlerCopy INSTANCE = new JobResultHandlerCopy();

    @Override
    public Unit invoke(q_2<Object> data, JobResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response makes result null too, so both cases throw NullPointerException before
        // unboxing.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A null message is passed as an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public JobResultHandlerCopy() {
        super(2);
    }
}
