// Stand-in for the game SDK's Unity activity.
package com.linecorp.lgunityplugin;

import com.unity3d.player.UnityPlayerActivity;

public class LGCSDKUnityPluginActivity extends UnityPlayerActivity {
}
