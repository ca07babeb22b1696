/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): receives the Tap Points balance. */
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
