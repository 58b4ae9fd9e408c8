/*
 * Finishes a pull-to-refresh: on WHAT_DID_REFRESH it hands the latest scanResults to the adapter,
 * redraws the list and stops the spinner. Other message codes are ignored.
 */
package com.vellatec.wifi;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final MainActivity activity;

    RefreshHandler( MainActivity activity ){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ){
            case MainActivity.WHAT_DID_REFRESH :
                activity.wifiAdapter.setData( activity.scanResults );
                activity.wifiAdapter.notifyDataSetChanged();
                // Stop refresh animation
                activity.refreshLayout.setRefreshing(false);
                break;
        }
    }
}
