// Stand-in for the StartApp SDK's StartAppAd (ad services are not rebuilt here): there is no ad
// server, so no ad is ever there to show.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
	/** Returns whether an ad was shown: never, here. */
	public static boolean showAd(final Context pContext) {
		return false;
	}
}
