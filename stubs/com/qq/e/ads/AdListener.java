package com.qq.e.ads;

/**
 * Stand-in for the ad service's banner listener (stubs/): the calls that a banner makes to its owner.
 */
public interface AdListener {
    void onNoAd();

    void onBannerClosed();

    void onAdReceiv();
}
