package com.qq.e.ads;

/**
 * Stand-in for the ad service's banner sizes (stubs/).
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
