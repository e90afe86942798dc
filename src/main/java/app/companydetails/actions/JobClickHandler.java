/*
 * Click dispatcher for rows in the company profile job list, given the row position and the kind
 * of click. An item click opens the job details screen with the whole list, the position and a
 * back flag. An apply click opens the apply screen with that single job. A favourite click hands
 * the position to the activity's toggleJobFavorite.
 */
package app.companydetails.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.dormedor.views.job.ApplyJobActivity;
import com.dormedor.views.job.JobDetailsActivity;

import app.cv.list.JobListAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobClickHandler extends Lambda<Unit> implements Function2<Integer, JobListAdapter.JobAction, Unit> {
   public final JobListOwner owner;

   public JobClickHandler(JobListOwner owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Unit invoke(Integer positionValue, JobListAdapter.JobAction clickType) {
      // The position is unboxed first, so it must be non-null.
      int position = positionValue.intValue();
      Intrinsics.checkParameterIsNotNull(clickType, "clickType");
      // Any click type other than these three does nothing.
      if(clickType == JobListAdapter.JobAction.ITEM) {
         Bundle bundle = new Bundle();
         bundle.putParcelableArrayList("job_list", this.owner.activity.getViewModel().jobsData.getValue());
         bundle.putInt("position", position);
         bundle.putBoolean("is_back", true);
         JobDetailsActivity.Companion.start(JobDetailsActivity.Companion, this.owner.activity, bundle, 0, 4);
      } else if(clickType == JobListAdapter.JobAction.APPLYJOB) {
         Bundle bundle = new Bundle();
         ArrayList jobs = this.owner.activity.getViewModel().jobsData.getValue();
         // The apply path needs the job list to be loaded, because a null list raises a
         // NullPointerException.
         if(jobs == null) {
            Intrinsics.throwNpe();
         }

         bundle.putParcelable("job_data", (Parcelable)jobs.get(position));
         ApplyJobActivity.Companion.start(this.owner.activity, bundle, -1);
      } else if(clickType == JobListAdapter.JobAction.FAVJOB) {
         CompanyProfileActivity.toggleJobFavorite(this.owner.activity, position);
      }

      return Unit.INSTANCE;
   }
}
