/*
 * Tests what the splash screen does at app start: the update check, routing by the stored session,
 * the offline dialog, cancelling its timer, and a one-time clean-up of recorded videos. The update
 * check is steered through system properties, which clearUpgrade removes after each test so they
 * cannot carry into the next. signIn writes a session into the AppPref preferences before start,
 * and dialog waits for the host to report a dialog.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.dormedor.views.user.UserDetailsActivity;

import app.viewmodel.CoroutineViewModel;

import host.AppHost;
import host.AppTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends AppTest {
    /**
     * The Robolectric application context, used for preferences, strings and the connectivity
     * service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearUpgrade() {
        System.clearProperty("backend.latestVersion");
        System.clearProperty("backend.upgradeType");
    }

    private AlertDialog dialog() {
        // Waits up to 10000 ms. If no dialog appears, the caller gets null and fails on getButton.
        host.runUntil(() -> AppHost.dialog() != null, 10000);
        return (AlertDialog) AppHost.dialog();
    }

    private void signIn(boolean fullyRegistered) {
        // Mode 0 is MODE_PRIVATE. user_info holds only the ifFullyRegister flag, which decides
        // where the splash goes.
        context.getSharedPreferences("AppPref", 0).edit().putBoolean("pref_user_login", true)
                .putString("pref_user_token", "t")
                .putString("user_info", "{\"ifFullyRegister\":" + fullyRegistered + "}").commit();
    }

    @Test
    public void aNewUserIsCheckedForUpdatesThenSentToLogin() {
        Activity splash = host.start();
        assertTrue(splash instanceof SplashActivity);
        // With no session and no update pending, the splash goes to login and finishes.
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUsersGoToTheMenuOrBackToTheRegistrationWizard() {
        signIn(true);
        assertEquals(OptionActivity.class.getName(), nextScreen(host.start()));
        // Overwriting the same keys turns the user into one not fully registered before the second
        // start.
        signIn(false);
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(host.start()));
    }

    @Test
    public void anOptionalUpdateCanBePutOffButACriticalOneClosesTheApp() {
        // With a latest version set and no upgrade type, the start-up check offers an update that
        // can be put off.
        System.setProperty("backend.latestVersion", "42");
        Activity splash = host.start();
        AlertDialog optional = dialog();
        assertEquals(context.getString(com.dormedor.R.string.btn_upgrade), optional.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(context.getString(com.dormedor.R.string.remind_me_later), optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));

        // The same version marked critical changes the negative button to Cancel. Pressing it
        // finishes the splash without starting any screen.
        System.setProperty("backend.upgradeType", "critical");
        Activity blocked = host.start();
        AlertDialog critical = dialog();
        assertEquals(context.getString(com.dormedor.R.string.cancel), critical.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        critical.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives the close 2000 ms to take effect before the checks.
        host.run(2000);
        assertTrue(blocked.isFinishing());
        assertEquals(null, shadowOf(blocked).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashBeforeItsTimerEndsCancelsTheTimer() {
        // Built by hand rather than through host.start so the test can step the lifecycle itself.
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(context, SplashActivity.class)).setup();
        CoroutineViewModel model = (CoroutineViewModel) screen.get().viewModel.getValue();
        // Waits until the view model's job has a child, meaning the timer has started, before
        // leaving the screen.
        assertTrue(host.runUntil(() -> model.job.getChildren().iterator().hasNext(), 10000));
        screen.pause().stop().destroy();
        host.run(2000);
        assertTrue(model.job.isCancelled());
        // Because the timer was cancelled before it fired, loadingData never got a value.
        assertEquals(null, model.loadingData.getValue());
    }

    @Test
    public void offlineTheSplashOffersTryAgainOrCancel() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity splash = host.start();
        AlertDialog offline = dialog();
        assertEquals(context.getString(com.dormedor.R.string.try_again), offline.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Connectivity is restored before Try again is pressed, so the retry goes on to login.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));

        shadowOf(manager).setActiveNetworkInfo(null);
        Activity closed = host.start();
        // Cancel on the offline dialog finishes the splash.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(500);
        assertTrue(closed.isFinishing());
    }

    @Test
    public void recordedVideosAreClearedOnceAfterInstall() throws Exception {
        File video = new File(context.getFilesDir(), "video/old.mp4");
        video.getParentFile().mkdirs();
        assertTrue(video.createNewFile());
        // The first start removes files in the video folder.
        nextScreen(host.start());
        assertFalse(video.exists());
        // The recreated file survives the second start, so the clean-up runs only once.
        assertTrue(video.createNewFile());
        nextScreen(host.start());
        assertTrue(video.exists());
    }
}
