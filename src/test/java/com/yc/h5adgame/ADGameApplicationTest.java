/*
 * Checks app-wide start-up and the device ID helper under Robolectric: the custom
 * ADGameApplication must be in use with Umeng initialised, and ADGameUtil.getUid must return the
 * telephony device ID only while READ_PHONE_STATE is granted.
 */
package com.yc.h5adgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ADGameApplicationTest {
    @Test
    public void startInitializesUmeng() {
        // Robolectric creates the manifest's application before each test, so its start-up code
        // has already run here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ADGameApplication);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void getUidNeedsReadPhoneState() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setDeviceId("358240051111110");
        tm.setReadPhoneStatePermission(false);
        // getUid lets the SecurityException through rather than falling back to another ID.
        assertThrows(SecurityException.class, () -> ADGameUtil.getUid(app));
        tm.setReadPhoneStatePermission(true);
        assertEquals("358240051111110", ADGameUtil.getUid(app));
    }
}
