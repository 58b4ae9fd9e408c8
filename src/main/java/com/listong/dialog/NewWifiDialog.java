/*
 * On connect, open versus secured is decided again from the scan result, so the field's visibility
 * and whether a password is passed always agree.
 */
package com.listong.dialog;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.EditText;

import com.listong.wifi.WifiHelper;
import com.vellatec.mobiletestgood.acticity.wifi.R;

/**
 * 新网络：输入密码（开放网络不用），保存并连接
 */
public class NewWifiDialog extends WifiDialog {

    private final EditText passwordText;

    public NewWifiDialog( Context context ,int theme ,ScanResult scanResult ,DialogCallback callback ){
        super( context, theme, scanResult, callback );
        passwordText = (EditText) findViewById( R.id.wifi_password );
        if( !WifiHelper.isOpen( scanResult ) ){
            passwordText.setVisibility( View.VISIBLE );
        }
    }

    @Override
    void connect(){
        // Null makes addNetwork use no key management; an empty field on a secured network is sent
        // as an empty password, not null.
        String password = WifiHelper.isOpen( scanResult ) ? null : passwordText.getText().toString();
        wifiHelper.addNetwork( scanResult, password );
    }
}
