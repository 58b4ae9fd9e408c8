/*
 * Turns Wi-Fi on or off through MainActivity's wifiHelper whenever the toggle changes, and logs
 * each change at warning level.
 */
package com.vellatec.wifi;

import android.util.Log;
import android.widget.CompoundButton;

class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    WifiSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The initial setChecked in initViews runs before this listener is attached, but the one
        // in onActivityResult fires it when the value changes.
        if (isChecked) {
            Log.w(MainActivity.logTag, "======== open wifi ========");
            activity.wifiHelper.openWifi();
        } else {
            Log.w(MainActivity.logTag, "======== close wifi ========");
            activity.wifiHelper.closeWifi();
        }
    }
}
