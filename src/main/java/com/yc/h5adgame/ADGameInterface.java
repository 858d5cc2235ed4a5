/*
 * Exposes methods to a web page's JavaScript: ad requests go to the given Ad on the UI thread, and
 * game milestones become analytics events carrying the app name.
 */
package com.yc.h5adgame;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.umeng.analytics.MobclickAgent;
import com.yc.h5adgame.ad.Ad;

public class ADGameInterface {
    private Activity mActivity;
    private Ad mAd;

    /**
     * The Ad's init must have run before the page calls in, since its show methods use objects set
     * there.
     */
    public ADGameInterface(Activity activity, Ad ad){
        mActivity = activity;
        mAd = ad;
    }

    /**
     * Runs on the WebView's JavaBridge thread, not the UI thread, so the ad calls are posted to
     * the UI thread.
     */
    @JavascriptInterface
    public void showBannerAd(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAd.showBannerAd();
            }
        });
    }

    @JavascriptInterface
    public void showRewardedVideoAd(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAd.showRewardedVideoAd();
            }
        });
    }

    /**
     * Event calls go to the analytics SDK straight from the bridge thread, each with a fixed event
     * id.
     */
    @JavascriptInterface
    public void gameStartEvent(){
        MobclickAgent.onEvent(mActivity, "game_start", mActivity.getString(R.string.app_name));
    }
    @JavascriptInterface
    public void gamePointEvent(){
        MobclickAgent.onEvent(mActivity, "game_point", mActivity.getString(R.string.app_name));
    }
    @JavascriptInterface
    public void gameOverEvent(){
        MobclickAgent.onEvent(mActivity, "game_over", mActivity.getString(R.string.app_name));
    }
}
