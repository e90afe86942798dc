/*
 * Tests the job details screen, a ViewPager of job pages opened either from a company's job list
 * or for a single job id. It covers paging through a company's jobs, and an off-screen page
 * picking up a save made in another details screen. It also covers leaving before the tutorial
 * appears, library jobs, unknown ids, toggling Save, and the video button. pageTexts reads one
 * page's texts, so each check is tied to a page index.
 */
package com.dormedor.views.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.dormedor.R;
import com.dormedor.views.companydetails.CompanyProfileActivity;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobDetailsTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /** Company 1's page, its first job row tapped: the pager of its jobs. */
    private JobDetailsActivity openFirstJobOfCompany1() {
        CompanyProfileActivity company = openCompany(1);
        // Tapping row 0 opens details holding the company's jobs, positioned at that row.
        row(company.findViewById(R.id.rvJobs), 0).performClick();
        return (JobDetailsActivity) host.follow(company);
    }

    @Test
    public void listRowOpensThePagerAtThatJob() {
        JobDetailsActivity details = openFirstJobOfCompany1();
        ViewPager pager = details.findViewById(R.id.viewpager);
        // Company 1 has three jobs, so the pager holds three pages; host.run lets page 1 be built
        // before its texts are read.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pageTexts(details, 0).contains("Senior Software Developer"));
        pager.setCurrentItem(1);
        host.run(100);
        assertTrue(pageTexts(details, 1).contains("Junior Software Developer"));
    }

    @Test
    public void aPageOffScreenTakesTheSaveOfItsJobFromAnotherScreen() {
        JobDetailsActivity details = openFirstJobOfCompany1();
        ViewPager pager = details.findViewById(R.id.viewpager);
        // Jumps two pages without animation, so page 0 is not current when the other screen saves
        // its job.
        pager.setCurrentItem(2, false);
        host.run(100);
        JobDetailsActivity other = openJob("1", null);
        other.findViewById(R.id.tvSave).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(other).contains("Saved"), 5000));
        // Delivering the save to this screen must not log any error under the EventBus tag.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        pager.setCurrentItem(0, false);
        host.run(100);
        // Back on page 0, the same job shows as saved without being opened again.
        assertTrue(pageTexts(details, 0).contains("Saved"));
    }

    @Test
    public void leavingBeforeTheTutorialShowsIsNoCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", "1");
        // The lifecycle is driven by hand so the screen can be destroyed once its single job has
        // loaded. The final host.run(500) lets work still posted after destroy run, and the test
        // passes only if nothing throws.
        ActivityController<JobDetailsActivity> screen = Robolectric.buildActivity(JobDetailsActivity.class, intent)
                .create().start().postCreate(null).resume();
        assertTrue(host.runUntil(() -> screen.get().jobs != null && screen.get().jobs.size() == 1, 5000));
        screen.visible();
        assertNotNull(screen.get().findViewById(R.id.tvSave));
        screen.pause().stop().destroy();
        host.run(500);
    }

    @Test
    public void jobByIdIsFetchedLibraryJobsIncluded() {
        // Passing "true" as the second argument is what lets the library job 900001 be fetched.
        // Its page must also show both tap hints.
        JobDetailsActivity details = openJob("900001", "true");
        host.run(1000);
        assertTrue(AppHost.texts(details).containsAll(List.of("Store Manager", "Oakridge Retail", "Leeds",
                "Tap here to save this job to your favourites", "Tap here to apply for this job")));
    }

    @Test
    public void unknownJobShowsTheServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", "424242");
        JobDetailsActivity details = host.launch(JobDetailsActivity.class, intent);
        assertTrue(host.runUntil(() -> AppHost.texts(details).contains("Job not found"), 5000));
    }

    @Test
    public void starSavesAndUnsavesTheJob() {
        JobDetailsActivity details = openJob("1", null);
        // Save toggles. The first click adds job 1 to the host's favourites, and the second
        // removes it. Texts are matched exactly, so waiting for Save does not match Saved.
        details.findViewById(R.id.tvSave).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(details).contains("Saved"), 5000));
        assertTrue(favourites().contains(1L));
        details.findViewById(R.id.tvSave).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(details).contains("Save"), 5000));
        assertFalse(favourites().contains(1L));
    }

    @Test
    public void videoOpensThePlayerOrSaysItIsMissing() {
        JobDetailsActivity details = openJob("2", null);
        details.findViewById(R.id.tvVideo).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("https://www.backend.example/uploads/videos/junior-software-developer.mp4", play.getDataString());

        // Job 3 has no video, so a toast replaces the player intent.
        JobDetailsActivity other = openJob("3", null);
        other.findViewById(R.id.tvVideo).performClick();
        assertEquals("Video is not available", ShadowToast.getTextOfLatestToast());
    }
}
