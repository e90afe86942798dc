/*
 * Feeds Firebase data messages and a new token straight into the messaging service, then checks
 * what it posts or stores. Notifications are read back from the shadow NotificationManager. Their
 * content intents are unwrapped to the saved Intent, so a test can follow one into the screen it
 * opens.
 */
package com.cyteto.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.dormedor.R;
import com.dormedor.views.SplashActivity;
import com.dormedor.views.job.JobDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: Firebase hands the service a data message or a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /**
     * Takes alternating keys and values: message("a", "1") puts a=1. An odd count throws
     * ArrayIndexOutOfBoundsException when it reads the value after the last key.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(data);
    }

    @Test
    public void aJobMessageBecomesANotificationThatOpensTheJob() {
        service.onMessageReceived(message("job_id", "3", "is_third_party_job", "false", "title", "New job for you",
                "message", "Staff Nurse at Brightside Health"));
        // The notification is looked up under id 3, the job_id that was sent. Its title and big
        // text must be the message's title and message values.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
        assertEquals("New job for you", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Staff Nurse at Brightside Health", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("com.dormedor.notification", notification.getChannelId());

        // The saved intent carries is_third_party_job "false" as its is_library_job extra, and
        // launching it must show the job's title.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(JobDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("false", open.getStringExtra("is_library_job"));
        Activity job = host.launch(JobDetailsActivity.class, open);
        assertShows(job, "Staff Nurse");
    }

    @Test
    public void aMessageWithoutAJobOpensTheAppUnderItsName() {
        service.onMessageReceived(message("message", "New jobs were posted today"));
        // With no job_id there is no known id, so the first posted notification is taken. Its
        // title falls back to the app name and its intent opens SplashActivity.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(string(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsKept() {
        // The new token must be written to preferences under fcm_token.
        service.onNewToken("token-2");
        assertEquals("token-2", prefs().getString("fcm_token", null));
    }
}
