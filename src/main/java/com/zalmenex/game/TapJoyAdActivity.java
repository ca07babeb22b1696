/*
 * Connects to Tapjoy when the activity is created, then serves three kinds of Tapjoy ads and turns
 * earned Tapjoy points into in-game gold. The connect request in onCreate registers the
 * earned-points and view notifiers only once the connection succeeds. The other methods reach the
 * SDK through getTapjoyConnectInstance, so they are meant to run after that request. Closing a
 * Tapjoy view, or getting the offer wall response, triggers checkPlayerTapJoyPoints. It reads the
 * balance into totalPoint, spends all of it, and passes the amount actually deducted to
 * SouthPark.getFreeGoldSucc. showAd picks the ad kind by instanceType. hideAd and the pause and
 * resume hooks switch display-ad auto-refresh off and on.
 */
package com.zalmenex.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyViewNotifier;
import com.webprancer.google.garfieldpuzzle.SouthPark;

import java.util.Hashtable;

public class TapJoyAdActivity implements MyAdInterface{
	private static final String tapJoyAppid = "YOUR_TAPJOY_APP_ID";
	private static final String tapjoyAppSecretKey = "YOUR_TAPJOY_SECRET_KEY";
	/**
	 * Balance read just before spending; the spend callback subtracts the balance left afterwards
	 * from it to get the reward amount.
	 */
	int totalPoint = 0 ;
	@Override
	public void onCreate(Bundle savedInstanceState, final Activity instance, final LinearLayout adLinearLayout) {
		// Empty flag table, so the connect request passes no extra options.
		Hashtable<String, String> flags = new Hashtable<String, String>();
		
		TapjoyConnect.requestTapjoyConnect(instance.getApplicationContext(), 
				tapJoyAppid, 
				tapjoyAppSecretKey, 
				flags, 
				new TapjoyConnectNotifier() {
						@Override
						public void connectSuccess() {
							// Forwards to onConnectSuccess so the point and view notifiers are
							// only registered on a live connection.
							onConnectSuccess();
						}

						@Override
						public void connectFail() {
							// A failed connect only logs, so no notifiers are registered in that
							// case.
							onConnectFail();
						}
					
				});
	}
	
	public void actionComplement(String id){
		System.out.println("Tapjoy action complements "+id);
		TapjoyConnect.getTapjoyConnectInstance().actionComplete(id);
	}
	public void onConnectSuccess()
    {
        // User has successfully connected to TapJoy.

        // Enabling the EarnedPointsNotifier to receive notifications when a user earns points after
        // playing a TapJoy offer.
        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier()
        {
        	@Override
        	public void earnedTapPoints(int amount)
        	{
        		TapjoyLog.i("MyAdInterface info", "You've just earned " + amount + " Tap Points!");

        	}
        });
        
