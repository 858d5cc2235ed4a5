/*
 * Reads the device identifier from the telephony service, giving callers a per-device id string.
 */
package com.yc.h5adgame;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ADGameUtil {
    public static String getUid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
