/*
 * Adds a follow-up step to a tutorial sequence: when the sequence reports its first item shown, it
 * builds one spotlight over the fragment's apply-for-job button and shows it after a delay. The
 * spotlight has a semi-transparent mask, dismiss text and help text. The handler holds the details
 * fragment so it can reach the fragment's activity, view and strings at that moment, so the
 * fragment's view must already exist when the callback fires.
 */
package app.jobs;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.dormedor.R;
import kotlin.jvm.internal.Intrinsics;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;

public final class ApplyJobTutorial implements MaterialShowcaseSequence.OnSequenceItemShownListener {

    public final JobDetailsFragment fragment;

    public ApplyJobTutorial(JobDetailsFragment jobDetailsFragment) {
        this.fragment = jobDetailsFragment;
    }

    /**
     * Only position 0 triggers the extra showcase; every later item in the sequence is ignored
     * here.
     */
    @Override
    public final void onShow(MaterialShowcaseView shownItem, int position) {
        if (position == 0) {
            FragmentActivity activity = this.fragment.getActivity();
            MaterialShowcaseView.Builder showcase = new MaterialShowcaseView.Builder(activity);
            showcase.renderOverNavigationBar();
            showcase.setMaskColour(ContextCompat.getColor(this.fragment.requireActivity(), R.color.black_transparent));
            MaterialButton applyButton = (MaterialButton) this.fragment.requireView().findViewById(ResourceIds.btnApplyForJob);
            showcase.setTarget(applyButton);
            Button widthButton = (MaterialButton) this.fragment.requireView().findViewById(ResourceIds.btnApplyForJob);
            // If the button is not found in the fragment's view, a NullPointerException is thrown
            // before any size is read.
            if (widthButton == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int width = widthButton.getWidth();
            Button heightButton = (MaterialButton) this.fragment.requireView().findViewById(ResourceIds.btnApplyForJob);
            if (heightButton == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The rectangle is the button's own width by its height plus 40 pixels, so a 300x120
            // button gets a 300x160 highlight; both are zero if the button has not been laid out
            // yet.
            int height = heightButton.getHeight() + 40;
            showcase.setShape(new RectangleShape(width, height));
            showcase.setDismissText(this.fragment.getString(R.string.got_it));
            showcase.setContentText(this.fragment.getString(R.string.click_to_apply));
            showcase.setDelay(500);
            // singleUse with this id lets the library show the step once and skip it on later
            // runs.
            showcase.singleUse("24");
            showcase.show();
        }
    }
}
