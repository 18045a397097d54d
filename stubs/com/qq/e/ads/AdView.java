package com.qq.e.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view (stubs/): an empty view; no ad is served, so a fetch
 * ends with onNoAd for the listener that is set by then.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AdSize size, String appId, String posId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAd();
                }
            }
        });
    }
}
