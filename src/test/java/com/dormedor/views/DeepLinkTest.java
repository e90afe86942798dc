package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.dormedor.views.job.JobDetailsActivity;

import host.BranchLinks;
import host.AppTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to a job or a company given to the app's start: the app opens it once it is up. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    @After
    public void takeOutBranch() {
        BranchLinks.uninstall();
    }

    /** Starts the app from {@code link} and follows the screens it opens until {@code last}. */
    private Activity startFrom(String link, Class<? extends Activity> last) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = host.launch(SplashActivity.class, intent);
        while (screen != null && !last.isInstance(screen)) {
            Activity from = screen;
            host.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
            screen = host.follow(from);
        }
        return screen;
    }

    @Test
    public void aJobLinkOpensThatJobAfterStartUpAndBackGoesToTheMenu() {
        Activity job = startFrom("https://jobs.example/job?job_id=900002&is_library_job=true", JobDetailsActivity.class);
        assertEquals("900002", job.getIntent().getStringExtra("job_id"));
        assertEquals("true", job.getIntent().getStringExtra("is_library_job"));
        assertShows(job, "Receptionist");
        assertFalse(prefs().contains("job_id"));

        job.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBranchCompanyLinkOpensThatCompanyAfterStartUp() throws Exception {
        BranchLinks branch = BranchLinks.install(RuntimeEnvironment.getApplication());
        String link = branch.link("https://dormedor.app.link/brightside", new JSONObject().put("client_id", "2"));
        Activity company = startFrom(link, CompanyProfileActivity.class);
        assertEquals(2, company.getIntent().getIntExtra("company_id", 0));
        assertShows(company, "Brightside Health");
        assertFalse(prefs().contains("client_id"));
    }

    @Test
    public void aBranchJobLinkCarriesItsJobAndKind() throws Exception {
        BranchLinks branch = BranchLinks.install(RuntimeEnvironment.getApplication());
        String link = branch.link("https://dormedor.app.link/nurse", new JSONObject().put("job_id", "3").put("is_library_job", "false"));
        Activity job = startFrom(link, JobDetailsActivity.class);
        assertEquals("3", job.getIntent().getStringExtra("job_id"));
        assertEquals("false", job.getIntent().getStringExtra("is_library_job"));
        assertShows(job, "Staff Nurse");
    }
}
