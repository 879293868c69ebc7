/*
 * Turns each broadcast it receives into one notification whose title and text come from string
 * resources and whose tap opens the app's ui.HomeActivity. The notification is built with
 * NotificationCompat, gets a channel on Android 8.0 and later, and is posted under a fixed id, so
 * a later broadcast replaces the earlier notification instead of adding another one.
 */
package com.fenleza.wps.content

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import com.fenleza.wps.R

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import android.support.v4.app.NotificationCompat

class AlarmReceiverKt : BroadcastReceiver() {

	/*
	 *		Helper
	 */

	companion object {
		/**
		 * The builder and the channel created before posting share this id; on Android 8.0 and
		 * later they must match for the notification to show.
		 */
		private const val NOTIFY_CHANNEL_ID_0 = "ChannelId0"
	}


	/*
	 * 		Override
	 */
	override fun onReceive(context: Context?, intent: Intent?) {
		if (context != null) {
			//1. declare resources
			val res = context.resources
			val pn = context.packageName

			//2. declare pending intent
			val startAppPendingIntent : PendingIntent
			//2.1 set content property 0
			val actName = "$pn.ui.HomeActivity"
			// ACTION_MAIN with the launcher category opens the app the way a launcher tap does;
			// NEW_TASK is needed to start an activity from a receiver's context.
			val launchActIntent = Intent(Intent.ACTION_MAIN).apply {
				addCategory(Intent.CATEGORY_LAUNCHER)
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
				setClassName(pn, actName)
			}
			startAppPendingIntent = PendingIntent.getActivity(
				context,
				0,
				launchActIntent,
				PendingIntent.FLAG_IMMUTABLE
			)

			//3. declare contents
			val icon = BitmapFactory.decodeResource(res, R.drawable.ic_wallpaper_setter_s)

			val contentTitle0 = res.getString(R.string.nf_content_title__notify_to_use0)
			val contentText0 = res.getString(R.string.nf_content_text__notify_to_use0)

			//4. construct the notification
			val notifyBuilder = NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID_0)
			// Below API 27 the large icon is scaled down to the compat maximum-size dimensions,
			// keeping its aspect ratio.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) { //APIL: 27
				//Downsizing Large-Icon According to Default Specs
                val res2 = context.resources
				var maxLargeIconWidth = res2.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
				var maxLargeIconHeight = res2.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
				val imageMaxWidth = icon.width
				val imageMaxHeight = icon.height
				if (imageMaxWidth > maxLargeIconWidth || imageMaxHeight > maxLargeIconHeight) {
					// The smaller ratio makes both sides fit, and max(1, ...) avoids dividing by
					// zero. Example: a 256x192 icon with 64x64 limits gives min(0.25, 0.333) =
					// 0.25, so the icon becomes 64x48.
					val ratio = min(maxLargeIconWidth.toDouble() / max(1, imageMaxWidth), maxLargeIconHeight.toDouble() / max(1, imageMaxHeight))
					val width = ceil(ratio * imageMaxWidth).toInt()
					val height = ceil(ratio * imageMaxHeight).toInt()
					notifyBuilder.setLargeIcon(Bitmap.createScaledBitmap(icon, width, height, true))
				} else {
					notifyBuilder.setLargeIcon(icon)
				}
			} else {
				notifyBuilder.setLargeIcon(icon)
			}
			notifyBuilder.setSmallIcon(R.drawable.ic_stat_ab)
			notifyBuilder.setContentTitle(contentTitle0)
			notifyBuilder.setContentText(contentText0)
			notifyBuilder.setColor(0xFF0090FF.toInt())
			notifyBuilder.setContentIntent(startAppPendingIntent)
			notifyBuilder.setAutoCancel(true)

			//5. notify
			val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //APIL: 26, a notification needs its channel
				// The title serves as the channel's user-visible name; creating a channel that
				// already exists does not reset its importance.
				manager?.createNotificationChannel(NotificationChannel(NOTIFY_CHANNEL_ID_0, contentTitle0, NotificationManager.IMPORTANCE_DEFAULT))
			}
			manager?.notify(1, notifyBuilder.build())
		}
	}
}
