/*
 * Initializes the analytics SDK at app start, passing the resource key, a channel name and phone
 * device type.
 */
package com.yc.h5adgame;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class ADGameApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, this.getString(R.string.um_key), "WebStore",UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
