/*
 * Robolectric tests drive SouthPark only through its static entry points and the activity
 * controller. They check the state left on the stub SDK singletons and the messages in ShadowLog.
 * Each test starts from an activity set up to the resumed state and fetches the singletons only
 * after that. Gold is a static field, so tests compare against the value read at their own start,
 * not against zero.
 */
package com.webprancer.google.garfieldpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SouthParkTest {
	/**
	 * Log tag under which the ad adapters are expected to write; tests match exact message texts
	 * under it.
	 */
	private static final String AD_TAG = "MyAdInterface info";
	private ActivityController<SouthPark> controller;
	private SouthPark activity;
	private Chartboost cb;
	private TapjoyConnect tapjoy;

	@Before
	public void startSouthPark() {
		// setup() runs the activity from create through resume; idling the main looper then runs
		// any work posted during startup before the checks.
		controller = Robolectric.buildActivity(SouthPark.class).setup();
		activity = controller.get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Read after setup because the stub's requestTapjoyConnect makes a new TapjoyConnect on
		// each call, so an earlier read would hold no instance or an old one.
		cb = Chartboost.sharedChartboost();
		tapjoy = TapjoyConnect.getTapjoyConnectInstance();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private LinearLayout adLayout() {
		// android.R.id.content holds the view given to setContentView, so child 0 is SouthPark's
		// ad layout.
		return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startOpensChartboostSessionAndConnectsTapjoy() {
		assertNotNull(cb.delegate);
		// The stub adds a location only when the delegate's shouldRequestInterstitial returns
		// true, so this shows the adapter both requested the cache and allowed it.
		assertTrue(cb.cachedInterstitials.contains("Default"));
		assertTrue(cb.moreAppsCached);
		assertNotNull(tapjoy);
		assertNotNull(tapjoy.earnedPointsNotifier);
		assertNotNull(tapjoy.viewNotifier);
	}

	@Test
	public void chartboostType0ShowsMoreApps() {
		SouthPark.showAd(0, 0);
		assertTrue(cb.moreAppsShown);
		assertNull(cb.shownInterstitial);
	}

	@Test
	public void chartboostOtherTypesShowInterstitialUntilCacheIsUsedUp() {
		// Type 7 and type 1 both give an interstitial; the stub removes "Default" from its cache
		// on show, so the second show fails unless the adapter caches again first.
		SouthPark.showAd(0, 7);
		assertEquals("Default", cb.shownInterstitial);
		SouthPark.showAd(0, 1);
		assertTrue(logs(AD_TAG).contains("INTERSTITIAL 'Default' REQUEST FAILED"));
	}

	@Test
	public void backDismissesInterstitialAndRecachesElseFinishes() {
		SouthPark.showAd(0, 1);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertNull(cb.shownInterstitial);
		// Showing again works only if the adapter recached after the close. Then the first back
		// dismisses the interstitial and the second finds nothing shown, so the activity finishes.
		SouthPark.showAd(0, 1);
		assertEquals("Default", cb.shownInterstitial);
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesChartboostAndDestroyEndsSession() {
		controller.pause().stop().destroy();
		List<String> cbLogs = logs("Chartboost");
		assertTrue(cbLogs.contains("onStart"));
		assertTrue(cbLogs.contains("onStop"));
		// The stub's onDestroy clears the delegate, so null here means destroy reached Chartboost.
		assertNull(cb.delegate);
	}

	@Test
	public void offerWallPaysTapPointsAsGold() {
		int gold = SouthPark.gold;
		// With a zero balance the stub reports nothing earned, so gold stays. After tapPoints is
		// raised to 50, the stub reports 50 earned and gold is expected to grow by 50. The balance
		// is expected to drop back to 0, so the adapter must spend what it paid.
		SouthPark.showAd(1, 0);
		assertEquals(gold, SouthPark.gold);
		tapjoy.tapPoints = 50;
		SouthPark.showAd(1, 0);
		assertEquals(gold + 50, SouthPark.gold);
		assertEquals(0, tapjoy.tapPoints);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void bannerFillsLayoutWidthAtBottomUntilHidden() {
		LinearLayout layout = adLayout();
		SouthPark.showAd(1, 1);
		assertTrue(tapjoy.displayAdAutoRefresh);
		assertEquals(1, layout.getChildCount());
		assertEquals(480, layout.getChildAt(0).getLayoutParams().width);
		assertEquals(75, layout.getChildAt(0).getLayoutParams().height);
		assertEquals(layout.getMeasuredHeight() - 75, layout.getPaddingTop());
		SouthPark.hideAd(1, 1);
		assertFalse(tapjoy.displayAdAutoRefresh);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void fullScreenAdPaysTapPointsWhenItCloses() {
		int gold = SouthPark.gold;
		tapjoy.tapPoints = 30;
		// The stub's full-screen ad opens and closes at once, so the payout of 30 is expected
		// during this call, on the close.
		SouthPark.showAd(1, 2);
		assertTrue(logs(AD_TAG).contains("viewDidClose: fullscreen ad"));
		assertEquals(gold + 30, SouthPark.gold);
		assertEquals(0, tapjoy.tapPoints);
	}

	@Test
	public void loginAndActionsReachTapjoy() {
		SouthPark.onPlayerLoginSucc("player-7");
		assertEquals("player-7", tapjoy.userID);
		SouthPark.actionComplement("level-3");
		assertEquals("level-3", tapjoy.lastActionCompleted);
	}

	@Test
	public void pauseAndResumeToggleTapjoyAutoRefresh() {
		controller.pause();
		assertFalse(tapjoy.displayAdAutoRefresh);
		assertTrue(tapjoy.paused);
		controller.resume();
		assertTrue(tapjoy.displayAdAutoRefresh);
		assertFalse(tapjoy.paused);
	}

	@Test
	public void unknownTapjoyTypeDoesNothing() {
		int gold = SouthPark.gold;
		int logCount = ShadowLog.getLogs().size();
		tapjoy.tapPoints = 10;
		// Type 3 matches no Tapjoy case: no gold, no log line of any tag and no view in the
		// layout.
		SouthPark.showAd(1, 3);
		assertEquals(gold, SouthPark.gold);
		assertEquals(logCount, ShadowLog.getLogs().size());
		assertEquals(0, adLayout().getChildCount());
	}
}