        // Add a notifier to significant events that might occur during when users click on ads.
        TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier()
        {
			@Override
			public void viewWillOpen(int viewType) {
				TapjoyLog.i("MyAdInterface info", "viewWillOpen: " + getViewName(viewType));
			}

			@Override
			public void viewWillClose(int viewType) {
				TapjoyLog.i("MyAdInterface info", "viewWillClose: " + getViewName(viewType));
			}

			@Override
			public void viewDidOpen(int viewType) {
				TapjoyLog.i("MyAdInterface info", "viewDidOpen: " + getViewName(viewType));
			}

			@Override
			public void viewDidClose(int viewType) {
				TapjoyLog.i("MyAdInterface info", "viewDidClose: " + getViewName(viewType));
				// Checking points whenever any Tapjoy view closes lets points earned while that
				// view was open be rewarded at once.
				checkPlayerTapJoyPoints();
			}
        });
    }
	public void checkPlayerTapJoyPoints()
	{
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier()
		{
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal)
			{
				Log.i("MyAdInterface info", "currencyName: " + currencyName);
				Log.i("MyAdInterface info", "pointTotal: " + pointTotal);

                // A balance of zero or less spends nothing and leaves totalPoint unchanged.
                if(pointTotal > 0)
                {
                	totalPoint = pointTotal;
                	// Spend all points; the difference to the remaining total is rewarded as gold
                	TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, new TapjoySpendPointsNotifier()
                	{
						@Override
						public void getSpendPointsResponse(String currencyName, int pointTotal)
						{
							// Example: totalPoint 50 and a remaining balance of 0 after spending
							// give a reward of 50; a remaining balance of 10 would give 40.
							int rewardPoint = totalPoint-pointTotal;
							// No gold is granted when the spend deducted nothing.
							if(rewardPoint>0){
								SouthPark.getFreeGoldSucc(rewardPoint);
							}
						}
						@Override
						public void getSpendPointsResponseFailed(String error)
						{
						}
                	});
                }
			}
			@Override
			public void getUpdatePointsFailed(String error)
			{
				
			}
        });
	}
    public void onConnectFail()
    {
    	// There was an error connecting to TapJoy.
    	Log.v("MyAdInterface info", "Tapjoy connect call failed.");
    }
    /**
     * Scales the display ad to the desired width, keeping its aspect ratio.
     * @param view
     */
    private static View scaleDisplayAd(View view, int desired_width){
    	// Get the ad's dimensions and scale the ad.
    	int width = view.getLayoutParams().width;
    	int height = view.getLayoutParams().height;
    	
    	// The view is returned untouched when it already has the target width.
    	if (width != desired_width) {
    		double percent = (double)desired_width / width;
    		// setInitialScale takes a percentage: desired 480 over width 320 gives 1.5, so scale
    		// 150.
    		int scale = (int) (percent * 100);
    		
    		
    		((WebView) view).getSettings().setSupportZoom(true);
    		((WebView) view).setPadding(0, 0, 0, 0);
    		((WebView) view).setVerticalScrollBarEnabled(false);
    		((WebView) view).setHorizontalScrollBarEnabled(false);
    		((WebView) view).setInitialScale(scale);
    		
    		// The height scales by the same ratio in integer math, so a 320x50 ad becomes 480x75.
    		ViewGroup.LayoutParams parm = new ViewGroup.LayoutParams(desired_width, desired_width * height / width);
    		view.setLayoutParams(parm);
    	}
    	
    	return view;
    }
    
    /*
     * A Look up table to convert TapJoy SDK's Integer viewType to String
     */
    public String getViewName(int viewType)
    {
    	String name = "";
    	// Only 0, 1, 3 and 4 have names; 2 or any other value falls to the default and reads as
    	// "undefined type: 2".
    	switch (viewType) 
    	{
			case 0:
				name = "offer wall ad";
				break;
			case 1:
				name = "fullscreen ad";
				break;
			case 3:
				name = "video ad";
				break;
			case 4:
				name = "daily reward ad";
				break;

			default:
				name = "undefined type: " + viewType;
				break;
		}
    	return name;
    }

	@Override
	public void onPlayerLoginSucc(Activity instance, String uid) {
		// Passes the logged-in player's uid to Tapjoy as its user ID.
		TapjoyConnect.getTapjoyConnectInstance().setUserID(uid);
		
	}

	@Override
	public void onDestroy(Activity instance) {
	}

	@Override
	public void showAd(int instanceType, Activity instance, final LinearLayout adLinearLayout) {
		// 0 opens the offer wall, 1 loads a banner display ad into the layout, 2 loads and shows a
		// full-screen ad; any other value does nothing.
		if(instanceType == 0)
		{
			TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier(){               
	                @Override
	                public void getOffersResponse() {
	                	TapjoyLog.i("MyAdInterface info", "showOffers succeeded");
	                	// Checks for points once the offer wall responds, in addition to the check
	                	// when a view closes.
	                	checkPlayerTapJoyPoints();
	                }
	                @Override
	                public void getOffersResponseFailed(String error) {
	                	TapjoyLog.i("MyAdInterface info", "showOffers error: " + error);    
	                }
	            });
		}
		else if(instanceType == 1)
		{
			// Get the ad view from Tapjoy SDK.
			TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
			TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(instance, new TapjoyDisplayAdNotifier(){
				@Override
				public void getDisplayAdResponseFailed(String error) {
					TapjoyLog.i("MyAdInterface info", "getDisplayAd error: " + error);
				}
				@Override
				public void getDisplayAdResponse(View view) {
					TapjoyLog.i("MyAdInterface info", "getDisplayAdResponse");
					
					// Uses the layout's measured width as the target, so the ad is scaled to fill
					// the layout's current width.
					int width = adLinearLayout.getMeasuredWidth();
					view = scaleDisplayAd(view, width);
					 
					// Clearing the layout first keeps exactly one ad view in it when auto-refresh
					// delivers a new ad.
					adLinearLayout.removeAllViews();
					adLinearLayout.addView(view);
					// Push the ad down to the bottom of the layout
					adLinearLayout.setPadding(0, adLinearLayout.getMeasuredHeight()-view.getLayoutParams().height,0, 0);
				}
			});
		}
		else if(instanceType == 2)
		{
			TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(new TapjoyFullScreenAdNotifier(){
	            @Override            
	            public void getFullScreenAdResponseFailed(int error){
	                    TapjoyLog.i("MyAdInterface info", "getFullScreenAdResponseFailed" + error);
	            }
	            @Override
	            public void getFullScreenAdResponse(){
	                    // The full-screen ad is shown only after the SDK reports that it has
	                    // loaded.
	                    TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
	            }
	    });
		}
	}

	@Override
	public void hideAd(int instanceType, Activity instance, final LinearLayout adLinearLayout) {
		// Auto-refresh is turned off first so no new display ad is delivered after the layout is
		// cleared.
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
		// Views may only be changed on the UI thread, so the removal is posted there.
		instance.runOnUiThread(new Runnable() {
			public void run() {
				adLinearLayout.removeAllViews();
			}
		});
	}

	@Override
	public void onPause(Activity instance) {
		// Stops banner refresh and tells Tapjoy the app is paused; onResume reverses both steps.
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
		TapjoyConnect.getTapjoyConnectInstance().appPause();

	}

	@Override
	public void onResume(Activity instance) {
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
		TapjoyConnect.getTapjoyConnectInstance().appResume();
		
	}

	@Override
	public void onStop(Activity instance) {
	}

	@Override
	public void onStart(Activity instance) {
	}
}
