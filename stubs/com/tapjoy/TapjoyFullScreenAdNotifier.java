/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): told how loading a full-screen ad ended. */
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
	void getFullScreenAdResponse();

	void getFullScreenAdResponseFailed(int error);
}
