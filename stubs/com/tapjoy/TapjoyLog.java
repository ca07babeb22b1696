/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): its logger, passed on to android.util.Log. */
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
