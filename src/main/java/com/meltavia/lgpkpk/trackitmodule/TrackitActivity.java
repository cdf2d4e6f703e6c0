/*
 * Extends Unity's player activity with a static hook that passes the current activity's launch URI
 * to the promotion SDK for deeplink tracking.
 */
package com.meltavia.lgpkpk.trackitmodule;

import android.content.Intent;

import com.linecorp.pion.promotion.PromotionManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TrackitActivity extends UnityPlayerActivity {

    /**
     * Reads UnityPlayer.currentActivity rather than an instance, so that activity must already be
     * set when this is called.
     */
    public static void SendTrackingDeeplink()
    {
        // Send the deeplink URI of the current intent for tracking.
        Intent intent = UnityPlayer.currentActivity.getIntent();
        // Returns silently when there is no intent or URI, so plain launches report nothing.
        if (intent == null || intent.getData() == null) {
            return;
        }
        PromotionManager.sharedInstance().sendTrackingDeeplink(UnityPlayer.currentActivity, intent.getData());
    }
}
