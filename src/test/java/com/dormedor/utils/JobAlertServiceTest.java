/*
 * Exercises the job-alert location service from the moment the recommended list turns it on until
 * its notification's close button turns it off. The service is built from the exact intent the
 * menu fired and fed fixes through the shadow LocationManager. The test counts the alerts it
 * posts, leaving out its own ongoing notification. The shared state checked is the job_loc_swtch
 * preference and the static LocationService.jobIds set, which must fill while running and be empty
 * after destroy.
 */
package com.dormedor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.FrameLayout;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;
import com.dormedor.views.job.JobDetailsActivity;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

/** Job alerts near me: the location service that the recommended list (or Settings) starts. */
@RunWith(RobolectricTestRunner.class)
public class JobAlertServiceTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    private void fix(double latitude, double longitude) {
        // Each fix is stamped with the current time and delivered as a network-provider location,
        // the provider the test enables first.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
    }

    /** The job alerts posted so far (the service's own notification has id 1 and is not one). */
    private List<Notification> alerts() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Filtering by channel drops the service's ongoing notification. The channel string must
        // match exactly, including its mixed case.
        all.removeIf(n -> "com.dormeDor.location".equals(n.getChannelId()));
        return all;
    }

    @Test
    public void enablingLocationOnTheRecommendedListSendsItsFixesAndAlertsEachNearbyJobOnce() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MenuActivity menu = host.launch(MenuActivity.class, new Intent(app, MenuActivity.class));
        // The menu's dialog must be up before the enable-location option can be tapped. After
        // permissions are granted, 300 ms lets the start request reach the shadow application.
        host.runUntil(() -> AppHost.dialog() != null, 3000);
        tap(menu, string(R.string.enable_location));
        answerPermissions(menu, true);
        host.run(300);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The test builds LocationService itself from the captured intent and delivers a start
        // command with flags 0 and start id 1.
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        LocationService service = controller.get();
        assertTrue(prefs().getBoolean("job_loc_swtch", false));

        fix(51.5074, -0.1278);
        // Waits up to 5 s for the first alert, then 500 ms more so that later alerts from the same
        // fix are counted too.
        assertTrue(host.runUntil(() -> !alerts().isEmpty(), 5000));
        host.run(500);
        int count = alerts().size();
        Notification senior = alerts().stream().filter(n -> "Senior Software Developer job near you now"
                .equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().get();
        // The alert must open that job's details with the near_by flag and the fix's latitude.
        Intent open = shadowOf(senior.contentIntent).getSavedIntent();
        assertEquals(JobDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("job_id"));
        assertTrue(open.getBooleanExtra("near_by", false));
        assertEquals(51.5074, open.getDoubleExtra("latitude", 0), 1e-6);
        assertTrue(LocationService.jobIds.contains(1L));

        // A second fix a few tens of metres away must leave the count unchanged after 1.5 s, since
        // each nearby job is to be alerted only once.
        fix(51.5080, -0.1280);
        host.run(1500);
        assertEquals(count, alerts().size());

        // The ongoing notification uses custom RemoteViews. Applying them into a throwaway
        // FrameLayout gives real views whose close button can be clicked, after which the service
        // must have been stopped.
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        FrameLayout parent = new FrameLayout(app);
        ongoing.contentView.apply(app, parent).findViewById(R.id.close).performClick();
        host.run(200);
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After destroy, the switch preference must be off and the static jobIds set empty, so no
        // ids carry over into other tests.
        controller.destroy();
        assertFalse(prefs().getBoolean("job_loc_swtch", true));
        assertTrue(LocationService.jobIds.isEmpty());
    }
}
