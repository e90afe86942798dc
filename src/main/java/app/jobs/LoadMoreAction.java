/*
 * Action with no arguments that asks the list fragment to load again, without the refresh flag.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the job list without the refresh flag.
 */
public final class LoadMoreAction extends Lambda<Unit> implements Function0<Unit> {

    public final BaseJobListFragment fragment;

    public LoadMoreAction(BaseJobListFragment fragment) {
        // Arity zero matches Function0, whose invoke takes nothing.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // This passes false, unlike pull-to-refresh, which passes true.
        this.fragment.onUserVisibilityChanged(false);
        return Unit.INSTANCE;
    }
}
