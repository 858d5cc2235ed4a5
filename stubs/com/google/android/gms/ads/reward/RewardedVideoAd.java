// Stand-in for the Google Mobile Ads SDK: an ad loads at once and plays to the end when shown.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final boolean mInitialized;
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public RewardedVideoAd(boolean initialized) {
        mInitialized = initialized;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    /**
     * Calls back before returning, where the SDK loads over the network and calls back later.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        mLoaded = mInitialized && adUnitId != null && !adUnitId.isEmpty();
        if (mLoaded) {
            mListener.onRewardedVideoAdLoaded();
        } else {
            mListener.onRewardedVideoAdFailedToLoad(1); // invalid request
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new RewardItem("coins", 10));
        mListener.onRewardedVideoAdClosed();
    }

    /**
     * Empty here, as is pause.
     */
    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}
