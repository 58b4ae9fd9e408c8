/*
 * Turns a list of WiFi scan results into ListView rows: getView fills one row per result with the
 * SSID, passed through CarrierNames.getCarrierName, and the signal level. The adapter reads
 * straight from the list it was given, so a replaced or changed list only shows up after the owner
 * calls notifyDataSetChanged.
 */
package com.listong.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellatec.carrier.CarrierNames;
import com.vellatec.mobiletestgood.acticity.wifi.R;

import java.util.List;

/**
 * WIFI 列表：每个扫描结果一行，顺序与列表相同。
 */
public class WifiListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * Held as given, not copied; a null list makes getCount throw, so callers must pass an empty
     * list rather than null.
     */
    private List<ScanResult> scanResults;

    public WifiListAdapter( Context context ,List<ScanResult> scanResults ){
        this.inflater = LayoutInflater.from( context );
        this.scanResults = scanResults;
    }

    public void setData( List<ScanResult> scanResults ){
        this.scanResults = scanResults;
    }

    @Override
    public int getCount(){
        return scanResults.size();
    }

    @Override
    public Object getItem( int position ){
        return scanResults.get( position );
    }

    @Override
    public long getItemId( int position ){
        return position;
    }

    @Override
    public View getView( int position ,View convertView ,ViewGroup parent ){
        View row = convertView != null ? convertView : inflater.inflate( R.layout.wifi_item, parent, false );
        ScanResult scanResult = scanResults.get( position );
        ((TextView) row.findViewById( R.id.wifi_name )).setText( CarrierNames.getCarrierName( scanResult.SSID ) );
        ((TextView) row.findViewById( R.id.wifi_level )).setText( scanResult.level + " dBm" );
        return row;
    }
}
