/*
 * Builds and posts local notifications on two paths: regular pushes that open DynamicLinkActivity
 * when tapped, and QA messages that are shown only on test devices. Each path picks a channel,
 * registers it with createNotificationChannel, builds the notification with
 * createNotificationBuilder and posts it through sendNotificationInternal. The channel is
 * registered before posting because on API 26 and above a notification needs an existing channel.
 * The only state kept between calls is the counter that gives each QA notification its own id.
 */
package com.fenmeza.mango.services.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkActivity
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.DateUtils
import java.io.Serializable
import java.util.Date

object PushNotificationService {
    /**
     * Starts at 2 and is post-incremented for each QA post, so QA notifications get ids 2, 3, 4
     * and so on and do not replace one another.
     */
    private var qaNotificationId = 2

    fun sendNotification(
            notificationId: Int,
            title: String,
            body: String,
            action: String?,
            channelId: String,
            channelName: String,
            channelDescription: String,
            data: Map<String, String>) {
        val context = ApplicationContextProvider.getInstance().context

        val intent = Intent(context, DynamicLinkActivity::class.java).apply {
            // The action and the payload are attached only when action is non-empty. Otherwise the
            // activity opens with no extras.
            if (action != null && action.isNotEmpty()) {
                putExtra("action", action)
                putExtra("push_notification", data as Serializable?)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // notificationId doubles as the PendingIntent request code, so notifications with
        // different ids keep separate intents. FLAG_ONE_SHOT lets each intent fire only once.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)

        // An empty channelId falls back to the default channel. The name and description also fall
        // back whenever channelId is empty, so a custom name never labels the default channel id.
        // For example, channelId "" with channelName "News" gives the default name.
        val finalChannelId = if (channelId.isEmpty()) {
            context.getString(R.string.default_notification_channel_id)
        } else {
            channelId
        }
        val finalChannelName = if (channelId.isEmpty() || channelName.isEmpty()) {
            context.getString(R.string.default_notification_channel_name)
        } else {
            channelName
        }

        val finalChannelDescription = if (channelId.isEmpty() || channelDescription.isEmpty()) {
            context.getString(R.string.default_notification_channel_description)
        } else {
            channelDescription
        }

        createNotificationChannel(context, finalChannelId, finalChannelName, finalChannelDescription, false)
        val notificationBuilder = createNotificationBuilder(context, finalChannelId, title, body, pendingIntent, false)
        sendNotificationInternal(context, notificationId, notificationBuilder)
    }

    fun sendQaNotification(
            title: String,
            body: String) {
        if (AppUtils.isAndroidTestDevice()) {
            val context = ApplicationContextProvider.getInstance().context
            val channelId = context.getString(R.string.default_qa_notification_channel_id)

            // isQA true gives this channel default importance and no vibration.
            createNotificationChannel(context, channelId, "Northwind QA Notifications", "Northwind QA Alerts", true)
            val notificationBuilder = createNotificationBuilder(context, channelId, title, body, null, true)
            // The current counter value is used and then incremented, so the first QA notification
            // gets id 2.
            sendNotificationInternal(context, qaNotificationId++, notificationBuilder)
        }
    }

    private fun createNotificationChannel(
            context: Context,
            channelId: String,
            channelName: String,
            channelDescription: String,
            isQA: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Non-QA channels use high importance, which permits heads-up display. Android does
            // not change the importance of a channel id that already exists when it is created
            // again.
            val importance = if (isQA) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            // Lights are disabled, so the light color set next has no visible effect.
            channel.enableLights(false)
            channel.lightColor = context.getColor(R.color.colorPrimary)
            channel.enableVibration(!isQA)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createNotificationBuilder(
            context: Context,
            channelId: String,
            title: String,
            body: String,
            pendingIntent: PendingIntent?,
            isQA: Boolean): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_icon))
                .setContentTitle(title)
                .setContentText(body)

        // QA notifications prefix the expanded text with the current time. They set no content
        // intent, auto-cancel, sound or priority, so tapping one opens nothing.
        return if (isQA) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText("${DateUtils.getSimpleDateTimeString(Date())}: $body"))
        } else {
            // Sound and high priority also matter below API 26, where channels do not exist and
            // these builder settings decide how the notification behaves.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    private fun sendNotificationInternal(
            context: Context,
            notificationId: Int,
            notificationBuilder: NotificationCompat.Builder) {
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }
}
