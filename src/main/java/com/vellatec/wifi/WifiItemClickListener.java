package com.vellatec.wifi;

import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.listong.dialog.ConfiguredWifiDialog;
import com.listong.dialog.NewWifiDialog;
import com.vellatec.mobiletestgood.acticity.wifi.R;

class WifiItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    WifiItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Known networks get ConfiguredWifiDialog and others get NewWifiDialog; both report back
     * through scanCallback, which refreshes the list.
     */
    private void showWifiDialog(ScanResult paramScanResult) {
        if (activity.wifiHelper.isConfigured( paramScanResult )) {
            new ConfiguredWifiDialog(activity, R.style.PopDialog, paramScanResult, activity.scanCallback).show();
        } else {
            new NewWifiDialog( activity, R.style.PopDialog, paramScanResult, activity.scanCallback).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes scanResults directly, so the adapter must show that same list in
        // the same order.
        ScanResult localScanResult = activity.scanResults.get(position + 0);
        Log.e("ScanResult", localScanResult.toString());
        String str = localScanResult.capabilities;
        if (str.toUpperCase().contains("WPA-PSK")) {
        }
        if (str.toUpperCase().contains("WPA2-PSK")) {
        }
        if ((str.toUpperCase().contains("WPA-PSK")) && (str.toUpperCase().contains("WPA2-PSK"))) {
        }
        showWifiDialog(localScanResult);
    }

}
