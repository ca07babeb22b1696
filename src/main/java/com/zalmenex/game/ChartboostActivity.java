package com.zalmenex.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Adapts the Chartboost SDK to MyAdInterface. onCreate must run before any other method, because
 * they all use cb and it stays null until then.
 */
public class ChartboostActivity implements MyAdInterface {
	private Chartboost cb;
	/**
	 * These credentials are passed unchanged to cb.onCreate to start the session.
	 */
	private static String APPID = "YOUR_CHARTBOOST_APP_ID";
	private static String appSign = "YOUR_CHARTBOOST_APP_SIGNATURE";
	/**
	 * Opens the session, then caches both ad kinds up front so showAd can display them later.
	 * adLinearLayout is not used, because Chartboost ads are not placed in the layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState, Activity instance, final LinearLayout adLinearLayout) {
	    // The shared instance is kept in cb so the delegate and lifecycle methods all act on the
	    // session started here.
	    cb = Chartboost.sharedChartboost();

        /* Starts the Chartboost session with the delegate below. */
        cb.onCreate(instance, APPID, appSign, chartBoostDelegate);

        /* Preloads an interstitial. */
        cb.cacheInterstitial();

        /* Preloads the More Apps page. */
        cb.cacheMoreApps();
	}
	
	/**
	 * This is a field initializer, so the delegate already exists when onCreate passes it to
	 * cb.onCreate. Apart from re-caching on dismiss, the callbacks only log or return fixed
	 * answers.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
        /*
         * shouldRequestInterstitial
         *
         * Called before an interstitial is requested; always allows it.
         */
        @Override
        public boolean shouldRequestInterstitial(String location)
        {
            Log.i("MyAdInterface info", "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
            return true;
        }

        /*
         * shouldDisplayInterstitial
         *
         * Called before an interstitial is displayed; always allows it.
         */
        @Override
        public boolean shouldDisplayInterstitial(String location)
        {
            Log.i("MyAdInterface info", "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
            return true;
        }
        
        /*
         * didCacheInterstitial
         *
         * Passes in the location name that has successfully been cached.
         */
        @Override
        public void didCacheInterstitial(String location)
        {
            Log.i("MyAdInterface info", "INTERSTITIAL '" + location + "' CACHED");
        }

        /*
         * didFailToLoadInterstitial
         *
         * This method is called when an interstitial has failed to load.
         */
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error){
            Log.i("MyAdInterface info", "INTERSTITIAL '" + location + "' REQUEST FAILED");
        }

        /*
         * didDismissInterstitial
         *
         * This method is called when an interstitial is dismissed. 
         */
        @Override
        public void didDismissInterstitial(String location)
        {
            // Immediately re-caches an interstitial
            cb.cacheInterstitial(location);
            // Re-caching uses the dismissed location, so the next showInterstitial for it has an
            // ad ready.
            Log.i("MyAdInterface info", "INTERSTITIAL '" + location + "' DISMISSED");
        }

        /*
         * didCloseInterstitial
         *
         * This method is called when an interstitial is closed.
         */
        @Override
        public void didCloseInterstitial(String location)
        {
            Log.i("MyAdInterface info", "INSTERSTITIAL '" + location + "' CLOSED");
        }

        /*
         * didClickInterstitial
         *
         * This method is called when an interstitial is clicked.
         */
        @Override
        public void didClickInterstitial(String location)
        {
            Log.i("MyAdInterface info", "DID CLICK INTERSTITIAL '" + location + "'");
        }
        
        /*
         * didShowInterstitial
         *
         * This method is called when an interstitial has been successfully shown.
         */
        @Override
        public void didShowInterstitial(String location)
        {
            Log.i("MyAdInterface info", "INTERSTITIAL '" + location + "' SHOWN");
        }

        /*
         * shouldRequestMoreApps
         *
         * Called before a More Apps page is requested; always allows it.
         */
        @Override
        public boolean shouldRequestMoreApps()
        {
            return true;
        }

        /*
         * shouldDisplayMoreApps
         *
         * Called before a More Apps page is displayed; always allows it.
         */
        @Override
        public boolean shouldDisplayMoreApps()
        {
            Log.i("MyAdInterface info", "SHOULD DISPLAY MORE APPS?");
            return true;
        }
        
        /*
         * didCacheMoreApps
         *
         * This method is called when a More App's page has been successfully cached.
         */
        @Override
        public void didCacheMoreApps()
        {
            Log.i("MyAdInterface info", "MORE APPS CACHED");
        }
        
        /*
         * didDismissMoreApps
         *
         * This method is called when a More Apps page is dismissed.
         */
        @Override
        public void didDismissMoreApps()
        {
            Log.i("MyAdInterface info", "MORE APPS DISMISSED");
        }

        /*
         * didCloseMoreApps
         *
         * This method is called when a More Apps page is closed.
         */
        @Override
        public void didCloseMoreApps()
        {
            Log.i("MyAdInterface info", "MORE APPS CLOSED");
        }

        /*
         * didClickMoreApps
         *
         * This method is called when a More Apps page is clicked.
         */
        @Override
        public void didClickMoreApps()
        {
            Log.i("MyAdInterface info", "MORE APPS CLICKED");
        }
        
        /*
         * didShowMoreApps
         *
         * This is called when a More Apps page has been successfully shown.
         */
        @Override
        public void didShowMoreApps()
        {
            Log.i("MyAdInterface info", "MORE APPS SHOWED");
        }
        
        /*
         * didFailToLoadMoreApps
         *
         * This is called when the more apps page has failed to load.
         */
        @Override
        public void didFailToLoadMoreApps(CBError.CBImpressionError error)
        {
            Log.i("MyAdInterface info", "MORE APPS REQUEST FAILED" + error.toString());
        }

        /*
         * didFailToRecordClick
         *
         * This is called when the more apps or interstitial page has failed to record a click.
         */
        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error){
            Log.i("MyAdInterface info", "didFailToRecordClick");
        }
         
        /*
         * shouldDisplayLoadingViewForMoreApps
         *
         * Shows a loading view while a More Apps page loads.
         */
        @Override
        public boolean shouldDisplayLoadingViewForMoreApps()
        {
            return true;
        }
        
        /*
         * shouldRequestInterstitialsInFirstSession
         *
         * Allows interstitials to be requested in the first session.
         */
        @Override
        public boolean shouldRequestInterstitialsInFirstSession() {
            return true;
        }
        
        /*
         * shouldPauseClickForConfirmation
         *
         * Clicks are never paused for an age confirmation.
         */
        @Override
        public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation)
        {
            Log.i("MyAdInterface info", "shouldPauseClickForConfirmation");
            return false;
        }
	};
	/**
	 * Chartboost gets no user id, so login needs no handling here.
	 */
	@Override
	public void onPlayerLoginSucc(Activity instance, String uid) {

	}
	/**
	 * Returns true only when Chartboost handled the back press itself. The caller should then skip
	 * its own back handling.
	 */
	public boolean onBackPressed(Activity instance)
	{
	    if (cb.onBackPressed())
	        return true;
	    else
	        return false;
	}
	@Override
	public void onDestroy(Activity instance) {
		 // Ends the session opened in onCreate.
		 cb.onDestroy(instance);

	}
	/**
	 * Pause and resume are not forwarded. Only start, stop and destroy reach the SDK.
	 */
	@Override
	public void onPause(Activity instance) {

	}
	@Override
	public void onResume(Activity instance) {

	}
	@Override
	public void onStop(Activity instance) {
        // Start and stop are forwarded so the SDK follows the visible activity.
        cb.onStop(instance);


	}
	@Override
	public void onStart(Activity instance) {
        cb.onStart(instance);
	}
	@Override
	public void showAd(int instanceType, Activity instance, LinearLayout ll) {
		// Type 0 opens the More Apps page. Every other value, including 1 and 2, shows an
		// interstitial.
		if(instanceType == 0)
        {
        	cb.showMoreApps();
        }
        else
        {
        	cb.showInterstitial();
        }

	}
	/**
	 * Nothing is added to a layout by this class, so there is nothing to hide.
	 */
	@Override
	public void hideAd(int instanceType, Activity instance, LinearLayout ll) {

	}

}
