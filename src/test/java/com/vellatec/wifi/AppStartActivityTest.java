/*
 * Drives the splash activity under Robolectric with the splash ad stub: the ad countdown and skip
 * button lead to MainActivity, a missing ad while paused waits for resume before leaving, and back
 * and home keys are swallowed.
 */
package com.vellatec.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;
import com.vellatec.mobiletestgood.acticity.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    /** Starts the app as the launcher does: the splash ad, then the WiFi list. */
    @Test
    public void splashShowsAdThenOpensWifiList() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // One open scan result, so the MainActivity launched later must show exactly one row.
        shadowOf(wifi).setScanResults(new ArrayList<>(List.of(ShadowScanResult.newInstance("CMCC", "bssid", "[ESS]", 2412, -50))));
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // The ad is presented from a posted task, so the main looper must run before the skip
        // label shows its first tick.
        shadowOf(Looper.getMainLooper()).idle();
        TextView skip = splash.findViewById(R.id.skipView);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_ad_layout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashview).getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("点击跳过 5", skip.getText().toString());
        // 2600 ms left must show as 3, not the 2 that truncation would give.
        splash.onADTick(2600);
        assertEquals("点击跳过 3", skip.getText().toString());

        // Skipping dismisses the ad, which must start MainActivity and finish the splash.
        skip.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Starting MainActivity from the captured intent checks that the hand-off reaches a
        // working list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(1, ((ListView) main.findViewById(R.id.freelook_listview)).getAdapter().getCount());
    }

    @Test
    public void noAdWhilePausedOpensMainOnResume() {
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppStartActivity splash = controller.get();
        // While paused, a no-ad report must not start anything; the switch to MainActivity happens
        // on the next resume.
        controller.pause();
        splash.onNoAD(new AdError(4001, "none"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAndHomeAreConsumed() {
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // onKeyDown must return true for both keys, meaning the splash consumes them.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
    }
}
