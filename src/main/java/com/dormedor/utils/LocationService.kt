/*
 * Keeps fused location updates running while the job-location feature is on, and turns each usable
 * fix into a job search near that position. onCreate gets the fused client, passes the last known
 * location to LocationUpdateCallback, requests periodic updates and puts up the ongoing
 * notification. On Android O and later that notification is the foreground notification; on older
 * versions it is posted with id 0. onStartCommand sets the app's job location switch on, and
 * onDestroy sets it off, clears the shared jobIds list, removes the updates and cancels
 * notification 0. showJobNotification posts a separate notification for one job that opens
 * JobDetailsActivity.
 */
package com.dormedor.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.location.Location
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.login.JobsCallback
import app.login.LocationUpdateCallback
import app.network.ApiLocator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.dormedor.R
import com.dormedor.base.MyBaseApp
import com.dormedor.views.SplashActivity
import com.dormedor.views.job.JobDetailsActivity
import org.greenrobot.eventbus.EventBus

/**
 * Started service that subscribes to location updates when created and, for each usable fix, sends
 * the coordinates through jobApi.searchJobs with a JobsCallback for that position.
 */
class LocationService : Service() {
    @JvmField val TAG = this.javaClass.simpleName
    /**
     * Job alerts and the ongoing service notification use separate channels; each string is used
     * as both the builder's channel id and the NotificationChannel id on O and later.
     */
    private val notificationChannelId = "com.dormeDor.notification"
    private val locationChannelId = "com.dormeDor.location"

