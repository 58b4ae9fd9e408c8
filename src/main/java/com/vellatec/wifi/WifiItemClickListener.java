/*
 * Responds to a tap on a network row by taking the ScanResult at the same position in scanResults
 * and opening a dialog. One dialog is for networks that wifiHelper reports as configured, the
 * other for new ones. Both use the PopDialog style and report back through the activity's
 * scanCallback.
 */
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

    private void showWifiDialog(ScanResult scanResult) {
        if (activity.wifiHelper.isConfigured( scanResult )) {
            new ConfiguredWifiDialog(activity, R.style.PopDialog, scanResult, activity.scanCallback).show();
        } else {
            new NewWifiDialog( activity, R.style.PopDialog, scanResult, activity.scanCallback).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the row positions match the current order of scanResults.
        ScanResult scanResult = activity.scanResults.get(position);
        // Logs every tapped network at error level.
        Log.e("ScanResult", scanResult.toString());
        String capabilities = scanResult.capabilities;
        if (capabilities.toUpperCase().contains("WPA-PSK")) {
        }
        if (capabilities.toUpperCase().contains("WPA2-PSK")) {
        }
        if ((capabilities.toUpperCase().contains("WPA-PSK")) && (capabilities.toUpperCase().contains("WPA2-PSK"))) {
        }
        showWifiDialog(scanResult);
    }

}
