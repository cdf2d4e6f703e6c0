// Stand-in for the promotion tracking SDK: its tracking server is not here, so the link is logged.
package com.linecorp.pion.promotion;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

public class PromotionManager {

	private static final PromotionManager instance = new PromotionManager();

	public static PromotionManager sharedInstance() {
		return instance;
	}

	public void sendTrackingDeeplink(Activity activity, Uri uri) {
		Log.i("PromotionManager", "tracking deeplink " + uri);
	}
}