    companion object {
        /**
         * Shared by every instance through the companion and exposed to Java as a static field;
         * onDestroy clears it, so each run of the service starts with an empty list.
         */
        @JvmField var jobIds = mutableListOf<Long>()
        val INSTANCE: LocationService? = null
        /**
         * JvmStatic lets Java call LocationService.showJobNotification directly; the companion can
         * read the private notificationChannelId of the service passed in.
         */
        @JvmStatic
        fun showJobNotification(
            service: LocationService,
            jobId: Long,
            message: String,
            latitude: Double,
            longitude: Double,
            isLibraryJob: Boolean
        ) {
            val notificationIntent = Intent(service, JobDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("near_by", true)
            bundle.putDouble("latitude", latitude)
            bundle.putDouble("longitude", longitude)
            // job_id and is_library_job are stored as strings rather than Long and Boolean, so the
            // receiving activity has to read them as strings.
            bundle.putString("job_id", jobId.toString())
            bundle.putString("is_library_job", isLibraryJob.toString())
            notificationIntent.putExtras(bundle)
            // With CLEAR_TOP and SINGLE_TOP, a JobDetailsActivity already on top is reused and
            // gets the new extras instead of a second copy being stacked.
            notificationIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The same value is both the PendingIntent request code and the notification id. A
            // repeat alert for the same job replaces its notification, and FLAG_UPDATE_CURRENT
            // refreshes the extras, while different jobs show side by side.
            val notificationId = jobId.toInt()
            val pendingIntent =
                PendingIntent.getActivity(
                    service,
                    notificationId,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            // The message is treated as HTML; compact mode is used from Android N, and the
            // deprecated one-argument form is used before that.
            val htmlAsSpanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                    message,
                    Html.FROM_HTML_MODE_COMPACT
                )
            else
                @Suppress("DEPRECATION")
                Html.fromHtml(message)
            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(service.baseContext, service.notificationChannelId)
            builder.setContentTitle("Job Loc")
            builder.setContentText(htmlAsSpanned)

            // BigTextStyle shows the whole message when the notification is expanded instead of
            // only one truncated line.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(htmlAsSpanned)
            builder.setStyle(style)

            builder.setSmallIcon(R.drawable.ic_notification_small)
            builder.setColor(ContextCompat.getColor(service.baseContext, R.color.blue_dark))
            builder.setAutoCancel(true)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
            builder.setContentIntent(pendingIntent)
            // A channel is required from O onward; creating it again on each call keeps the
            // existing channel with that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    service.notificationChannelId,
                    service.resources.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                builder.setChannelId(service.notificationChannelId)
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Only the first location in each result is used. A fix with latitude or longitude exactly 0.0
     * is skipped, so (12.3, 0.0) starts no search.
     */
    private val locationCallback = (object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return
            lastLocation = locationResult.locations.get(0)
            lastLocation?.let {
                if (it.latitude != 0.0 && it.longitude != 0.0) {
                    // The request body is a map with latitude and longitude keys; JobsCallback
                    // receives this service and the same coordinates.
                    ApiLocator.instance.jobApi
                        .searchJobs(hashMapOf<String, Any>("latitude" to it.latitude, "longitude" to it.longitude))
                        .enqueue(JobsCallback(this@LocationService, it.latitude, it.longitude))
                }
            }
        }
    })
    /**
     * Set in onCreate, which is why onDestroy checks isInitialized before removing updates.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Overwritten on every location result and reset to null on each start command.
     */
    @JvmField var lastLocation: Location? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        try {
            // The last known location is delivered on the main thread to LocationUpdateCallback.
            // Without location permission a SecurityException is thrown, which is only logged, and
            // onCreate goes on.
            fusedLocationClient.lastLocation
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, LocationUpdateCallback(this))
        } catch (unlikely: SecurityException) {
            Log.e("Location Demo", unlikely.toString())
            Log.e(TAG, "Lost location permission.$unlikely")
        }
        // The interval is 1000*60*2 = 120000 ms and the fastest interval is 1000*60*5 = 300000 ms;
        // toLong binds to the last literal, so each product is a Long.
        val mLocationRequest = LocationRequest().apply {
            interval = 1000 * 60 * 2.toLong()
            fastestInterval = 1000 * 60 * 5.toLong()
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        try {
            // Looper.myLooper() is the calling thread's looper; onCreate runs on the main thread,
            // so locationCallback is invoked there.
            fusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.myLooper()
            )
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }
        // On O and later the notification is shown through startForeground with id 1. Before O it
        // is posted with id 0, the id onDestroy cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, buildNotification(false))
        } else {
            buildNotification(true)
        }
    }

    /**
     * Builds the ongoing notification from the mynotification layout. Tapping it opens
     * SplashActivity, its close view sends a broadcast to SwitchButtonListener, and passing true
     * also posts it with id 0.
     */
    private fun buildNotification(notify: Boolean): Notification {

        val notificationView = RemoteViews(packageName, R.layout.mynotification)
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        val actionIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, SplashActivity::class.java),
                PendingIntent.FLAG_ONE_SHOT
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(baseContext, locationChannelId)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContent(notificationView)
        builder.setSmallIcon(R.drawable.ic_notification_small)
        builder.setAutoCancel(true)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
        builder.setContentIntent(actionIntent)
        builder.setContent(notificationView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                locationChannelId,
                resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            builder.setChannelId(locationChannelId)
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * Following code block is used to stop the location service
         */
        val stopServiceIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, SwitchButtonListener::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        registerReceiver(null, IntentFilter("stop_service"))
        // The close view in the custom layout fires the SwitchButtonListener broadcast;
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for it before a new one is made.
        notificationView.setOnClickPendingIntent(R.id.close, stopServiceIntent)

        val notification = builder.build()

        if (notify)
            notificationManager.notify(0, notification)

        return notification

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the plain string on the default EventBus, so subscribers to String events receive
        // it.
        EventBus.getDefault().post("stop_service")
        MyBaseApp.instance?.apply {
            setJobLocationSwitch(false)
        }
        jobIds.clear()
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(0)
    }

    /**
     * START_STICKY asks the system to recreate the service after its process is killed, calling
     * this again with a null intent; lastLocation is cleared and the switch is set on again each
     * time.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.i(TAG, "Service started")
        lastLocation = null
        MyBaseApp.instance?.apply {
            setJobLocationSwitch(true)
        }
        return START_STICKY
    }
}
