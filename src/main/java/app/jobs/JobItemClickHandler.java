/*
 * Routes clicks from the job list adapter, given a row position and an action kind, to the owning
 * list fragment.
 */
package app.jobs;

import app.cv.list.JobListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobItemClickHandler extends Lambda<Unit> implements Function2<Integer, JobListAdapter.JobAction, Unit> {

    public final BaseJobListFragment fragment;

    public JobItemClickHandler(BaseJobListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position, JobListAdapter.JobAction jobAction) {
        // A null position fails here when it is unboxed.
        int row = position.intValue();
        // A null action throws an exception naming the clickType parameter.
        if (jobAction == null) {
            Intrinsics.checkNotNullParameter(jobAction, "clickType");
            throw null;
        } else if (jobAction == JobListAdapter.JobAction.ITEM || jobAction == JobListAdapter.JobAction.APPLYJOB) {
            this.fragment.openJobDetails(row);
            return Unit.INSTANCE;
        } else {
            // FAVJOB toggles the favourite; any other action falls through and does nothing.
            if (jobAction == JobListAdapter.JobAction.FAVJOB) {
                this.fragment.toggleFavorite(row);
            }
            return Unit.INSTANCE;
        }
    }
}
