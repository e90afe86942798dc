package app.network.callbacks;

import com.dormedor.network.model.jobs.JobResponse;

import j.r.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobResultHandler extends Lambda<Unit> implements Function2<q_2<Object>, JobResponse, Unit> {
    public static final JobResultHandler INSTANCE = new JobResultHandler();

    @Override
    public Unit invoke(q_2<Object> data, JobResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response also yields a null result, so either case throws NullPointerException
        // before unboxing.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A missing message is replaced by an empty string.
        d.f.a.c.c.q.e.n(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public JobResultHandler() {
        super(2);
    }
}
