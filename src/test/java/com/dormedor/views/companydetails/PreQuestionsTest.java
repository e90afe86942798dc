package com.dormedor.views.companydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dormedor.R;
import com.dormedor.views.job.ApplyJobActivity;
import com.dormedor.views.job.JobDetailsActivity;
import com.dormedor.views.job.SignedInTest;

import host.AppHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreQuestionsTest extends SignedInTest {

    private PreQuestionsActivity open() {
        JobDetailsActivity details = openJob("1", null);
        details.findViewById(R.id.btnApplyForJob).performClick();
        PreQuestionsActivity questions = (PreQuestionsActivity) host.follow(details);
        assertTrue(AppHost.texts(questions).containsAll(List.of(
                "How many years have you worked with Java?", "Do you need visa sponsorship?")));
        return questions;
    }

    static void answer(PreQuestionsActivity questions, int index, String text) {
        ((EditText) questions.findViewById(R.id.questionListLayout).findViewWithTag(index).findViewById(R.id.edta1)).setText(text);
    }

    @Test
    public void answersGoToTheApplyScreen() {
        PreQuestionsActivity questions = open();
        answer(questions, 0, "Six years");
        answer(questions, 1, "No");
        questions.findViewById(R.id.btnNext).performClick();
        ApplyJobActivity apply = (ApplyJobActivity) host.follow(questions);
        assertEquals("Six years", apply.getViewModel().getJobData().getValue().getQuestions().get(0).getAnswer());
        assertEquals("No", apply.getViewModel().getJobData().getValue().getQuestions().get(1).getAnswer());
    }

    @Test
    public void everyQuestionNeedsAnAnswer() {
        PreQuestionsActivity questions = open();
        answer(questions, 0, "Six years");
        answer(questions, 1, "   ");
        questions.findViewById(R.id.btnNext).performClick();
        assertEquals("Please answer all the questions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());
    }

    @Test
    public void starTogglesTheFavourite() {
        PreQuestionsActivity questions = open();
        questions.findViewById(R.id.ivFav).performClick();
        assertTrue(host.runUntil(() -> host.server.favourites(EMAIL).contains(1L), 5000));
        host.run(100);
        assertTrue(questions.job.isFavorite());
    }
}
