/*
 * Serves banner and rewarded video ads through the mobile ads SDK. init starts the SDK, finds the
 * banner view in the activity's layout and sets up one rewarded video instance whose listener
 * toasts each event. Rewarded videos are kept preloaded: one load at init, another after each
 * close, and another when a show request finds nothing ready. Banners are loaded on demand into
 * the layout's view. init must run after the layout is set, since it looks the banner view up
 * there, and before any other method.
 */
package com.yc.h5adgame.ad;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.yc.h5adgame.R;

public class GoogleAd extends Ad {
    /**
     * Banner view taken from the activity layout; null until init runs.
     */
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;

    public GoogleAd(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        MobileAds.initialize(mActivity, mActivity.getString(R.string.google_appid));
        mAdView = mActivity.findViewById(R.id.adView);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                // Only toasts the reward; nothing reaches the page or the activity.
                Toast.makeText(mActivity, "onRewarded! currency: " + reward.getType() + "  amount: " +
                        reward.getAmount(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Toast.makeText(mActivity, "onRewardedVideoAdLeftApplication",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Toast.makeText(mActivity, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
                // Reloads right away so the next show request finds a video ready.
                mRewardedVideoAd.loadAd(mActivity.getString(R.string.google_ad_rewardedId), new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // No retry here; the next showRewardedVideoAd call starts a new load.
                Toast.makeText(mActivity, "onRewardedVideoAdFailedToLoad" + errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Toast.makeText(mActivity, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Toast.makeText(mActivity, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoStarted() {
                Toast.makeText(mActivity, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoCompleted() {
                Toast.makeText(mActivity, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
            }
        });
        // The first load of the rewarded video; showRewardedVideoAd does nothing until this
        // finishes. Closing a video loads the next one.
        mRewardedVideoAd.loadAd(mActivity.getString(R.string.google_ad_rewardedId), new AdRequest.Builder().build());
    }

    @Override
    public void showBannerAd() {
        // Each call builds a fresh request and reloads the same view; nothing is hidden or removed
        // here.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void showRewardedVideoAd() {
        // When nothing is loaded, starts a load for the next request; the page gets no callback.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            mRewardedVideoAd.loadAd(mActivity.getString(R.string.google_ad_rewardedId), new AdRequest.Builder().build());
        }
    }

    /**
     * Resume and pause forward the activity lifecycle to the rewarded video instance, so both need
     * init to have run first.
     */
    @Override
    public void resume() {
        mRewardedVideoAd.resume(mActivity);
    }

    @Override
    public void pause() {
        mRewardedVideoAd.pause(mActivity);
    }
}
