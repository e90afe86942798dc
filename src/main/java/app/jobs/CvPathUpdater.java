/*
 * Kotlin function object that takes a list position, looks up the CV at that index in the captured
 * list and stores the CV's path as the activity's selected path.
 */
package app.jobs;

import com.dormedor.model.CVBean;
import com.dormedor.views.job.MyCVActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CvPathUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MyCVActivity activity;
    public final ArrayList cvList;

    public CvPathUpdater(MyCVActivity activity, ArrayList cvList) {
        super(1);
        this.activity = activity;
        this.cvList = cvList;
    }

    @Override
    public Unit invoke(Integer position) {
        // A null position, or one outside cvList, throws before selectedPath changes.
        final int index = position.intValue();
        final CVBean cv = (CVBean) this.cvList.get(index);
        this.activity.selectedPath = cv.getCvPath();
        return Unit.INSTANCE;
    }
}
