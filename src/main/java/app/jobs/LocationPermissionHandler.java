package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the permission result on the job details screen.
 */
public final class LocationPermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final JobDetailsFragment fragment;

    public LocationPermissionHandler(JobDetailsFragment jobDetailsFragment) {
        super(1);
        this.fragment = jobDetailsFragment;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // A null result throws while unboxing. Granted shows the loading dialog. Denied runs
        // dismissLoadingDialog.
        if (granted.booleanValue()) {
            this.fragment.showLoadingDialog(this.fragment.getContext());
        } else {
            this.fragment.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
