/*
 * Exercises the job application screen end to end against the host's server. A CV comes from the
 * device picker, from a file path or from the saved CV list, and an intro video comes from the
 * video folder. The screen checks presence, size, existence and type before asking for
 * confirmation. The confirmed submission is read back from the host's record with application(id).
 * Further tests cover the storage permission, server refusal, an unreachable server, quick apply
 * with remembered text, and jobs applied for on an outside web page.
 */
package com.dormedor.views.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.dormedor.R;
import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.google.gson.JsonObject;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyJobTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * Writes a file of size zero bytes under the app's files dir, creating parent folders, so a
     * test can set exact lengths such as 0 or 6 MB to hit the size limits.
     */
    private static File file(String path, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * Submits and asserts the dialog shows message, passing all visible texts as the failure
     * message so a mismatch prints what was shown. It then taps OK to clear the dialog for the
     * next check.
     */
    private void submitShows(ApplyJobActivity apply, String message) {
        apply.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.texts(apply).toString(), AppHost.texts(apply).contains(message));
        tap(apply, "OK");
    }

    @Test
    public void applyWithCvFromTheDevice() throws Exception {
        JobDetailsActivity details = openJob("2", null);
        // The apply button is visible before applying; the end of the test checks it is gone after
        // the submission.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnApplyForJob).getVisibility());
        ApplyJobActivity apply = openApply(details);
        pickDocument(apply, "anna-cv.pdf", 2048);
        assertEquals("anna-cv.pdf", ((TextView) apply.findViewById(R.id.tvAttachedCV)).getText().toString());
        apply.findViewById(R.id.btnSubmit).performClick();
        // The whole list must match, so the confirmation dialog is the only text shown: title,
        // message, then Cancel and Continue.
        assertEquals(List.of("Submit Application", "Your application will be sent to the employer. Do you want to continue?",
                "Cancel", "Continue"), AppHost.texts(apply));
        tap(apply, "Continue");
        submitted(apply);
        // The host recorded the picked file's 2048 bytes as the CV size.
        assertEquals(2048, application(2).getAsJsonObject("cv").get("size").getAsInt());
        assertEquals(View.GONE, details.findViewById(R.id.btnApplyForJob).getVisibility());
        // The CV is kept as a copy under files/cv, and that path is remembered for later
        // applications.
        assertEquals(apply.getFilesDir() + "/cv/anna-cv.pdf", prefs().getString("cv_path", null));
    }

    @Test
    public void aCvPickedAsAFilePathIsCopiedAndTheUsersFileKept() throws Exception {
        File picked = file("Download/anna-cv.pdf", 2048);
        ApplyJobActivity apply = openApply(openJob("2", null));
        apply.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(apply, true);
        tap(apply, "Upload from device");
        // The picker result carries a file URI rather than a content one. The screen must copy
        // from that path into files/cv, and the original must still exist afterwards.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("anna-cv.pdf", ((TextView) apply.findViewById(R.id.tvAttachedCV)).getText().toString());
        assertEquals(2048, new File(apply.getFilesDir(), "cv/anna-cv.pdf").length());
        assertTrue(picked.exists());
    }

    @Test
    public void videoWithoutCvAsksFirst() throws Exception {
        // At 4096 bytes the video is within the limits, so only the missing CV prompt stops the
        // submission.
        File video = file("video/intro.mp4", 4096);
        ApplyJobActivity apply = openApply(openJob("2", null));
        pickMyVideo(apply);
        apply.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.texts(apply).contains("You have not attached a CV. Do you want to apply without one?"));
        tap(apply, "Yes");
        submitted(apply);
        JsonObject record = application(2);
        // Applying without a CV leaves the record with no cv key, while the video's size is sent
        // and its path is remembered.
        assertFalse(record.has("cv"));
        assertEquals(video.length(), record.getAsJsonObject("introduction_video").get("size").getAsLong());
        assertEquals(video.getPath(), prefs().getString("video_path", null));
    }

    /**
     * Each step replaces the previous pick, so the messages come in this order: nothing attached,
     * CV removed, 0 bytes, 6 MB which is over the 5 MB limit, copy deleted, and finally a .jpg
     * that is refused at pick time. No case may reach the server, so job 2 has no record at the
     * end.
     */
    @Test
    public void cvChecks() throws Exception {
        ApplyJobActivity apply = openApply(openJob("2", null));
        submitShows(apply, "Please attach your CV or an intro video.");
        pickDocument(apply, "removed.pdf", 100);
        apply.findViewById(R.id.ivRemoveCV).performClick();
        assertEquals(View.GONE, apply.findViewById(R.id.llAttachedCV).getVisibility());
        submitShows(apply, "Please attach your CV or an intro video.");
        pickDocument(apply, "empty.docx", 0);
        submitShows(apply, "The CV file must not be empty or larger than 5 MB.");
        pickDocument(apply, "big.doc", 6 * 1024 * 1024);
        submitShows(apply, "The CV file must not be empty or larger than 5 MB.");
        pickDocument(apply, "gone.txt", 100);
        // Deletes the copy under files/cv, which is the file the screen would send, so the
        // existence check fails.
        new File(apply.getFilesDir(), "cv/gone.txt").delete();
        submitShows(apply, "The selected CV file could not be found. Please attach it again.");
        pickDocument(apply, "photo.jpg", 100);
        assertTrue(AppHost.texts(apply).contains("This file format is not supported. Please choose a PDF, DOC, DOCX or TXT file."));
        assertNull(application(2));
    }

    @Test
    public void videoChecks() throws Exception {
        // A zero-length video fails the size check. Deleting it turns the failure into not found,
        // and removing the attachment leaves nothing attached.
        File video = file("video/intro.mp4", 0);
        ApplyJobActivity apply = openApply(openJob("2", null));
        pickMyVideo(apply);
        submitShows(apply, "The video must not be empty or larger than 500 MB.");
        video.delete();
        submitShows(apply, "The selected video could not be found. Please attach it again.");
        apply.findViewById(R.id.ivRemoveVideo).performClick();
        submitShows(apply, "Please attach your CV or an intro video.");
    }

    @Test
    public void storageIsAskedAgainWhenDenied() {
        ApplyJobActivity apply = openApply(openJob("2", null));
        apply.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(apply, false);
        // After a denial the storage permission is requested again instead of the source dialog
        // opening, so no dialog is shown until access is granted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(apply).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(AppHost.dialog());
        answerPermissions(apply, true);
        assertTrue(AppHost.texts(apply).contains("Upload from device"));
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        // Applying from company 1's page targets job 1, whose required question is unanswered
        // here, so the server refuses and nothing is recorded.
        CompanyProfileActivity company = openCompany(1);
        tap(company, "Apply");
        ApplyJobActivity apply = (ApplyJobActivity) host.follow(company);
        pickDocument(apply, "anna-cv.pdf", 2048);
        apply.findViewById(R.id.btnSubmit).performClick();
        tap(apply, "Continue");
        assertTrue(host.runUntil(() -> AppHost.texts(apply).contains("Please answer all the required questions"), 5000));
        assertNull(application(1));
    }

    @Test
    public void unreachableServerOffersRetry() throws Exception {
        ApplyJobActivity apply = openApply(openJob("2", null));
        pickDocument(apply, "anna-cv.pdf", 2048);
        // Requests are cut only after the pick, so only the submission fails, and the screen
        // answers with a retry offer.
        requests.cutOff();
        apply.findViewById(R.id.btnSubmit).performClick();
        tap(apply, "Continue");
        assertTrue(host.runUntil(() -> AppHost.texts(apply).contains("Try Again"), 5000));
    }

    @Test
    public void quickApplySendsTheDescription() {
        ApplyJobActivity apply = openApply(openJob("2", null));
        apply.findViewById(R.id.btnSnappApply).performClick();
        EditText description = AppHost.dialog().findViewById(R.id.etDescription);
        tap(apply, "Apply");
        // An empty description stops quick apply locally with a field error and leaves no record.
        assertEquals("This field cannot be blank", description.getError().toString());
        assertNull(application(2));
        description.setText("  I build booking apps in Kotlin. ");
        tap(apply, "Apply");
        submitted(apply);
        JsonObject record = application(2);
        assertTrue(record.get("quick_apply").getAsBoolean());
        // The text is trimmed both before it is sent and before it is remembered for the next
        // quick apply.
        assertEquals("I build booking apps in Kotlin.", record.get("quick_apply_text").getAsString());
        assertEquals("I build booking apps in Kotlin.", prefs().getString("quick_apply_text", null));
    }

    @Test
    public void quickApplyIsOfferedForQuickJobsWithTheLastText() {
        prefs().edit().putString("quick_apply_text", "My last text").commit();
        ApplyJobActivity apply = openApply(openJob("2", null));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.btnSnappApply).getVisibility());
        apply.findViewById(R.id.btnSnappApply).performClick();
        assertEquals("My last text", ((EditText) AppHost.dialog().findViewById(R.id.etDescription)).getText().toString());
        // Job 8 is not offered quick apply, so its button is hidden.
        assertEquals(View.GONE, openApply(openJob("8", null)).findViewById(R.id.btnSnappApply).getVisibility());
    }

    @Test
    public void outsidePageConfirmationRecordsTheApplication() {
        // Job 900003 is applied for on an outside page: the submit button is hidden and the web
        // view loads the job's page with the autoapply parameter.
        ApplyJobActivity apply = openApply(openJob("900003", null));
        WebView web = apply.findViewById(R.id.webView);
        assertEquals(View.GONE, apply.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals("https://www.joblibrary.example/job/900003?autoapply=900003", shadowOf(web).getLastLoadedUrl());
        String confirmation = "https://www.joblibrary.example/job/900003?autoapply=900003&applied=1";
        // The client callbacks are invoked by hand in the order a WebView calls them for one
        // navigation. The page carrying applied=1 is what counts as confirmation.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, confirmation);
        client.onPageStarted(web, confirmation, null);
        client.onPageFinished(web, confirmation);
        submitted(apply);
        JsonObject record = application(900003);
        // The record marks the job as third party and names its platform.
        assertTrue(record.get("is_third_party_job").getAsBoolean());
        assertEquals("ResumeLibrary", record.get("third_party_platform").getAsString());
    }
}
