// Stand-in for the analytics SDK: keeps the launch URI in the app's preferences.
package com.linecorp.common.android.growthy;

import android.content.Context;
import android.net.Uri;

public class GrowthyManager {

	public static void saveLaunchUri(Context context, Uri uri) {
		if (uri == null) {
			return;
		}
		context.getSharedPreferences("growthy", Context.MODE_PRIVATE).edit()
				.putString("launchUri", uri.toString()).apply();
	}
}
