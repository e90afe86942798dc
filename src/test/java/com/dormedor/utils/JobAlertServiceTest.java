package com.dormedor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * LocationService and the push service need SplashActivity and JobDetailsActivity; until those are in
 * the build, these tests are skipped (the classes are looked up by name).
 */
@RunWith(RobolectricTestRunner.class)
public class JobAlertServiceTest {

    @SuppressWarnings("unchecked")
    private static <T> Class<T> built(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    @Test
    public void aLocationFixAsksForNearbyJobsAndNotifiesEachOnce() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = ("{\"result\":true,\"data\":{\"list_jobs\":[{\"id\":42,\"job_title\":\"Cook\","
                    + "\"resume_library_content\":false}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("dormedor.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            ShadowLocationManager slm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
            slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

            Class<Service> locationService = built("com.dormedor.utils.LocationService");
            ServiceController<Service> controller = Robolectric.buildService(locationService).create().startCommand(0, 1);
            Service service = controller.get();
            List<?> jobIds = (List<?>) locationService.getField("jobIds").get(null);
            assertNotNull(shadowOf(service).getLastForegroundNotification());

            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(51.5);
            fix.setLongitude(-0.12);
            fix.setTime(System.currentTimeMillis());
            slm.simulateLocation(fix);
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (int i = 0; i < 300 && shadowOf(nm).getNotification(42) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Notification n = shadowOf(nm).getNotification(42);
            assertNotNull(n);
            assertTrue(bodies.get(0).startsWith("POST "));
            assertTrue(bodies.get(0).contains("jobs/search_job_cron"));
            assertTrue(bodies.get(0).contains("latitude=51.5"));
            assertTrue(jobIds.contains(42L));

            // The notification's close button stops the service through the receiver.
            Class<BroadcastReceiver> receiver = built("com.dormedor.utils.SwitchButtonListener");
            receiver.getConstructor().newInstance().onReceive(app, new Intent());
            Intent stopped = shadowOf(app).getNextStoppedService();
            assertEquals(locationService.getName(), stopped.getComponent().getClassName());
            controller.destroy();
            assertTrue(jobIds.isEmpty());
        } finally {
            server.stop(0);
            System.clearProperty("dormedor.server");
        }
    }

    @Test
    public void pushMessageBecomesANotificationAndTokenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<FirebaseMessagingService> push = built("com.cyteto.fcm.MyFirebaseMessagingService");
        FirebaseMessagingService service = Robolectric.buildService(push).create().get();
        Bundle data = new Bundle();
        data.putString("job_id", "7");
        data.putString("title", "New job");
        data.putString("message", "A cook job near you");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(7);
        assertNotNull(n);
        assertEquals("New job", n.extras.getString(Notification.EXTRA_TITLE));

        service.onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getString("fcm_token", null));
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
