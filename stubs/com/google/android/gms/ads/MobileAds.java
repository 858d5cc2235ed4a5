// Stand-in for the Google Mobile Ads SDK: no ad server is reached here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static String sApplicationId;

    public static void initialize(Context context, String applicationId) {
        sApplicationId = applicationId;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object per call, unlike the SDK's singleton.
        return new RewardedVideoAd(sApplicationId != null);
    }
}
