/*
 * Extends the plugin activity so that, after the superclass onCreate runs, the launching intent's
 * data URI is passed to GrowthyManager.saveLaunchUri.
 */
package com.linecorp.growthy.sample;

import android.os.Bundle;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.lgunityplugin.LGCSDKUnityPluginActivity;

public class GrowthySampleActivity extends
		LGCSDKUnityPluginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GrowthyManager.saveLaunchUri(getApplicationContext(), getIntent().getData());
	}
}
