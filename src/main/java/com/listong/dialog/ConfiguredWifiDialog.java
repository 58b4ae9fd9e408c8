/*
 * Dialog for a network that already has a saved configuration; connect ignores the boolean from
 * enableConfigured, so the callback gets onConfirm whether or not a match was found and enabled.
 */
package com.listong.dialog;

import android.content.Context;
import android.net.wifi.ScanResult;

/**
 * 已保存的网络：用保存的配置连接
 */
public class ConfiguredWifiDialog extends WifiDialog {

    public ConfiguredWifiDialog( Context context ,int theme ,ScanResult scanResult ,DialogCallback callback ){
        super( context, theme, scanResult, callback );
    }

    @Override
    void connect(){
        wifiHelper.enableConfigured( scanResult );
    }
}
