/* Stand-in for Unity's engine player, a host that can't be had here: the one member the code reads. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
