/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): receives a display ad's view. */
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View view);

	void getDisplayAdResponseFailed(String error);
}
