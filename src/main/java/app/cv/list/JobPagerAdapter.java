/*
 * Supplies one JobDetailsFragment page per job to a FragmentPagerAdapter. The job and a flag for
 * showing the tutorial travel in each fragment's argument bundle, under the keys job_data and
 * is_show_tutorial.
 */
package app.cv.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.jobs.JobDetailsFragment;

import com.dormedor.network.model.jobs.Job;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class JobPagerAdapter extends FragmentPagerAdapter {
    /**
     * Not final, so callers can replace the list, and getCount and getItem read it each time they
     * run.
     */
    public ArrayList<Job> jobs;
    public final int tutorialPosition;

    public JobPagerAdapter(FragmentManager fragmentManager, ArrayList<Job> jobs, int tutorialPosition) {
        super(fragmentManager, 0);
        this.jobs = jobs;
        this.tutorialPosition = tutorialPosition;
    }

    @Override
    public int getCount() {
        return this.jobs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so a
     * new fragment is built from the job at that index.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("job_data", this.jobs.get(position));
        // Only the page whose index equals tutorialPosition gets true. With tutorialPosition 2,
        // page 2 alone shows the tutorial, and a value of -1 or one past the end flags no page.
        bundle.putBoolean("is_show_tutorial", position == this.tutorialPosition);
        Fragment fragment = new JobDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
