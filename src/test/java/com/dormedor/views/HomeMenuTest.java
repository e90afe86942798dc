/*
 * Tests the option screen that follows start-up. Its four list buttons each store a list type and
 * start the menu, and its outside-link buttons fire view intents. Back must be pressed twice
 * within two seconds to leave.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormedor.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends AppTest {
    @Test
    public void eachListTypeIsKeptAndOpensTheMenuWithJobsOfThatType() throws Exception {
        signIn(EMAIL, PASSWORD);
        Activity option = startApp();
        assertTrue(option instanceof OptionActivity);
        // buttons[i] must store types[i]. Peeking leaves the starts queued, so every check sees
        // the first MenuActivity start.
        int[] buttons = {R.id.btnDormeDor, R.id.btnSnappExec, R.id.btnSnappApprentice, R.id.btnSnappGrad};
        String[] types = {"any", "exec", "apprentice", "grad"};
        for (int i = 0; i < buttons.length; i++) {
            option.findViewById(buttons[i]).performClick();
            assertEquals(types[i], option.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getString("pref_list_type", null));
            assertEquals(MenuActivity.class.getName(), shadowOf(option).peekNextStartedActivity().getComponent().getClassName());
        }
        // The last click stored grad. After manual search is chosen, the menu must list the
        // graduate job but not the senior one, and must request recommended jobs with list_type
        // grad.
        Activity menu = host.follow(option);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(menu).contains("Graduate Engineer"), 10000));
        assertFalse(AppHost.texts(menu).contains("Senior Software Developer"));
        assertEquals("grad", requests.last("jobs/recommended_jobs").get("list_type"));
    }

    @Test
    public void outsideLinksOpenTheirPages() throws Exception {
        signIn(EMAIL, PASSWORD);
        Activity option = startApp();
        List<String> opened = new ArrayList<>();
        // Each button must fire ACTION_VIEW. The three addresses are compared in click order, the
        // last one taken from a string resource.
        for (int button : new int[]{R.id.btnECrush, R.id.btnStudyFoundation, R.id.btnSnappResume}) {
            option.findViewById(button).performClick();
            Intent next = shadowOf(option).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            opened.add(next.getDataString());
        }
        assertEquals(List.of("https://play.google.com/store/apps/details?id=com.example.careerapp",
                "http://www.foundation.example/apply2", option.getString(R.string.redirect_app_link)), opened);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        signIn(EMAIL, PASSWORD);
        Activity option = startApp();
        option.onBackPressed();
        // The first back only shows the toast. 2.2 s later that window has closed, so the next
        // back does not finish, but a third one right after it does.
        assertEquals(option.getString(R.string.please_click_back_to_exit), ShadowToast.getTextOfLatestToast());
        host.run(2200);
        option.onBackPressed();
        assertFalse(option.isFinishing());
        option.onBackPressed();
        assertTrue(option.isFinishing());
    }
}
