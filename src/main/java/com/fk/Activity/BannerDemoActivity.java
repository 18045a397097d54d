/*
 * Shows a banner ad in a container and lets the user reload it or open a screen with the banner in
 * a list header. showBannerAD runs on every onResume and on each refresh click. Each call builds a
 * new AdView, replaces whatever the container held, and requests an ad that carries a close
 * button.
 */
package com.fk.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fk.property.Constants;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class BannerDemoActivity extends Activity {
    /**
     * Holds only the latest banner; each showBannerAD call replaces it, and it is set to null once
     * the user closes the banner.
     */
    private AdView bannerAD;
    private RelativeLayout bannerContainer;
    private Button refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_demo);

        bannerContainer = (RelativeLayout) findViewById(R.id.bannercontainer);
        refreshButton = (Button) findViewById(R.id.refreshBannerButton);
        refreshButton.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                showBannerAD();
            }
        });
        Button showInListHeader = (Button) findViewById(R.id.showBannerInListHeaderButton);
        showInListHeader.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BannerDemoActivity.this, BannerInListHeaderActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBannerAD();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items, so returning true leaves only an empty menu to show.
        return true;
    }

    private void showBannerAD() {
      bannerAD = new AdView(this, AdSize.BANNER, Constants.APPId, "");
      // Clearing first leaves exactly one banner in the container, however often this runs.
      bannerContainer.removeAllViews();
      bannerContainer.addView(bannerAD);
      AdRequest adRequest = new AdRequest();
      adRequest.setShowCloseBtn(true);     // 设置展示出关闭条幅的按钮
      bannerAD.fetchAd(adRequest);
      bannerAD.setAdListener(new AdListener() {

        @Override
        public void onNoAd() {
          // 条幅广告请求失败
        }

        @Override
        public void onBannerClosed() {
          // 条幅广告被关闭
          bannerAD = null;
          bannerContainer.invalidate();
        }

        @Override
        public void onAdReceiv() {
          // 接收到条幅广告
        }
      });
    }
}
