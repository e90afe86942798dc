/*
 * Tests sign-out and the CV download from the menu screen. The first test checks that a confirmed
 * drawer logout returns to login and deletes the downloaded CV and a recorded video. It also
 * checks that only the messaging token is left in preferences and that the server session is
 * closed. menuWithCv rewrites the CV address in the stored profile before the app starts, so the
 * download can be fed a URL with a query or one the server cannot serve. The last test ends the
 * session on the server first, so the next request is refused as unauthorized.
 */
package com.dormedor.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dormedor.R;
import com.dormedor.network.model.login.UserData;
import com.google.gson.Gson;

import host.AppTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuLogoutTest extends AppTest {

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndClearsAllButTheMessagingToken() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        String token = prefs().getString("pref_user_token", null);
        // The token is written before logout so its survival can be checked; commit writes it
        // synchronously.
        prefs().edit().putString("fcm_token", "device-token").commit();
        // The CV that the server keeps for the user is downloaded at sign-in.
        File cv = new File(menu.getFilesDir(), "cv/myCV.pdf");
        // The CV download runs in the background, so the test waits up to 5000 ms for cv_path to
        // name the local file.
        assertTrue(host.runUntil(() -> cv.getPath().equals(prefs().getString("cv_path", null)), 5000));
        // The local file must match, byte for byte, what the test server serves for the same
        // upload path.
        try (InputStream kept = new URL(host.server.url() + "/www.backend.example/uploads/cv/anna-smith.pdf").openStream()) {
            assertArrayEquals(kept.readAllBytes(), Files.readAllBytes(cv.toPath()));
        }
        // An empty video file is created so the test can prove that logout clears the video folder
        // as well.
        File video = new File(menu.getFilesDir(), "video/intro.mp4");
        video.getParentFile().mkdirs();
        assertTrue(video.createNewFile());

        openDrawerEntry(menu, menu.getString(R.string.logout));
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen(menu));
        assertTrue(menu.isFinishing());
        assertFalse(cv.exists() || video.exists());
        assertEquals("device-token", prefs().getString("fcm_token", null));
        // Exactly one key remains, so every preference other than fcm_token was removed.
        assertEquals(1, prefs().getAll().size());
        // The token captured before logout must no longer name an open session on the server.
        assertTrue(token != null && !sessionOpen(token));
    }

    /** Anna's menu, with the CV address of her stored profile set to this one. */
    private MenuActivity menuWithCv(String url) {
        signIn(EMAIL, PASSWORD);
        UserData data = user();
        // Only the serialized copy in user_info is changed, and the app reads it when it starts
        // below.
        data.setCv(url);
        prefs().edit().putString("user_info", new Gson().toJson(data)).commit();
        Activity option = startApp();
        option.findViewById(R.id.btnDormeDor).performClick();
        MenuActivity menu = (MenuActivity) follow(option);
        // Runs the host for 500 ms so the menu's start-up work is under way before the caller
        // checks it.
        host.run(500);
        return menu;
    }

    @Test
    public void theCvsExtensionIsTakenFromItsFileNameNotTheQuery() throws Exception {
        // The query after .pdf must not end up in the extension, so the file is still saved as
        // myCV.pdf.
        MenuActivity menu = menuWithCv("https://www.backend.example/uploads/cv/anna-smith.pdf?v=1.2");
        File cv = new File(menu.getFilesDir(), "cv/myCV.pdf");
        assertTrue(host.runUntil(() -> cv.getPath().equals(prefs().getString("cv_path", null)), 5000));
        assertTrue(cv.length() > 0);
    }

    @Test
    public void aCvThatCannotBeDownloadedIsNotKept() {
        MenuActivity menu = menuWithCv("https://www.backend.example/uploads/cv/gone.pdf");
        // A failure gives no condition to wait for, so the test runs a fixed 2000 ms before
        // checking that nothing was written.
        host.run(2000);
        assertFalse(new File(menu.getFilesDir(), "cv/myCV.pdf").exists());
        assertNull(prefs().getString("cv_path", null));
    }

    @Test
    public void anUnauthorizedAnswerShowsTheSessionExpiredDialogThenSignsOut() {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        // The session is deleted directly on the server, so the favourites request that follows
        // comes back unauthorized.
        call("DELETE", "sessions/logout");
        openDrawerEntry(menu, menu.getString(R.string.favourites));
        String expired = menu.getString(R.string.login_again_msg);
        assertShows(menu, expired);
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen(menu));
        assertFalse(prefs().getBoolean("pref_user_login", false));
    }
}
