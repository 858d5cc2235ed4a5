// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.reward;

/**
 * A class here, an interface in the SDK.
 */
public class RewardItem {
    private final String mType;
    private final int mAmount;

    public RewardItem(String type, int amount) {
        mType = type;
        mAmount = amount;
    }

    public String getType() {
        return mType;
    }

    public int getAmount() {
        return mAmount;
    }
}
