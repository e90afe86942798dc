/*
 * Covers the company profile screen: reaching it from a job's details, its playable video,
 * starring a job row, and the message for an unknown company. Data loads asynchronously, so checks
 * that depend on it poll with host.runUntil for up to 5000 before failing. Click results that
 * start intents or show toasts are read directly from the shadows.
 */
package com.dormedor.views.companydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dormedor.R;
import com.dormedor.views.job.JobDetailsActivity;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    @Test
    public void detailsOpenTheCompanyPageWithItsJobs() {
        JobDetailsActivity details = openJob("1", null);
        details.findViewById(R.id.btnCompanyProfile).performClick();
        CompanyProfileActivity company = (CompanyProfileActivity) host.follow(details);
        // Waits until the adapter holds the three jobs the host serves for this company; the texts
        // are checked only afterwards because they come from the same load.
        assertTrue(host.runUntil(() -> company.getJobAdapter().getItemCount() == 3, 5000));
        assertTrue(AppHost.texts(company).containsAll(List.of("Northwind Software",
                "Northwind builds booking and payment software for small businesses across the UK.", "Senior Software Developer")));
    }

    @Test
    public void videoPlaysOrSaysItCannot() {
        CompanyProfileActivity company = openCompany(1);
        company.findViewById(R.id.cvPlayVideo).performClick();
        ShadowActivity.IntentForResult started = shadowOf(company).getNextStartedActivityForResult();
        assertEquals(4545, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("video/*", started.intent.getType());
        assertEquals("https://www.backend.example/uploads/videos/northwind-software.mp4", started.intent.getDataString());

        // Company 2 has no video, so the play card is hidden. A click still reaches the handler,
        // which shows the error toast instead of starting anything.
        CompanyProfileActivity other = openCompany(2);
        assertEquals(View.GONE, other.findViewById(R.id.cvPlayVideo).getVisibility());
        other.findViewById(R.id.cvPlayVideo).performClick();
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starTogglesTheFavourite() {
        CompanyProfileActivity company = openCompany(1);
        row(company.findViewById(R.id.rvJobs), 0).findViewById(R.id.ivFav).performClick();
        // Polls until the host's favourites hold job 1, then runs 100 more so the updated list
        // reaches jobsData before it is read.
        assertTrue(host.runUntil(() -> favourites().contains(1L), 5000));
        host.run(100);
        assertTrue(company.getViewModel().jobsData.getValue().get(0).isFavorite());
    }

    @Test
    public void unknownCompanyShowsTheServerMessage() {
        // Id 99 is not a company the host knows, so the screen must show the server's message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyProfileActivity.class).putExtra("company_id", 99);
        CompanyProfileActivity company = host.launch(CompanyProfileActivity.class, intent);
        assertTrue(host.runUntil(() -> AppHost.texts(company).contains("Company not found"), 5000));
    }
}
