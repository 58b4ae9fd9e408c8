/*
 * Runs MainActivity under Robolectric against the shadowed WifiManager: scan results set through
 * the shadow become list rows, the toggle follows and drives the radio, pull-to-refresh and the
 * polling thread redraw the list, and tapping a row opens the saved-network or new-network dialog,
 * whose buttons connect through WifiHelper and then reload the list.
 */
package com.vellatec.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.listong.dialog.ConfiguredWifiDialog;
import com.listong.dialog.NewWifiDialog;
import com.vellatec.mobiletestgood.acticity.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Contains PSK, so WifiHelper.isOpen treats these networks as secured and the dialog asks for
     * a password.
     */
    private static final String SECURED = "[WPA2-PSK-CCMP][ESS]";

    /**
     * Fetched from the same application that WifiHelper uses, so shadow state set on it is what
     * the activity sees.
     */
    private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    /**
     * Replaces all scan results with one per SSID, in the given order, sharing capabilities,
     * bssid, frequency 2412 and level -60.
     */
    private void scan(String capabilities, String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            results.add(ShadowScanResult.newInstance(ssid, "bssid", capabilities, 2412, -60));
        }
        shadowOf(wifi).setScanResults(results);
    }

    /**
     * Renders each row through the adapter with no recycled view and reads the displayed name, so
     * carrier SSIDs come out mapped.
     */
    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.freelook_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.wifi_name)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the row at position and returns the dialog shown most recently.
     */
    private static Dialog tap(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.freelook_listview);
        list.performItemClick(null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsScanResultsInOrderWithCarrierNames() {
        scan(SECURED, "CMCC", "Home", "ChinaNet");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("中国移动", "Home", "中国电信"), rows(activity));
        assertTrue(((ToggleButton) activity.findViewById(R.id.tgb_wifi_switch)).isChecked());
    }

    @Test
    public void switchTurnsWifiOnAndOff() {
        // Turned off before the activity starts, so the switch must start unchecked and then drive
        // the radio both ways.
        wifi.setWifiEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToggleButton wifiSwitch = activity.findViewById(R.id.tgb_wifi_switch);
        assertFalse(wifiSwitch.isChecked());
        wifiSwitch.performClick();
        assertTrue(wifi.isWifiEnabled());
        wifiSwitch.performClick();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void request200SetsTheSwitchFromWifiState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The radio changes after startup; the result for request code 200 must make the activity
        // re-read it into the switch.
        wifi.setWifiEnabled(false);
        activity.onActivityResult(200, Activity.RESULT_OK, null);
        assertFalse(((ToggleButton) activity.findViewById(R.id.tgb_wifi_switch)).isChecked());
    }

    @Test
    public void pullToRefreshShowsNewScanAfterTwoSeconds() {
        scan(SECURED, "Home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setRefreshing(true);
        // The newer scan is already in place when onRefresh runs, yet the list must keep the
        // single old row for 1999 ms and show both rows, with the spinner stopped, at exactly 2000
        // ms.
        scan(SECURED, "Home", "Office");
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, rows(activity).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, rows(activity).size());
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void pollingRedrawsUntilDestroyed() throws InterruptedException {
        scan(SECURED, "Home");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // From here the manager reports null scan results, which the polling must render as an
        // empty list.
        shadowOf(wifi).setScanResults(null);
        // The thread has to end by itself once the activity is destroyed; join waits up to 5 s and
        // the thread must be dead by then.
        RefreshThread thread = new RefreshThread(activity, 1);
        thread.start();
        Thread.sleep(200);
        controller.destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Runs whatever the thread queued on the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void savedNetworkConnectsWithItsConfiguration() {
        WifiConfiguration saved = new WifiConfiguration();
        // Saved in the quoted form WifiHelper compares against, so the scanned Home counts as
        // configured.
        saved.SSID = "\"Home\"";
        int networkId = wifi.addNetwork(saved);
        scan(SECURED, "Home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = tap(activity, 0);
        assertTrue(dialog instanceof ConfiguredWifiDialog);
        dialog.findViewById(R.id.wifi_connect).performClick();
        // first is the network id last passed to enableNetwork, which must be the saved one's.
        assertEquals(networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newSecuredNetworkIsAddedWithItsPasswordAndListRefreshed() {
        scan(SECURED, "Office", "Home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = tap(activity, 0);
        assertTrue(dialog instanceof NewWifiDialog);
        EditText password = dialog.findViewById(R.id.wifi_password);
        assertEquals(View.VISIBLE, password.getVisibility());
        password.setText("secret");
        // The scan changes before confirming, so the final row check proves the list is reloaded
        // after connecting.
        scan(SECURED, "Office");
        dialog.findViewById(R.id.wifi_connect).performClick();
        // Reads back the configuration that was just enabled; SSID and password come out wrapped
        // in quotes by WifiHelper.
        WifiConfiguration added = shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("\"Office\"", added.SSID);
        assertEquals("\"secret\"", added.preSharedKey);
        assertEquals(Arrays.asList("Office"), rows(activity));
    }

    @Test
    public void openNetworkAsksNoPasswordAndCancelRefreshes() {
        scan("[ESS]", "Cafe");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = tap(activity, 0);
        // An open network leaves the password field hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.wifi_password).getVisibility());
        scan("[ESS]", "Cafe", "Home");
        dialog.findViewById(R.id.wifi_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel enables no network, yet the list is still reloaded from the newer scan.
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
        assertEquals(Arrays.asList("Cafe", "Home"), rows(activity));
    }
}
