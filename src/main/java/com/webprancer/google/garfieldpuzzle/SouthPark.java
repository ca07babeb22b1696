/*
 * Routes the game's static calls to one of the ad adapters through the activity saved in the
 * static instance. onCreate fills that instance, so every static method needs onCreate to have run
 * first. Each lifecycle event goes to every adapter in array order. On the way up (create, start,
 * resume) the adapters run after super. On the way down (pause, stop, destroy) they run before it.
 */
package com.webprancer.google.garfieldpuzzle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalmenex.game.ChartboostActivity;
import com.zalmenex.game.MyAdInterface;
import com.zalmenex.game.TapJoyAdActivity;

/**
 * The game's activity and the program's start. It creates the ad adapters, hands them its ad
 * layout and lifecycle, and takes the game's static calls into Java: ad 0 is Chartboost, ad 1
 * Tapjoy.
 */
public class SouthPark extends Activity {
	/**
	 * Set in onCreate and replaced by each newer activity; a static call made before any onCreate
	 * throws NullPointerException.
	 */
	private static SouthPark instance;
	/** The player's gold; Tapjoy rewards are added to it. */
	static int gold = 0;

	private LinearLayout adLinearLayout;
	private ChartboostActivity chartboost;
	private TapJoyAdActivity tapJoy;
	private MyAdInterface[] ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		adLinearLayout = new LinearLayout(this);
		setContentView(adLinearLayout);
		chartboost = new ChartboostActivity();
		tapJoy = new TapJoyAdActivity();
		// The array order fixes the index that showAd and hideAd take, so an index other than 0 or
		// 1 throws ArrayIndexOutOfBoundsException.
		ads = new MyAdInterface[] { chartboost, tapJoy };
		for (MyAdInterface ad : ads)
			ad.onCreate(savedInstanceState, this, adLinearLayout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (MyAdInterface ad : ads)
			ad.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (MyAdInterface ad : ads)
			ad.onResume(this);
	}

	@Override
	protected void onPause() {
		for (MyAdInterface ad : ads)
			ad.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		for (MyAdInterface ad : ads)
			ad.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		for (MyAdInterface ad : ads)
			ad.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Chartboost sees the back press first; only when it reports false, nothing of its own
		// handled, does the activity take the default path and finish.
		if (!chartboost.onBackPressed(this))
			super.onBackPressed();
	}

	public static void showAd(int ad, int instanceType) {
		instance.ads[ad].showAd(instanceType, instance, instance.adLinearLayout);
	}

	public static void hideAd(int ad, int instanceType) {
		instance.ads[ad].hideAd(instanceType, instance, instance.adLinearLayout);
	}

	/**
	 * Login reaches every network, while actionComplement below reaches only Tapjoy.
	 */
	public static void onPlayerLoginSucc(String uid) {
		for (MyAdInterface ad : instance.ads)
			ad.onPlayerLoginSucc(instance, uid);
	}

	public static void actionComplement(String id) {
		instance.tapJoy.actionComplement(id);
	}

	public static void getFreeGoldSucc(int amount) {
		// Adds with no bound or sign check, so a negative amount lowers gold and a sum past
		// Integer.MAX_VALUE wraps to a negative value.
		gold += amount;
		Log.i("SouthPark", "Free gold " + amount + ", player's gold now " + gold);
	}
}
