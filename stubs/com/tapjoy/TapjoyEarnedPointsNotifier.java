/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): told of Tap Points earned since the last look. */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
