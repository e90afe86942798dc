/*
 * Passes the result flag and message of a JobResponse to CommonUtils.postResult, together with the
 * live data and the response. The object is stateless, so one INSTANCE is shared.
 */
package app.network.callbacks;

import com.dormedor.network.model.jobs.JobResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, JobResponse, Unit> {
    public static final JobResultHandler INSTANCE = new JobResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, JobResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null body or null result throws a NullPointerException, so nothing is posted for it.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A null message is replaced by an empty string before posting.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public JobResultHandler() {
        super(2);
    }
}
