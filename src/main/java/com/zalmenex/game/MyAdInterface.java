package com.zalmenex.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * One ad network as the game's activity drives it: its lifecycle, the player's login, and showing
 * or hiding an ad of a network-specific instanceType in the activity's ad layout.
 */
public interface MyAdInterface {
	void onCreate(Bundle savedInstanceState, Activity instance, LinearLayout adLinearLayout);

	void onPlayerLoginSucc(Activity instance, String uid);

	void onDestroy(Activity instance);

	void onPause(Activity instance);

	void onResume(Activity instance);

	void onStop(Activity instance);

	void onStart(Activity instance);

	void showAd(int instanceType, Activity instance, LinearLayout adLinearLayout);

	void hideAd(int instanceType, Activity instance, LinearLayout adLinearLayout);
}
