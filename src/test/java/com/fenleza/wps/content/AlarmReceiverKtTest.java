/*
 * Calls the alarm receiver directly, first with no context and then with the application. It
 * inspects what Robolectric's notification manager recorded: the id, channel, texts, icon, colour,
 * flags and the pending intent behind a tap. The last step resolves that intent through the
 * package manager to show that its component is an alias targeting the home activity class.
 */
package com.fenleza.wps.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fenleza.wps.R;
import com.fenleza.wps.ui.HomeActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reminder: the receiver posts notification 1 that opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverKtTest {

	@Test
	public void broadcastPostsReminderThatOpensHome_nullContextPostsNothing() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		new AlarmReceiverKt().onReceive(null, new Intent());
		// A size of 0 shows that the call with a null context posted nothing.
		assertEquals(0, shadowOf(manager).size());

		new AlarmReceiverKt().onReceive(app, new Intent());
		// 1 is the id the receiver posts the reminder under; no notification there fails the next
		// line.
		Notification notification = shadowOf(manager).getNotification(1);
		assertNotNull(notification);
		assertEquals("ChannelId0", notification.getChannelId());
		assertNotNull(manager.getNotificationChannel("ChannelId0"));
		assertEquals(app.getString(R.string.nf_content_title__notify_to_use0),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.nf_content_text__notify_to_use0),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotNull(notification.getLargeIcon());
		assertEquals(0xFF0090FF, notification.color);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		// getSavedIntent gives the intent the pending intent was created from, without firing it.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("com.fenleza.wps.ui.HomeActivity", open.getComponent().getClassName());
		// the alias of the home screen
		ActivityInfo home = app.getPackageManager().resolveActivity(open, 0).activityInfo;
		assertEquals(HomeActivityKt.class.getName(), home.targetActivity);
	}
}
