/*
 * Turns each incoming push message into a system notification and stores the messaging token when
 * it changes. A non-empty job_id sends the tap to JobDetailsActivity, otherwise to SplashActivity.
 * That id also serves as the pending-intent request code and the notification id, so messages for
 * one job share one notification slot.
 */
package com.cyteto.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.login.PrefsHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dormedor.R
import com.dormedor.views.SplashActivity
import com.dormedor.views.job.JobDetailsActivity
import app.utils.CommonUtils
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag: String = MyFirebaseMessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        val jobId = data["job_id"]

        // An empty job_id counts the same as a missing one, so the splash screen opens instead of
        // a job screen with no id.
        val targetActivity = if (jobId.isNullOrEmpty()) SplashActivity::class.java
        else JobDetailsActivity::class.java


        val intent = Intent(this, targetActivity).apply {
            putExtra("is_library_job", data["is_third_party_job"])
            putExtra("job_id", jobId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Distinct request codes keep one pending intent per job, and FLAG_UPDATE_CURRENT lets a
        // later message for that job overwrite the earlier extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            CommonUtils.orDefault(jobId?.toInt()),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationText = CommonUtils.orDefault(data["message"], "")

        val notificationBuilder = NotificationCompat.Builder(this, "com.dormedor.notification")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(
                CommonUtils.orDefault(data["title"], getString(R.string.app_name))
            )
            .setContentText(notificationText)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(notificationText)
            )
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.blue_dark))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O, a notification shows only through an existing channel whose id matches
        // the builder's. The channel is therefore created before notify, and repeating the call
        // with the same id keeps settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName = getString(R.string.app_name)

            val notificationChannel = NotificationChannel(
                "com.dormedor.notification",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Example: job_id "42" gives id 42, so a second message for job 42 replaces the first;
        // without a job id, a random id keeps each message separate.
        val notificationId = if (jobId.isNullOrEmpty()) Random.nextInt() else jobId.toInt()

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        val pref: SharedPreferences = this.getSharedPreferences("AppPref", Context.MODE_PRIVATE)

        // The token is kept under fcm_token in the private AppPref preferences.
        PrefsHelper.putValue(pref, "fcm_token", token)
    }

}
