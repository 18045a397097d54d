/*
 * Shows a two-row list whose header is a banner ad. The ad view is sized to the full width and
 * added as the header, then the adapter is set and the ad is requested.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.AbsListView.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fk.property.Constants;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

import java.util.Arrays;

public class BannerInListHeaderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qq_app_list);
        ListView lst = (ListView) findViewById(R.id.app_list);
        AdView adview = new AdView(this, AdSize.BANNER, Constants.APPId, Constants.BannerPosId);
        // A ListView header takes AbsListView.LayoutParams, which is why this LayoutParams comes
        // from AbsListView.
        LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        adview.setLayoutParams(layout);
        // The header is added before setAdapter, which older ListView versions require.
        lst.addHeaderView(adview);
        lst.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        adview.fetchAd(new AdRequest());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
