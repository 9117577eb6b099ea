/*
 * Tests the Wi-Fi scan screen by loading results into the shadow WifiManager, broadcasting
 * SCAN_RESULTS_AVAILABLE_ACTION and idling the main looper, then reading the status line, progress
 * bar, list rows, toasts and the details dialog. JUnit builds a fresh instance for each test, so
 * every test gets its own controller and activity, and each test arranges the Wi-Fi and
 * connectivity shadows before calling setup. Tapping a row stores its name in the static
 * Constant.networkName.
 */
package com.zennora.breaker.password.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanAndHackWifiTest {

	/**
	 * buildActivity only constructs the activity; its lifecycle runs at controller.setup(), after
	 * the test has arranged the shadows.
	 */
	private final ActivityController<ScanAndHackWifi> controller = Robolectric.buildActivity(ScanAndHackWifi.class);
	private final ScanAndHackWifi activity = controller.get();
	private final WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);

	private static ScanResult network(String ssid, String bssid, int level) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		result.BSSID = bssid;
		// These fixed values reappear in the details dialog: for example, 2412 becomes "Frequency
		// : 2412 MHz" and -80 becomes "Signal Strength : -80dBm".
		result.capabilities = "[WPA2-PSK-CCMP]";
		result.frequency = 2412;
		result.level = level;
		return result;
	}

	private final ScanResult[] twoNetworks = { network("Home", "00:11:22:33:44:55", -40),
			network("Cafe", "66:77:88:99:aa:bb", -80) };

	private void scan(ScanResult... results) {
		shadowOf(wifi).setScanResults(Arrays.asList(results));
		// The broadcast reaches the receiver through the main looper, so idle() must run before
		// the list and status are checked.
		activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void assertScanning() {
		assertEquals("Scanning...", text(activity.getWindow().getDecorView(), R.id.tvtextStatus));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
	}

	private void assertScanDone() {
		assertEquals("Available Networks are...", text(activity.getWindow().getDecorView(), R.id.tvtextStatus));
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
	}

	/**
	 * The shadow applies one signal level to every network, so both rows must show the same
	 * strength word and icon; only Home carries "(Connected)".
	 */
	private void assertRows(String strength, int icon) {
		ListView list = activity.findViewById(R.id.listview);
		assertEquals(2, list.getChildCount());
		String[][] rows = { { "Home", "(Connected)" }, { "Cafe", "" } };
		for (int i = 0; i < rows.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(rows[i][0], text(row, R.id.tv_connection_name));
			assertEquals(strength, text(row, R.id.tv_strenth));
			assertEquals(rows[i][1], text(row, R.id.tv_status));
			ImageView image = row.findViewById(R.id.wifi_strength);
			assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void turnsWifiOnAndShowsScanning() {
		// Starting with Wi-Fi off makes setup turn it on and show the toast.
		wifi.setWifiEnabled(false);

		controller.setup();

		assertTrue(wifi.isWifiEnabled());
		assertTrue(ShadowToast.showedToast("wifi is disabled..making it enabled"));
		assertScanning();
	}

	@Test
	public void listsEachNetworkOnceAndMarksTheConnectedOne() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network whose SSID is Home is what marks the Home row as connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		WifiInfo connected = ShadowWifiInfo.newInstance();
		shadowOf(connected).setSSID("Home");
		shadowOf(wifi).setConnectionInfo(connected);
		controller.setup();

		// Robolectric's calculateSignalLevel takes the level from setSignalLevelInPercent, not the RSSI.
		ShadowWifiManager.setSignalLevelInPercent(1f);
		scan(twoNetworks);
		assertRows("Better", R.drawable.signal1);
		// Lowering the level to 0 switches both rows from "Better" with signal1 to "Good" with
		// signal0.
		ShadowWifiManager.setSignalLevelInPercent(0f);
		// The same two networks scanned again still give two rows, so a rescan replaces the list
		// rather than adding to it.
		scan(twoNetworks);
		assertRows("Good", R.drawable.signal0);
		assertEquals("2 Networks found", ShadowToast.getTextOfLatestToast());
		assertScanDone();
	}

	@Test
	public void anEmptyScanAfterOthersSaysSoAndEmptiesTheList() {
		controller.setup();
		scan(twoNetworks);

		scan();

		assertEquals("No Network Available", ShadowToast.getTextOfLatestToast());
		// getCount reads the adapter's item count, so 0 means the two earlier networks were
		// removed.
		assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getCount());
		assertScanDone();
	}

	@Test
	public void tappingARowShowsItsDetailsAndOpensThePrank() {
		controller.setup();
		scan(twoNetworks);

		// Position 1 is Cafe, the second network in the scan.
		shadowOf((ListView) activity.findViewById(R.id.listview)).performItemClick(1);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Network Name : Cafe \nAccess Point MAC: 66:77:88:99:aa:bb\nCapabilities [WPA2-PSK-CCMP]"
				+ " \nFrequency : 2412 MHz \nSignal Strength : -80dBm", text(dialog.getWindow().getDecorView(), R.id.tvinfo));
		// The row tap itself stores the name, before the hack button is pressed.
		assertEquals("Cafe", Constant.networkName);

		dialog.findViewById(R.id.bhack).performClick();

		assertFalse(dialog.isShowing());
		assertEquals(GetHackedPassword.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
