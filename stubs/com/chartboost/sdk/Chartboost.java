/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here). There is no ad network behind
 * it: every request is answered at once through the session's delegate, and a shown ad stays shown
 * until back dismisses it.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	public interface CBAgeGateConfirmation { }

	private static final String TAG = "Chartboost";
	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost shared;

	/** The open session's delegate; null while no session is open. */
	public ChartboostDelegate delegate;
	public final Set<String> cachedInterstitials = new HashSet<String>();
	public boolean moreAppsCached;
	/** Location of the interstitial on screen, or null. */
	public String shownInterstitial;
	public boolean moreAppsShown;

	public static Chartboost sharedChartboost() {
		if (shared == null)
			shared = new Chartboost();
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
		cachedInterstitials.clear();
		moreAppsCached = false;
		shownInterstitial = null;
		moreAppsShown = false;
		Log.i(TAG, "session opened for app " + appId);
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy: session ended");
		delegate = null;
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	public void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			cachedInterstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public void cacheMoreApps() {
		if (delegate.shouldRequestMoreApps()) {
			moreAppsCached = true;
			delegate.didCacheMoreApps();
		}
	}

	public void showInterstitial() {
		String location = DEFAULT_LOCATION;
		if (!cachedInterstitials.contains(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayInterstitial(location)) {
			cachedInterstitials.remove(location);
			shownInterstitial = location;
			delegate.didShowInterstitial(location);
		}
	}

	public void showMoreApps() {
		if (!moreAppsCached) {
			delegate.didFailToLoadMoreApps(CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayMoreApps()) {
			moreAppsShown = true;
			delegate.didShowMoreApps();
		}
	}

	public boolean onBackPressed() {
		if (shownInterstitial != null) {
			String location = shownInterstitial;
			shownInterstitial = null;
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
			return true;
		}
		if (moreAppsShown) {
			moreAppsShown = false;
			delegate.didDismissMoreApps();
			delegate.didCloseMoreApps();
			return true;
		}
		return false;
	}
}
