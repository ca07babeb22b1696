/*
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt here). There is no ad network and no
 * screen behind it: notifiers are called at once on the caller's thread, a view opens and closes
 * at once, and the Tap Points balance, which Tapjoy's server would hold, only grows where a
 * test's own code raises tapPoints.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY_NAME = "Tap Points";
	private static final int OFFER_WALL_VIEW = 0;
	private static final int FULL_SCREEN_AD_VIEW = 1;
	private static TapjoyConnect instance;

	public int tapPoints = 0;
	private int lastSeenPoints = 0;
	public TapjoyEarnedPointsNotifier earnedPointsNotifier;
	public TapjoyViewNotifier viewNotifier;
	private boolean fullScreenAdLoaded;
	public boolean displayAdAutoRefresh;
	public String userID;
	public String lastActionCompleted;
	public boolean paused;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		// Unlike the Tapjoy SDK, whose connect request can end in connectFail, this stub always
		// reports success, and each call drops the previous instance with its balance and
		// notifiers.
		instance = new TapjoyConnect();
		Log.i(TAG, "connected app " + appId);
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		if (tapPoints > lastSeenPoints && earnedPointsNotifier != null)
			earnedPointsNotifier.earnedTapPoints(tapPoints - lastSeenPoints);
		lastSeenPoints = tapPoints;
		notifier.getUpdatePoints(CURRENCY_NAME, tapPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > tapPoints) {
			notifier.getSpendPointsResponseFailed("balance " + tapPoints + " is below " + amount);
			return;
		}
		tapPoints -= amount;
		lastSeenPoints = tapPoints;
		notifier.getSpendPointsResponse(CURRENCY_NAME, tapPoints);
	}

	public void showOffers(TapjoyOffersNotifier notifier) {
		openView(OFFER_WALL_VIEW);
		notifier.getOffersResponse();
		closeView(OFFER_WALL_VIEW);
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		fullScreenAdLoaded = true;
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
		if (!fullScreenAdLoaded)
			return;
		fullScreenAdLoaded = false;
		openView(FULL_SCREEN_AD_VIEW);
		closeView(FULL_SCREEN_AD_VIEW);
	}

	/**
	 * Unlike the SDK, which calls getDisplayAdResponseFailed when no ad is served, this stub
	 * always delivers a fixed 320x50 WebView.
	 */
	public void getDisplayAd(Activity activity, TapjoyDisplayAdNotifier notifier) {
		WebView view = new WebView(activity);
		view.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
		notifier.getDisplayAdResponse(view);
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
		displayAdAutoRefresh = enable;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void actionComplete(String actionId) {
		lastActionCompleted = actionId;
	}

	public void appPause() {
		paused = true;
	}

	public void appResume() {
		paused = false;
	}

	private void openView(int viewType) {
		if (viewNotifier != null) {
			viewNotifier.viewWillOpen(viewType);
			viewNotifier.viewDidOpen(viewType);
		}
	}

	private void closeView(int viewType) {
		if (viewNotifier != null) {
			viewNotifier.viewWillClose(viewType);
			viewNotifier.viewDidClose(viewType);
		}
	}
}
