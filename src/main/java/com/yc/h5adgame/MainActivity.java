/*
 * Hosts the HTML5 game in a WebView linked to one ad network. onCreate starts the ad and registers
 * the ADGameInterface bridge as ADGame before loading the page, since a WebView exposes an added
 * interface only to pages loaded afterwards; lifecycle calls then reach the ad.
 */
package com.yc.h5adgame;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.yc.h5adgame.ad.Ad;
import com.yc.h5adgame.ad.GoogleAd;
import com.yc.h5adgame.ad.MintegralAd;

public class MainActivity extends Activity {
    private WebView mWebView;
    private Ad mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Anything other than exactly "google" selects Mintegral.
        mAd = "google".equals(getString(R.string.ad_network)) ? new GoogleAd(this) : new MintegralAd(this);
        mAd.init();
        mWebView.addJavascriptInterface(new ADGameInterface(this, mAd), "ADGame");
        mWebView.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Tells the page whether the rewarded video was watched to the end.
     */
    public void videoAdComplete(boolean complete) {
        // The page must define a global videoAdComplete; the script's result is discarded.
        mWebView.evaluateJavascript("videoAdComplete(" + complete + ")", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAd.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAd.pause();
    }
}
