/*
 * Tests the screen of pre-application questions shown when applying for job 1. The answers travel
 * into the apply screen and are sent with the application. Every question needs a non-blank answer
 * before Next proceeds, and the star saves the job as a favourite. One test builds the questions
 * screen by hand through an ActivityController, so it can pause, stop and restart it around the
 * application and then see that it finishes itself.
 */
package com.dormedor.views.companydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.dormedor.R;
import com.dormedor.views.job.ApplyJobActivity;
import com.dormedor.views.job.JobDetailsActivity;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreQuestionsTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * The two questions are asserted before returning, so every test starts from a loaded screen.
     */
    private PreQuestionsActivity open() {
        JobDetailsActivity details = openJob("1", null);
        details.findViewById(R.id.btnApplyForJob).performClick();
        PreQuestionsActivity questions = (PreQuestionsActivity) host.follow(details);
        assertTrue(AppHost.texts(questions).containsAll(List.of(
                "How many years have you worked with Java?", "Do you need visa sponsorship?")));
        return questions;
    }

    /**
     * Answer rows are found by their position tag inside questionListLayout; index 0 is the first
     * question.
     */
    private static void answer(PreQuestionsActivity questions, int index, String text) {
        ((EditText) questions.findViewById(R.id.questionListLayout).findViewWithTag(index).findViewById(R.id.edta1)).setText(text);
    }

    @Test
    public void answersTravelWithTheApplicationAndTheQuestionsClose() throws Exception {
        // The CV of an earlier application, kept in files/cv and remembered under cv_path.
        File cv = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cv/last-cv.txt");
        cv.getParentFile().mkdirs();
        Files.write(cv.toPath(), "Anna Smith, Java developer".getBytes());
        // Remembering the path under cv_path lets the apply screen show last-cv.txt as attached
        // without a pick, as asserted below.
        prefs().edit().putString("cv_path", cv.getPath()).commit();
        JobDetailsActivity details = openJob("1", null);
        details.findViewById(R.id.btnApplyForJob).performClick();
        // Built from the intent the details screen tried to start, not through host.follow, so the
        // test keeps the controller and can drive the lifecycle itself.
        ActivityController<PreQuestionsActivity> screen =
                Robolectric.buildActivity(PreQuestionsActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        PreQuestionsActivity questions = screen.get();
        answer(questions, 0, "Six");
        answer(questions, 1, "No");
        questions.findViewById(R.id.btnNext).performClick();
        ApplyJobActivity apply = (ApplyJobActivity) host.follow(questions);
        // Pausing and stopping stand for the questions screen going to the background while the
        // apply screen is in front.
        screen.pause().stop();
        assertEquals("last-cv.txt", ((TextView) apply.findViewById(R.id.tvAttachedCV)).getText().toString());
        apply.findViewById(R.id.btnSubmit).performClick();
        tap(apply, "Continue");
        submitted(apply);
        // Each answer is sent with its question id, text and is_required flag, in question order.
        assertEquals("[{\"id\":1,\"question\":\"How many years have you worked with Java?\",\"is_required\":true,\"answer\":\"Six\"},"
                + "{\"id\":2,\"question\":\"Do you need visa sponsorship?\",\"is_required\":false,\"answer\":\"No\"}]",
                application(1).get("answers").toString());
        // Coming back to the questions screen after the application has been submitted must make
        // it finish rather than show again.
        screen.restart().resume();
        assertTrue(questions.isFinishing());
    }

    @Test
    public void everyQuestionNeedsAnAnswer() {
        PreQuestionsActivity questions = open();
        answer(questions, 0, "Six years");
        // An answer of only spaces counts as no answer, so the toast shows and no screen is
        // started.
        answer(questions, 1, "   ");
        questions.findViewById(R.id.btnNext).performClick();
        assertEquals("Please answer all the questions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());
    }

    @Test
    public void starTogglesTheFavourite() {
        PreQuestionsActivity questions = open();
        questions.findViewById(R.id.ivFav).performClick();
        assertTrue(host.runUntil(() -> favourites().contains(1L), 5000));
        host.run(100);
        // After the host records the favourite, the screen's job reflects it.
        assertTrue(questions.job.isFavorite());
    }
}
