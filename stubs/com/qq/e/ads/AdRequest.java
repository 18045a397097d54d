package com.qq.e.ads;

/**
 * Stand-in for the ad service's request (stubs/): holds the options that the app sets; no ad is requested.
 */
public class AdRequest {
    private boolean showCloseBtn;

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }
}
