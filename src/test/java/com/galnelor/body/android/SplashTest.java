/*
 * Drives the Splash launcher activity under Robolectric with the main looper's clock advanced by
 * hand. Each test seeds or leaves the preferences, launches Splash, taps the view-quote button and
 * checks the wait dialog, the button's visibility and the intent to DailyActivity. The ad load
 * arrives as a posted main-looper task, so how far the clock has run before the tap decides
 * whether an ad is ready. Leaving or destroying while waiting must start nothing, and back must
 * not finish the activity.
 */
package com.galnelor.body.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private ActivityController<Splash> controller;
	private Splash splash;

	private void launch() {
		// setup() runs create through resume and makes the window visible; the idle then runs
		// tasks posted meanwhile, such as the ad load.
		controller = Robolectric.buildActivity(Splash.class).setup();
		splash = controller.get();
		idle(100);
	}
	/**
	 * Committed synchronously before launch so Splash can read these keys when created; the key
	 * spellings must match exactly.
	 */
	private void setPreferences(int isShowFulScreenAd, boolean isSubscriptionDone) {
		MyApplication.getInstance().getSharedPreferences().edit().putInt("isShowFulScreenAd", isShowFulScreenAd)
				.putBoolean("IsSubscriptionDone", isSubscriptionDone).commit();
	}
	private View tap() {
		View button = splash.findViewById(R.id.viewQuoteBtn);
		button.performClick();
		return button;
	}
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	private static boolean dialogShowing() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing();
	}
	private void assertOpensDailyActivity() {
		// Each call removes the intent it returns, so a later null check sees only activities
		// started since.
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(DailyActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Built in the same application, so its title and text come from MyApplication's shared
		// fields, which must by now hold these texts.
		DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, intent).setup().get();
		assertEquals("Healthy Life", daily.getTitle().toString());
		assertEquals("Tip For Healthy Body & Mind", ((TextView) shadowOf(daily).getContentView()).getText().toString());
	}

	@Test
	public void launchStartsSplashFromManifest() {
		launch();
		Intent launcher = splash.getPackageManager().getLaunchIntentForPackage(splash.getPackageName());
		assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.viewQuoteBtn).getVisibility());
		assertEquals("Healthy Life", MyApplication.getInstance().getTop_title());
	}

	@Test
	public void firstLaunchRaisesCounterAndShowsNoAd() {
		launch();
		assertEquals(2, MyApplication.getInstance().getSharedPreferences().getInt("isShowFulScreenAd", 1));
		assertEquals(View.VISIBLE, tap().getVisibility());
		assertTrue(dialogShowing());
	}

	@Test
	public void tapWithoutAdOpensDailyActivityAfterFallback() {
		launch();
		tap();
		// With no ad ready, navigation is expected more than 4000 ms and no more than 5000 ms
		// after the tap.
		idle(4000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(1000);
		assertFalse(dialogShowing());
		assertOpensDailyActivity();
	}

	@Test
	public void destroyWhileWaitingDropsDialogAndNavigation() {
		launch();
		tap();
		controller.pause().stop().destroy();
		assertFalse(dialogShowing());
		idle(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void laterLaunchShowsAdOnTap() {
		setPreferences(2, false);
		launch();
		// With the counter at 2 and no subscription, the ad loaded during launch's idle, so the
		// tap shows it at once. Navigation is due between 500 and 1000 ms after the tap, and the
		// last check shows it happens only once.
		assertEquals(View.INVISIBLE, tap().getVisibility());
		assertFalse(dialogShowing());
		idle(500);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(500);
		assertOpensDailyActivity();
		idle(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void lateAdShowsAsItLoads() {
		setPreferences(2, false);
		// Only created and never idled, so the posted ad load has not run when the tap comes, and
		// the dialog shows until the 100 ms idle delivers it.
		splash = Robolectric.buildActivity(Splash.class).create().get();
		View button = tap();
		assertTrue(dialogShowing());
		idle(100);
		assertEquals(View.INVISIBLE, button.getVisibility());
		assertFalse(dialogShowing());
		idle(1000);
		assertOpensDailyActivity();
	}

	@Test
	public void subscribedLaunchShowsNoAd() {
		setPreferences(2, true);
		launch();
		assertEquals(2, MyApplication.getInstance().getSharedPreferences().getInt("isShowFulScreenAd", 1));
		assertEquals(View.VISIBLE, tap().getVisibility());
		idle(5000);
		assertOpensDailyActivity();
	}

	@Test
	public void leavingWhileWaitingDropsDialogAndNavigation() {
		launch();
		tap();
		controller.userLeaving();
		assertFalse(dialogShowing());
		idle(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void backDoesNothing() {
		launch();
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
	}
}
