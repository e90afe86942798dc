package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the job list without the refresh flag.
 */
public final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {

    public final BaseJobListFragment callbacks;

    public HideLoadingAction(BaseJobListFragment jobListCallbacks) {
        super(0);
        this.callbacks = jobListCallbacks;
    }

    @Override
    public Unit invoke() {
        // This passes false, unlike pull-to-refresh, which passes true.
        this.callbacks.onUserVisibilityChanged(false);
        return Unit.INSTANCE;
    }
}
