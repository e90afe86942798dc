/*
 * Checks that job links shared from the details screen, job links with ids in the address, and
 * company links made at Branch's link service open the linked screen. Each link is tapped from
 * another app, starts the app at the splash screen, and must end on that screen. startFrom
 * resolves the link as Android would, launches SplashActivity with it and follows each screen the
 * app opens. The checks then compare the intent extras, what the screen shows, and that the id key
 * is gone from preferences. Shared links come from the real share chooser, so both jobs are shared
 * before either is opened.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dormedor.R;
import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.dormedor.views.job.JobDetailsActivity;

import host.AppTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to a job or a company given to the app's start: the app opens it once it is up. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTest {
    /**
     * Text that precedes the link in the shared message; share() checks for it and cuts it off,
     * leaving only the link.
     */
    private static final String SHARED = "I found this job on Job Search you may like to apply for\n ";

    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * Starts the app from {@code link} as Android does when the user, in another app, taps it, and follows the
     * screens it opens until {@code last}.
     */
    private Activity startFrom(String link, Class<? extends Activity> last) {
        // The BROWSABLE category with MATCH_DEFAULT_ONLY makes resolution follow the filters that
        // links from other apps go through, and the match must be SplashActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(SplashActivity.class.getName(), app.name);
        host.leave();
        // The resolved component is set explicitly before launching. The loop follows started
        // screens until one is an instance of last, and returns null if follow returns null first.
        Activity screen = host.launch(SplashActivity.class, intent.setClassName(app.packageName, app.name));
        while (screen != null && !last.isInstance(screen)) {
            screen = follow(screen);
        }
        return screen;
    }

    /** Taps Share on the details: returns the link in the chooser's text. */
    private String share(JobDetailsActivity details) {
        details.findViewById(R.id.tvShare).performClick();
        // Waits up to 5 s for the chooser. The chooser wraps the send intent, whose EXTRA_TEXT
        // holds the prefix and the link.
        host.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 5000);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(SHARED + "https://dormedor.app.link/"));
        return text.substring(SHARED.length());
    }

    private void assertOpensAfterStartUp(String link, String jobId, String isLibraryJob, String title) {
        Activity job = startFrom(link, JobDetailsActivity.class);
        assertEquals(jobId, job.getIntent().getStringExtra("job_id"));
        assertEquals(isLibraryJob, job.getIntent().getStringExtra("is_library_job"));
        assertShows(job, title);
        // Once the job is open, no job_id key may remain in preferences, and back from it must
        // start the menu.
        assertFalse(prefs().contains("job_id"));

        job.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSharedJobLinkOpensItsJobAfterStartUpAndBackGoesToTheMenu() {
        // Both links are made before either is opened, so the second start-up runs after a
        // complete first one.
        JobDetailsActivity receptionist = openJob("900002", "true");
        String receptionistLink = share(receptionist);
        JobDetailsActivity nurse = openJob("3", "false");
        String nurseLink = share(nurse);

        assertOpensAfterStartUp(receptionistLink, "900002", "true", "Receptionist");
        assertOpensAfterStartUp(nurseLink, "3", "false", "Staff Nurse");
        // Other screens came up after each tap, and each chooser opened only once.
        assertNull(shadowOf(receptionist).peekNextStartedActivity());
        assertNull(shadowOf(nurse).peekNextStartedActivity());
    }

    @Test
    public void aLinkBranchDoesNotKnowOpensTheJobInItsAddress() {
        // A link written by hand, with the ids in its query, must still open the job with those
        // extras.
        Activity job = startFrom("https://dormedor.app.link/job?job_id=900002&is_library_job=true", JobDetailsActivity.class);
        assertEquals("900002", job.getIntent().getStringExtra("job_id"));
        assertEquals("true", job.getIntent().getStringExtra("is_library_job"));
        assertShows(job, "Receptionist");
    }

    @Test
    public void aCompanyLinkOpensThatCompanyAfterStartUp() throws Exception {
        // The company's link is made at Branch's link service, as the company makes it.
        HttpURLConnection made = (HttpURLConnection) new URL(host.server.url() + "/api2.branch.io/v1/url").openConnection();
        made.setDoOutput(true);
        made.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = made.getOutputStream()) {
            out.write(new JSONObject().put("data", new JSONObject().put("client_id", "2")).toString().getBytes(StandardCharsets.UTF_8));
        }
        String link;
        try (InputStream in = made.getInputStream()) {
            link = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("url");
        }
        Activity company = startFrom(link, CompanyProfileActivity.class);
        // The company id arrives as an int extra, and no client_id may remain in preferences
        // afterwards.
        assertEquals(2, company.getIntent().getIntExtra("company_id", 0));
        assertShows(company, "Brightside Health");
        assertFalse(prefs().contains("client_id"));
    }
}
