/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications.
 * onMessageReceived hands the message's data map to showNotification, which reads the "title",
 * "body", "content_type" and "appid" keys and may launch MainActivity at once. It then makes sure
 * the notification channel exists and posts a notification whose tap opens a view intent built
 * from appid. onCreate and onNewToken only log and defer to the base service.
 */
package vpn.vpnpro.vpnbrowser.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity

class FCMService : FirebaseMessagingService() {

    override fun onCreate() {
        Log.d("MyDeviceTokenIs", "Service Started")
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FCMSERVICEEEEEEEEEE", "On Message Received Called")
        val data = remoteMessage.data
        showNotification(data)

    }

    /**
     * Called when Firebase issues or rotates the device token; here the token is only logged, not
     * stored or sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d("MyDeviceTokenIs", token)
        super.onNewToken(token)
    }

    private fun showNotification(data: Map<String, String>) {

        //You will get values from HashMap by using keys
        val title = data["title"]
        val content = data["body"]
        // Stays empty unless "content_type" is the empty string and "appid" is given.
        var appid: String? = ""

        // A missing "content_type" only logs; execution still falls through and the notification
        // is posted with appid left at its initial value.
        if (data["content_type"] == null) {
            Log.e("null", "null ha bhai ")
        } else {
            when (data["content_type"] ?: error("nulll")) {
                "self" -> {
                    // For "self" and any unlisted value, MainActivity starts before the
                    // notification is shown; NEW_TASK is needed because a service has no activity
                    // task to launch into.
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                "" -> {
                    appid = data["appid"] ?: ""

                }

                else -> {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }


        Log.d("FCMSERVICEEEEEEEEEE", "Foreground Called")



        var notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        /**
         * This is for creating the notification channel
         * if device version is greater than or equals to oreo
         **/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created again on every message, and its id must match the one given
            // to the builder below. Re-creating an existing id does not reset its lights or
            // vibration, so those settings come from the first creation.
            val importance = NotificationManager.IMPORTANCE_MAX
            val notificationChannel =
                NotificationChannel("com.uaevpn.vpnpro", "Notification", importance)
            notificationChannel.description = "My Channel"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            // The values are milliseconds of alternating wait and vibrate: wait 0, vibrate 1000,
            // pause 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val intent: Intent
        // Tapping the notification fires this view intent on appid's URI; CLEAR_TASK together with
        // NEW_TASK clears the target task instead of stacking on top of it.
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(appid));
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "com.uaevpn.vpnpro")
        notificationBuilder.setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notification_vpn)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setContentInfo("Info")

        // A random id for each message means new notifications normally sit beside earlier ones
        // instead of replacing them.
        notificationManager.notify(Random().nextInt(), notificationBuilder.build())

    }

}
