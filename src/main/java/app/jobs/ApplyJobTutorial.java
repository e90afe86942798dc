package app.jobs;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.dormedor.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a one-time showcase around the apply button on the job details screen.
 */
public final class ApplyJobTutorial implements u.a.a.a.f.a {

    public final JobDetailsFragment fragment;

    public ApplyJobTutorial(JobDetailsFragment jobDetailsFragment) {
        this.fragment = jobDetailsFragment;
    }

    @Override
    public final void a(u.a.a.a.g shownItem, int position) {
        // Only position 0 builds the apply-button showcase. Other positions are ignored.
        if (position == 0) {
            FragmentActivity activity = this.fragment.getActivity();
            u.a.a.a.g showcase = new u.a.a.a.g(activity);
            u.a.a.a.g.d(showcase, true);
            u.a.a.a.g.a(showcase, ContextCompat.getColor(this.fragment.requireActivity(), R.color.black_transparent));
            // The apply button must be present, because the width and height lookups throw
            // NullPointerException when it is missing.
            MaterialButton applyButton = (MaterialButton) this.fragment._$_findCachedViewById(ResourceIds.btnApplyForJob);
            showcase.setTarget(new u.a.a.a.p.b(applyButton));
            Button widthButton = (MaterialButton) this.fragment._$_findCachedViewById(ResourceIds.btnApplyForJob);
            if (widthButton == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int width = widthButton.getWidth();
            Button heightButton = (MaterialButton) this.fragment._$_findCachedViewById(ResourceIds.btnApplyForJob);
            if (heightButton == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The highlight is 40 pixels taller than the button. For example, a 120-pixel button
            // gets a 160-pixel shape.
            int height = heightButton.getHeight() + 40;
            showcase.setShape(new u.a.a.a.o.b(width, height));
            u.a.a.a.g.f(showcase, this.fragment.getString(R.string.got_it));
            u.a.a.a.g.g(showcase, this.fragment.getString(R.string.click_to_apply));
            u.a.a.a.g.b(showcase, 500);
            showcase.N = true;
            Context context = showcase.getContext();
            showcase.O = new u.a.a.a.j_2(context, "24");
            // The default shape is built from the target only when none was set.
            if (showcase.m == null) {
                u.a.a.a.p.a target = showcase.l;
                showcase.setShape(new u.a.a.a.o.a(target));
            }
            // The animation factory is chosen only when none was set.
            if (showcase.G == null) {
                showcase.setAnimationFactory(!showcase.I ? new u.a.a.a.a() : new u.a.a.a.b());
            }
            showcase.m.c(showcase.r);
            // The showcase is attached to the same activity it was created with.
            showcase.m(activity);
        }
    }
}
