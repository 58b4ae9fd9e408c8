/*
 * Base dialog for joining one scanned network: the constructor inflates the shared layout, shows
 * the SSID and routes both buttons to onClick. onClick dismisses, then either runs the subclass's
 * connect and reports onConfirm, or reports onCancel.
 */
package com.listong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.TextView;

import com.listong.wifi.WifiHelper;
import com.vellatec.mobiletestgood.acticity.wifi.R;

/**
 * The network's SSID with a connect and a cancel button; both dismiss the dialog and report to
 * the callback.
 */
abstract class WifiDialog extends Dialog implements View.OnClickListener {

    final ScanResult scanResult;

    final DialogCallback callback;

    final WifiHelper wifiHelper;

    WifiDialog( Context context ,int theme ,ScanResult scanResult ,DialogCallback callback ){
        super( context, theme );
        this.scanResult = scanResult;
        this.callback = callback;
        // Each dialog makes its own WifiHelper, which subclasses use in connect.
        this.wifiHelper = new WifiHelper( context );
        setContentView( R.layout.wifi_dialog );
        ((TextView) findViewById( R.id.wifi_ssid )).setText( scanResult.SSID );
        findViewById( R.id.wifi_connect ).setOnClickListener( this );
        findViewById( R.id.wifi_cancel ).setOnClickListener( this );
    }

    abstract void connect();

    @Override
    public void onClick( View view ){
        // Dismissing first means the dialog is already closed when connect and the callback run;
        // any clicked view other than the connect button counts as cancel.
        dismiss();
        if( view.getId() == R.id.wifi_connect ){
            connect();
            callback.onConfirm();
        }else{
            callback.onCancel();
        }
    }
}
