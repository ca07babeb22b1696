/* Stand-in for the Chartboost SDK (an ad service, not rebuilt here): the error kinds its delegate receives. */
package com.chartboost.sdk.Model;

public final class CBError {
	public enum CBImpressionError { NO_AD_FOUND }

	public enum CBClickError { }
}
