/*
 * Takes over what happens when a Pushwoosh notification is tapped. It reads the "l" value from the
 * message payload as a deep link and opens DeepLinkStartActivity with it, tagged as coming from a
 * push notification.
 */
package com.allatia.tviz2x45.managers.push

import android.content.Intent
import android.net.Uri
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity

class PushwooshNotificationServiceExtension: NotificationServiceExtension() {
    override fun startActivityForPushMessage(message: PushMessage?) {
        // With no application context, the tap opens nothing.
        applicationContext?.let { applicationContext ->
            val url: Uri? = message?.toBundle()?.getString("l")?.let { Uri.parse(it) }
            val intent = DeepLinkStartActivity.createIntent(applicationContext, url, AppScreen.PUSH_NOTIFICATION.screenName).apply {
                // NEW_TASK is required when an activity is started from a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
            applicationContext.startActivity(intent)
        }
    }

    override fun preHandleNotificationsWithUrl(): Boolean {
        return false
    }
}
