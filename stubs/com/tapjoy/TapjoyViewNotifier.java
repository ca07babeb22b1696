/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): told as a Tapjoy view opens and closes. */
package com.tapjoy;

public interface TapjoyViewNotifier {
	void viewWillOpen(int viewType);

	void viewWillClose(int viewType);

	void viewDidOpen(int viewType);

	void viewDidClose(int viewType);
}
