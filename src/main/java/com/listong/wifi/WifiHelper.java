/*
 * Wraps the system WifiManager for scanning, switching the radio and joining networks. Saved
 * networks are matched to scan results by the SSID wrapped in double quotes, and both
 * enableConfigured and addNetwork connect through enableNetwork(id, true). Each step returns the
 * manager's boolean, false when it fails.
 */
package com.listong.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * WIFI 辅助类：扫描、开关和连接都经过系统的 WifiManager。
 */
public class WifiHelper {

    private final WifiManager wifiManager;

    public WifiHelper( Context context ){
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
    }

    public int getWifiState(){
        return wifiManager.getWifiState();
    }

    public boolean startScan(){
        return wifiManager.startScan();
    }

    /** May be null when the radio has no results. */
    public List<ScanResult> getScanResults(){
        return wifiManager.getScanResults();
    }

    public boolean openWifi(){
        return wifiManager.setWifiEnabled( true );
    }

    public boolean closeWifi(){
        return wifiManager.setWifiEnabled( false );
    }

    public boolean isConfigured( ScanResult scanResult ){
        return getConfiguration( scanResult ) != null;
    }

    /** 连接已保存的网络 */
    public boolean enableConfigured( ScanResult scanResult ){
        WifiConfiguration config = getConfiguration( scanResult );
        // Returns false without touching the manager when no saved configuration matches; passing
        // true to enableNetwork asks the system to disable other networks so this one is tried.
        return config != null && wifiManager.enableNetwork( config.networkId, true );
    }

    /** 保存并连接新网络；password 为 null 表示开放网络 */
    public boolean addNetwork( ScanResult scanResult ,String password ){
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quote( scanResult.SSID );
        if( password == null ){
            config.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.NONE );
        }else if( scanResult.capabilities.contains( "WEP" ) ){
            config.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.NONE );
            config.wepKeys[0] = quote( password );
        }else{
            config.preSharedKey = quote( password );
        }
        int networkId = wifiManager.addNetwork( config );
        // addNetwork returns -1 when the manager rejects the configuration; the network is then
        // not enabled and false is returned.
        return networkId != -1 && wifiManager.enableNetwork( networkId, true );
    }

    /** 开放网络：没有 WEP、PSK 或 EAP */
    public static boolean isOpen( ScanResult scanResult ){
        String capabilities = scanResult.capabilities;
        // For example "[WPA2-PSK-CCMP][ESS]" contains PSK and is not open, while "[ESS]" is open.
        return !capabilities.contains( "WEP" ) && !capabilities.contains( "PSK" ) && !capabilities.contains( "EAP" );
    }

    // 保存的 SSID 带双引号
    private WifiConfiguration getConfiguration( ScanResult scanResult ){
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if( configs != null ){
            for( WifiConfiguration config : configs ){
                // The first saved configuration whose SSID equals the quoted scan SSID wins, e.g.
                // scan SSID Home matches saved "\"Home\""; a null list from the manager gives no
                // match.
                if( quote( scanResult.SSID ).equals( config.SSID ) ){
                    return config;
                }
            }
        }
        return null;
    }

    private static String quote( String text ){
        return "\"" + text + "\"";
    }
}
