// Stand-in for the push SDK's service: its push server is not here, so every intent
// that starts the service is handed on as a message, with its "alert" extra as the text.
package com.nhn.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class NPushBaseIntentService extends IntentService {

	public NPushBaseIntentService() {
		super("NPushBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		onMessage(this, intent, intent.getStringExtra("alert"), 0);
	}

	public abstract void onRegistered(Context context, String registrationId, int pushType);
	protected abstract void onUnregistered(Context context, String registrationId, int pushType);
	protected abstract void onMessage(Context context, Intent intent, String alert, int pushType);
	protected abstract void onError(Context context, String errorId, int pushType);
}
