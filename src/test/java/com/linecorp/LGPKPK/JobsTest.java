/*
 * Checks, under Robolectric, the path a push message takes to a notification and the deep link
 * that reopens the app. One test feeds two intents to the push service and checks each resulting
 * notification and the activity its link resolves to. Two others launch activities with and
 * without a link, then check the stored launch URI and the "PromotionManager" log that tracking
 * writes.
 */
package com.linecorp.LGPKPK;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.growthy.sample.GrowthySampleActivity;
import com.meltavia.lgpkpk.trackitmodule.TrackitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void eachPushPostsItsOwnNotificationThatOpensTheLink() throws Exception {
		ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
		// Only create() runs, so onStartCommand is called directly with startId i; IntentService
		// hands each intent to a worker thread, which calls onMessage with the "alert" extra.
		ServiceController<NPushIntentService> service = Robolectric.buildService(NPushIntentService.class).create();
		for (int i = 1; i <= 2; i++) {
			service.get().onStartCommand(new Intent().putExtra("alert", "alert" + i).putExtra("trackId", "T" + i), 0, i);
		}
		// Polls for up to 100 × 50 ms = 5 s because the notifications are posted off the test
		// thread.
		for (int wait = 0; wait < 100 && manager.size() < 2; wait++) {
			Thread.sleep(50);
		}
		assertEquals(2, manager.size());
		int icon = context.getResources().getIdentifier("ic_stat", "drawable", context.getPackageName());
		for (int i = 1; i <= 2; i++) {
			// Index i - 1 assumes notifications are kept in posting order, so push 1 ("alert1",
			// "T1") comes first.
			Notification notification = manager.getAllNotifications().get(i - 1);
			assertEquals("alert" + i, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals("alert" + i, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
			assertEquals(icon, notification.getSmallIcon().getResId());
			assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
			// Reads the Intent wrapped by the PendingIntent, which is what a tap would fire.
			Intent open = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("LGPKPK://?trtype=push&trid=T" + i, open.getDataString());
			assertEquals(GrowthySampleActivity.class.getName(), context.getPackageManager().resolveActivity(open, 0).activityInfo.name);
		}
	}

	@Test
	public void launchKeepsTheLinkThatStartedItAndNoneFromTheLauncher() {
		Robolectric.buildActivity(GrowthySampleActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		// An ACTION_MAIN intent carries no data URI, and saveLaunchUri returns early on null, so
		// nothing is stored.
		assertNull(context.getSharedPreferences("growthy", 0).getString("launchUri", null));
		Robolectric.buildActivity(GrowthySampleActivity.class, link("T42")).setup();
		assertEquals("LGPKPK://?trtype=push&trid=T42", context.getSharedPreferences("growthy", 0).getString("launchUri", null));
	}

	@Test
	public void trackingSendsTheCurrentActivitysLinkAndNothingWithoutOne() {
		Robolectric.buildActivity(TrackitActivity.class, link("T7")).setup();
		TrackitActivity.SendTrackingDeeplink();
		assertEquals(1, ShadowLog.getLogsForTag("PromotionManager").size());
		assertTrue(ShadowLog.getLogsForTag("PromotionManager").get(0).msg.contains("LGPKPK://?trtype=push&trid=T7"));
		Robolectric.buildActivity(GrowthySampleActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		TrackitActivity.SendTrackingDeeplink();
		// Still one entry: after a launch with no link, a second tracking call must log nothing.
		assertEquals(1, ShadowLog.getLogsForTag("PromotionManager").size());
	}

	private static Intent link(String trackId) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("LGPKPK://?trtype=push&trid=" + trackId));
	}
}
