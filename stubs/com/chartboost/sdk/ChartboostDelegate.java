/* Stand-in for the Chartboost SDK (an ad service, not rebuilt here): the callbacks a session makes. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	boolean shouldRequestInterstitial(String location);

	boolean shouldDisplayInterstitial(String location);

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

	void didDismissInterstitial(String location);

	void didCloseInterstitial(String location);

	/**
	 * Unlike the real SDK, the Chartboost stub never calls this or the other click callbacks.
	 */
	void didClickInterstitial(String location);

	void didShowInterstitial(String location);

	boolean shouldRequestMoreApps();

	boolean shouldDisplayMoreApps();

	void didCacheMoreApps();

	void didDismissMoreApps();

	void didCloseMoreApps();

	void didClickMoreApps();

	void didShowMoreApps();

	void didFailToLoadMoreApps(CBError.CBImpressionError error);

	void didFailToRecordClick(String uri, CBError.CBClickError error);

	boolean shouldDisplayLoadingViewForMoreApps();

	boolean shouldRequestInterstitialsInFirstSession();

	boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation);
}
