/*
 * Ad provider bound to one activity: subclasses set up in init, then show ads and follow the
 * activity's resume and pause.
 */
package com.yc.h5adgame.ad;

import android.app.Activity;

public abstract class Ad {
    protected Activity mActivity;

    public Ad(Activity activity){
        mActivity = activity;
    }

    public abstract void init();

    public abstract void showBannerAd();

    public abstract void showRewardedVideoAd();

    public abstract void resume();

    public abstract void pause();

}
