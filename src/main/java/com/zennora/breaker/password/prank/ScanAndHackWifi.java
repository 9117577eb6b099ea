/*
 * Lists nearby Wi-Fi networks and lets the user pick one to hand to GetHackedPassword. onCreate
 * turns Wi-Fi on if needed, starts a scan and registers getscanWifiResultBroadcast. Each
 * scan-results broadcast refreshes the results field, rebuilds myData with labels and icons and
 * installs a new GroupAdapter. onItemClick reads results by the clicked position and writes the
 * SSID into Constant.networkName before the dialog's button starts GetHackedPassword. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.zennora.breaker.password.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ScanAndHackWifi extends Activity implements AdapterView.OnItemClickListener{

	TextView textStatus;
	ProgressBar progressbar;
	ListView lv;
	WifiManager wifi;
	/**
	 * The latest scan; the list rows are built from it in the same order, so a row position
	 * indexes straight into it.
	 */
	List<ScanResult> results;
	GroupAdapter myCustomAdapter;
	private AdView adview;
	private LinearLayout adLayout;
	Dialog dialog ;



	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scanandhackwifi);

		textStatus = findViewById(R.id.tvtextStatus);
		progressbar = findViewById(R.id.progressBar);
		lv = findViewById(R.id.listview);

		wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		// check if wifi is off then making it on
		if (wifi.isWifiEnabled()==false)
		{
			Toast.makeText(getApplicationContext(), "wifi is disabled..making it enabled", Toast.LENGTH_LONG).show();
			wifi.setWifiEnabled(true);
		}
		// Scan results come back later through the broadcast registered at the end of onCreate,
		// not from this call.
		wifi.startScan();
		lv.setOnItemClickListener(this);
		Toast.makeText(getApplicationContext(), "Scanning....", Toast.LENGTH_SHORT).show();
		// show progress bar
		progressbar.setVisibility(View.VISIBLE);
		textStatus.setText("Scanning...");

		// ads code starts from here

		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = findViewById(R.id.adLayout);

		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();

		adview.loadAd(adRequest);


		// check for internet connectivity.
		if (isOnline())
			adLayout.setVisibility(View.VISIBLE);
		else
			adLayout.setVisibility(View.GONE);



		// register a BroadCast Receiver

		IntentFilter intentfilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

		// Registration comes last, once the views the receiver updates have been looked up.
		registerReceiver(getscanWifiResultBroadcast, intentfilter);

	}

	// Broadcast Receiver for getting scan results
	private BroadcastReceiver getscanWifiResultBroadcast = new BroadcastReceiver() {


		// calculateSignalLevel maps an RSSI to a level from 0 to numLevels minus 1, so here every
		// result gets 0 or 1.
		int numLevels_RSSI = 2; // number of levels the signal strength is mapped to


		// One list, reused for every broadcast: it is cleared and refilled, and each new adapter
		// wraps this same list.
		ArrayList<MyDataHolder> myData = new ArrayList<MyDataHolder>();
		int size=0;
		@Override
		public void onReceive(Context context, Intent intent) {


			results =null;
			size=0;
			results = wifi.getScanResults();
			size = results.size();


			myData.clear();
			// The adapter reads myData itself, so it is told of the clear.
			if (myCustomAdapter != null)
				myCustomAdapter.notifyDataSetChanged();
			try { 

				if (size == 0)
				{
					Toast.makeText(getApplicationContext(), "No Network Available",
							Toast.LENGTH_SHORT).show();
					// Returning here skips the code after the try, so the scan's end is shown here.
					progressbar.setVisibility(View.GONE);
					textStatus.setText("Available Networks are...");
					return;
				}
				// The method returns "none" when Wi-Fi is not connected.
				String stConnected = getConnectedWifiName(
						getApplicationContext());
				stConnected.replace("\"", "");


				int rssilevel;
				for (int i= 0 ; i< size ; i++)  
				{
					rssilevel = results.get(i).level;
					String st ="";
					int myStrength=0;

					rssilevel = WifiManager.calculateSignalLevel(rssilevel,numLevels_RSSI);
					// With 2 levels, a result at -50 dBm maps to 1 and gets signal1 and "Better",
					// while one at -90 dBm maps to 0 and gets signal0 and "Good".
					if (rssilevel == 0)
					{
						st= "Good";
						myStrength = R.drawable.signal0; 
					}
					else if (rssilevel == 1)
					{
						myStrength =R.drawable.signal1;
						st="Better";
					}

					else if (rssilevel == 2)
					{
						myStrength = R.drawable.signal2;
						st="Best";
					}




					// Stays empty for every network except the one currently connected.
					String status ="";

					// getSSID wraps the name in double quotes when it decodes as UTF-8, so the
					// quotes are stripped first; for example "\"HomeNet\"" becomes HomeNet and
					// matches a scan result named HomeNet.
					if (stConnected.replace("\"", "").equals(results.get(i).SSID))
					{
						status = "(Connected)";

					}

					myData.add(new MyDataHolder(results.get(i).SSID,st,status,myStrength)); 
				}

				// A fresh adapter is set on each broadcast, so the list always shows the latest
				// scan.
				myCustomAdapter = new GroupAdapter(getApplicationContext(), R.layout.group_list_row, myData);
                lv.setAdapter(myCustomAdapter);
                Toast.makeText(getApplicationContext(), size + " Networks found", Toast.LENGTH_SHORT).show();

				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				// Reached after a full list or after a caught exception, so the spinner always
				// stops on these paths.
				progressbar.setVisibility(View.GONE);// remove progressbar
				textStatus.setText("Available Networks are...");

			}
		};



	// to get Current WifiNetwork Name

	public String getConnectedWifiName(Context context) {
		String ssid = "none";
		ConnectivityManager connectionManager = 
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Looks at the Wi-Fi network itself, not the active network, so mobile data does not count
		// as connected here.
		NetworkInfo networkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo.isConnected()) {
			final WifiInfo connectionInfo = wifi.getConnectionInfo();
			ssid = connectionInfo.getSSID();
		}
		return ssid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View row, int pos, long id)
	{
		
		dialog = new Dialog(ScanAndHackWifi.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialogxml);
	
		TextView tvinfo = dialog.findViewById(R.id.tvinfo);

		Button bhack = dialog.findViewById(R.id.bhack);

		// Builds the detail text from the scan result: frequency in MHz and level in dBm, both as
		// reported by the scan.
		String info = "Network Name : " + results.get(pos).SSID +" \nAccess Point MAC: "+ results.get(pos).BSSID
				+ "\nCapabilities " + results.get(pos).capabilities +" \nFrequency : " + results.get(pos).frequency
				+ " MHz \nSignal Strength : " + results.get(pos).level +"dBm";


		tvinfo.setText(info);
		
		// Set on every row click, before the hack button is pressed, because GetHackedPassword
		// reads it as soon as it is constructed.
		Constant.networkName = results.get(pos).SSID;

		bhack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before leaving, so it is gone when the user comes back
				// to this screen.
				dialog.dismiss();
				Intent i = new Intent(ScanAndHackWifi.this,GetHackedPassword.class);
				startActivity(i);

			}
		});

		dialog.show();
	} 	
	
	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(getscanWifiResultBroadcast);
		super.onDestroy();
	}
	
	private boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}



}
