package com.qq.e.appwall;

import android.content.Context;

/**
 * Stand-in for the ad service's app wall (stubs/): no ads are served, so showing it shows nothing.
 */
public class GdtAppwall {
    public GdtAppwall(Context context, String appId, String posId, boolean isSDCardAvailable) {
    }

    public void doShowAppWall() {
    }
}
