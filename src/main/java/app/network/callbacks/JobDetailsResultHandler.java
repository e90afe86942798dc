/*
 * Hands the result flag and message of a JobDetailsResponse to CommonUtils.postResult, together
 * with the live data and the full response. It keeps no state, and the shared INSTANCE serves
 * every call.
 */
package app.network.callbacks;

import com.dormedor.network.model.jobs.JobDetailsResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobDetailsResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, JobDetailsResponse, Unit> {
    public static final JobDetailsResultHandler INSTANCE = new JobDetailsResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, JobDetailsResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // Both a missing body and a body without a result flag stop here with a
        // NullPointerException, so postResult never receives a null flag.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // postResult gets an empty string when the message is null.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public JobDetailsResultHandler() {
        super(2);
    }
}
