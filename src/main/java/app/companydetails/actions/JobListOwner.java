/*
 * A plain holder: the constructor stores the given CompanyProfileActivity in a final field, which
 * nothing in this class reassigns.
 */
package app.companydetails.actions;

import com.dormedor.views.companydetails.CompanyProfileActivity;

/**
 * Holds the company screen whose job list JobClickHandler serves.
 */
public final class JobListOwner {
   public final CompanyProfileActivity activity;

   public JobListOwner(CompanyProfileActivity activity) {
      this.activity = activity;
   }
}
