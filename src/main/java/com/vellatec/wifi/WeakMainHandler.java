/*
 * Handles polling message 100 for MainActivity: it rescans, passes the new list to the adapter and
 * redraws. The activity is held through a WeakReference, and every message then goes on to
 * Handler's default handling.
 */
package com.vellatec.wifi;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakMainHandler extends Handler {

    private WeakReference<MainActivity> activityRef;

    public WeakMainHandler(MainActivity activity) {
        activityRef = new WeakReference<MainActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity activity = activityRef.get();
        switch (msg.what) {
            case 100:
                activity.loadWifiList();
                activity.wifiAdapter.setData( activity.scanResults );
                activity.wifiAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
