/*
 * Dialog callback that refreshes MainActivity's network list after either outcome: both paths
 * rescan and push scanResults to the adapter.
 */
package com.vellatec.wifi;

import com.listong.dialog.DialogCallback;

/**
 * WIFI 对话框的回调
 */
class WifiListCallback implements DialogCallback {

        final MainActivity activity;

        WifiListCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel() {
            activity.loadWifiList();
            activity.wifiAdapter.setData(activity.scanResults);
            activity.wifiAdapter.notifyDataSetChanged();
        }

        @Override
        public void onConfirm() {
            activity.loadWifiList();
            activity.wifiAdapter.setData(activity.scanResults);
            // Blocks the calling thread for 1000 ms between setData and the redraw.
            try{ Thread.sleep(1000); }catch( InterruptedException exp ){ exp.printStackTrace(); }
            activity.wifiAdapter.notifyDataSetChanged();
        }

    }
