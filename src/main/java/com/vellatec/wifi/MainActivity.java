/*
 * Lists nearby Wi-Fi networks with an on/off toggle. onCreate builds the WifiHelper and takes a
 * first scan before the views, because initViews reads both. It then attaches listeners and starts
 * a thread that asks pollHandler to rescan every 10 seconds. Pull-to-refresh rescans at once and,
 * 2 seconds later, RefreshHandler pushes the results to the adapter. The package-private fields
 * wifiHelper, wifiAdapter, scanResults, refreshLayout and polling are the shared state that the
 * helper classes read and update.
 */
package com.vellatec.wifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.listong.adapter.WifiListAdapter;
import com.listong.dialog.DialogCallback;
import com.listong.wifi.WifiHelper;
import com.vellatec.mobiletestgood.acticity.wifi.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Also used as the log tag by WifiSwitchListener.
     */
    protected static final String logTag = MainActivity.class.getSimpleName();

    private Activity activity2;

    /** 下拉刷新控件*/
    SwipeRefreshLayout refreshLayout = null ;

    @Override
    public void onRefresh(){
        // The rescan result is not shown yet; the delayed message makes RefreshHandler hand it to
        // the adapter and stop the spinner.
        loadWifiList();
        refreshHandler.sendEmptyMessageDelayed( WHAT_DID_REFRESH , 2000 );
    }

    /**
     * Message code matched by RefreshHandler.
     */
    static final  int WHAT_DID_REFRESH = 0X110;

    private Handler refreshHandler = new RefreshHandler( this );

    private void initViews( ) {
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swiperefreshlayout);
        refreshLayout.setOnRefreshListener( this );
        // Scheme colors for animation
        refreshLayout.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        this.wifiSwitch = (ToggleButton)findViewById(R.id.tgb_wifi_switch);
        this.wifiListView = (ListView) findViewById(R.id.freelook_listview);
        this.wifiListView.setDivider(null);
        this.wifiListView.setDividerHeight( 0 );
        // The adapter gets the current list object; because loadWifiList later replaces that
        // reference, updates are pushed again with setData.
        this.wifiAdapter = new WifiListAdapter( this , scanResults );
        this.wifiListView.setAdapter(  wifiAdapter );
        int wifiState = wifiHelper.getWifiState();
        // Enabling and enabled count as on; only disabled, disabling and unknown leave the switch
        // off.
        if( wifiState != WifiManager.WIFI_STATE_DISABLED && wifiState != WifiManager.WIFI_STATE_DISABLING
            && wifiState != WifiManager.WIFI_STATE_UNKNOWN) {
            wifiSwitch.setChecked( true );
        }else {
            wifiSwitch.setChecked( false );
        }
    }

    private void initWifiHelper(){
        wifiHelper = new WifiHelper( this );
        loadWifiList();
    }

    /**
     *  从 WIFI 辅助类获取扫描结果，放到自己的列表中
     * */
    final void loadWifiList() {
        System.out.println("MainActivity#getWifiListInfo");
        //启动扫描wifi
        wifiHelper.startScan();
        List<ScanResult> list = wifiHelper.getScanResults();
        // On null, the existing list is emptied in place rather than replaced.
        if( list == null ) {
            this.scanResults.clear();
            return;
        }
        this.scanResults = list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 200 is handled: it re-syncs the switch with the actual Wi-Fi
            // state, using the same rule as initViews.
            case 200:
                int wifiState = wifiHelper.getWifiState();
                if( wifiState != WifiManager.WIFI_STATE_DISABLED && wifiState != WifiManager.WIFI_STATE_DISABLING
                        && wifiState != WifiManager.WIFI_STATE_UNKNOWN) {
                    wifiSwitch.setChecked( true );
                }else {
                    wifiSwitch.setChecked( false );
                }
                break;
        }
    }
    // WIFI 辅助类
    WifiHelper wifiHelper;

    // wifi迭配器
    WifiListAdapter wifiAdapter;

    // WIFI打开或关闭开关
    private ToggleButton wifiSwitch;

    // 无线列表控件
    private ListView wifiListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_wifi_list );
        this.activity2 = this;
        this.initWifiHelper();
        this.initViews();
        this.setListeners();
        // Polls every 10 seconds through RefreshThread and pollHandler.
        this.startPolling( 10 );
    }

    private void startPolling( int seconds ){
        RefreshThread refreshThread = new RefreshThread( this ,seconds );
        refreshThread.start();
    }

    private void setListeners() {
        this.wifiSwitch.setOnCheckedChangeListener( new WifiSwitchListener( this ) );
        this.wifiListView.setOnItemClickListener( new WifiItemClickListener( this ) );
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Lets RefreshThread's loop end after its current sleep.
        this.polling = false;
    }


    /** 自动轮循 */
    protected boolean polling = true;
    /**
     * Created during construction on the main thread, so polling messages are handled there.
     */
    Handler pollHandler = new WeakMainHandler( this );

    List<ScanResult> scanResults = new ArrayList<ScanResult>();

    /**
     * Passed to the network dialogs so that closing them reloads the list.
     */
    DialogCallback scanCallback = new WifiListCallback( this );

}
