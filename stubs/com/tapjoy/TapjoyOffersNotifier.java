/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): told how opening the offer wall ended. */
package com.tapjoy;

public interface TapjoyOffersNotifier {
	void getOffersResponse();

	void getOffersResponseFailed(String error);
}
