// Stand-in for the Unity engine: holds the activity that Unity runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	public static Activity currentActivity;
}
