/*
 * Robolectric tests of the settings screen, opened from the menu list with a signed-in user. Each
 * test reaches the screen through settings(), then flips a checkbox or taps a shortcut. It checks
 * the server record, saved preferences, toasts and started or stopped services. A change the
 * server refuses or cannot receive must leave the checkbox as it was.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;

import com.dormedor.R;
import com.dormedor.utils.LocationService;
import com.dormedor.views.MenuActivity;
import com.dormedor.views.auth.ChangePasswordActivity;
import com.dormedor.views.job.MyVideoActivity;
import com.dormedor.views.user.MyProfileActivity;

import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Menu, Settings: notifications through the server, the job-alert location service, and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MenuActivity menu;

    private View settings() {
        // commit writes the flag synchronously, so it is stored before MenuActivity is launched on
        // the next line.
        prefs().edit().putBoolean("show_job_loc", true).commit();
        menu = host.launch(MenuActivity.class, new Intent(app, MenuActivity.class));
        host.run(500);
        tap(menu.findViewById(R.id.rvMenuItem), string(R.string.settings));
        host.run(300);
        // The settings screen lives inside MenuActivity, so its views are found through the menu,
        // and the root view of the checkbox is returned.
        return menu.findViewById(R.id.cbNotification).getRootView();
    }

    @Test
    public void notificationsAreSwitchedThroughTheServer() {
        View screen = settings();
        CheckBox notifications = screen.findViewById(R.id.cbNotification);
        // Notifications start on for this user; the click must turn them off on the server, in the
        // local user and on screen.
        assertTrue(notifications.isChecked());
        notifications.performClick();
        host.runUntil(() -> "Notifications turned off".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("Notifications turned off", ShadowToast.getTextOfLatestToast());
        assertFalse(notifications.isChecked());
        // The server-side profile and the app's user must both agree that the flag is now false.
        assertFalse(profile().get("is_notify").getAsBoolean());
        assertFalse(user().isNotify());
    }

    @Test
    public void aSwitchTheServerRefusesIsTurnedBack() {
        // An expired token is stored before settings() launches the menu, so the server refuses
        // the switch.
        prefs().edit().putString("pref_user_token", "expired").commit();
        View screen = settings();
        CheckBox notifications = screen.findViewById(R.id.cbNotification);
        notifications.performClick();
        assertShows(menu, string(R.string.login_again_msg));
        // The refused click is undone, and after a fresh sign-in the server still has is_notify
        // true, so nothing was stored.
        assertTrue(notifications.isChecked());
        signIn(EMAIL, PASSWORD);
        assertTrue(profile().get("is_notify").getAsBoolean());
    }

    @Test
    public void aSwitchThatCannotReachTheServerIsTurnedBack() {
        View screen = settings();
        CheckBox notifications = screen.findViewById(R.id.cbNotification);
        // The connection is cut only after the screen has loaded, so the failure comes from the
        // checkbox request itself.
        requests.cutOff();
        notifications.performClick();
        assertShows(menu, string(R.string.network_connection_error));
        assertTrue(notifications.isChecked());
    }

    @Test
    public void theLocationServiceIsSwitchedOnAfterPermissionAndOff() {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        View screen = settings();
        CheckBox location = screen.findViewById(R.id.cbLocationService);
        assertFalse(location.isChecked());
        location.performClick();
        // Grants the permission prompt the click raised, then gives the menu 300 ms to start the
        // service.
        answerPermissions(menu, true);
        host.run(300);
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check; the same holds for the switch-off below.
        assertTrue(prefs().getBoolean("job_loc_swtch", false));

        location.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs().getBoolean("job_loc_swtch", true));
    }

    @Test
    public void shortcutsOpenTheProfilePasswordAndVideoScreens() {
        View screen = settings();
        screen.findViewById(R.id.tvEditProfile).performClick();
        assertTrue(host.follow(menu) instanceof MyProfileActivity);
        screen.findViewById(R.id.tvChangePassword).performClick();
        assertTrue(host.follow(menu) instanceof ChangePasswordActivity);
        screen.findViewById(R.id.tvMyVideo).performClick();
        assertTrue(host.follow(menu) instanceof MyVideoActivity);
    }
}
