package org.zirco.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fk.property.Constants;

/**
 * Stand-in for the browser that the app embedded (stubs/): one WebView that loads Constants.URL.
 */
public class Broser2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Constants.URL);
    }
}
