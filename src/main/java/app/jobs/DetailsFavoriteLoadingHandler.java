/*
 * Turns each loading flag from the job details screen's favourite request into showing or
 * dismissing the fragment's loading dialog; the fragment given at construction is the only state
 * it holds.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loading state of the favourite request on the job details screen, handled as in
 * JobDetailsLoadingHandler.
 */
public final class DetailsFavoriteLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final JobDetailsFragment fragment;

    public DetailsFavoriteLoadingHandler(JobDetailsFragment jobDetailsFragment) {
        // The arity of one matches invoke's single Boolean argument.
        super(1);
        this.fragment = jobDetailsFragment;
    }

    @Override
    public Unit invoke(Boolean loading) {
        // A null value throws while unboxing. True shows the loading dialog, false dismisses it.
        if (loading.booleanValue()) {
            this.fragment.showLoadingDialog(this.fragment.getContext());
        } else {
            this.fragment.dismissLoadingDialog();
        }
        // The result is only Unit, so callers use this purely for its effect on the dialog.
        return Unit.INSTANCE;
    }
}
