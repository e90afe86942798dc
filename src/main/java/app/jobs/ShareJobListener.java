/*
 * Callback for a job deep link created through the Branch SDK. On success it opens the system
 * share chooser with a plain-text message that names the app and includes the link. Otherwise it
 * shows the error's message through the fragment.
 */
package app.jobs;

import android.content.Intent;

import com.dormedor.R;

import app.utils.CommonUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

public final class ShareJobListener implements Branch.BranchLinkCreateListener {

    public final JobDetailsFragment fragment;

    public ShareJobListener(JobDetailsFragment jobDetailsFragment) {
        this.fragment = jobDetailsFragment;
    }

    @Override
    public final void onLinkCreate(String link, BranchError error) {
        // With no link there is nothing to share, so the error is shown instead.
        if (link == null) {
            // With neither a link nor an error, null is passed to orDefault.
            this.fragment.showMessage(CommonUtils.orDefault(error != null ? error.getMessage() : null));
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT",
                "I found this job on " + this.fragment.getString(R.string.app_name) + " you may like to apply for\n " + link);
        // createChooser shows the picker on every share, even if the user has a default app for
        // this action.
        this.fragment.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
