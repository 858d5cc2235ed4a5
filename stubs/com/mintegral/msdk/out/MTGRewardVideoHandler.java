// Stand-in for the Mintegral SDK, which no registry serves: a video loads at once and is
// watched to the end when shown.
package com.mintegral.msdk.out;

import android.app.Activity;

public class MTGRewardVideoHandler {
    private final String mUnitId;
    private RewardVideoListener mListener;
    private boolean mReady;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        mListener = listener;
    }

    /**
     * Calls back before returning, where the SDK loads over the network.
     */
    public void load() {
        if (mUnitId == null || mUnitId.isEmpty()) {
            mListener.onVideoLoadFail("no unit id");
        } else if (!MIntegralSDKFactory.getMIntegralSDK().isInitialized()) {
            mListener.onVideoLoadFail("SDK not initialized");
        } else {
            mReady = true;
            mListener.onLoadSuccess(mUnitId);
            mListener.onVideoLoadSuccess(mUnitId);
        }
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * rewardId is ignored here.
     */
    public void show(String rewardId) {
        if (!mReady) {
            mListener.onShowFail("no video ready");
            return;
        }
        mReady = false;
        mListener.onAdShow();
        mListener.onAdClose(true, "coins", 10);
    }
}
