/*
 * Home screen: shows the splash, sets up an interstitial ad object, lays out three buttons and
 * loads a banner ad that is hidden when offline. The activity itself is the click listener for all
 * three buttons and dispatches by view id: the hack button opens ScanAndHackWifi, and the other
 * two open store pages with ACTION_VIEW. startAppAd is created in initAds during onCreate and
 * receives the lifecycle and back-press calls forwarded below, so it must exist before any of them
 * runs.
 */
package com.zennora.breaker.password.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity implements View.OnClickListener {

	private AdView adview;
	private LinearLayout adLayout;
	private StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//init display
		StartAppAd.showSplash(this, savedInstanceState);

		//Startapp ADs
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		// initAds must run here because onResume, onPause and onBackPressed all use startAppAd
		// without a null check.
		initAds();

		// Window features have to be requested before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		Button bHackPass = findViewById(R.id.bHackPass);
		Button bmoreApps = findViewById(R.id.bmoreapps);
		Button bRateus = findViewById(R.id.brateus);

		bHackPass.setOnClickListener(this);
		bmoreApps.setOnClickListener(this);
		bRateus.setOnClickListener(this);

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

	}

	@Override
	public void onClick(View v) {

		// Each button id selects one target; clicks from any other view fall through to the
		// default and do nothing.
		switch (v.getId()) {
		case R.id.bHackPass:
			Intent i = new Intent(this,ScanAndHackWifi.class);
			startActivity(i);
			break;
		case R.id.bmoreapps:
			Intent imoreapps = new Intent(android.content.Intent.ACTION_VIEW); 
			imoreapps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
			startActivity(imoreapps);
			break;
		case R.id.brateus:
			Intent irateus = new Intent(android.content.Intent.ACTION_VIEW); 
			irateus.setData(Uri.parse("https://play.google.com/store/search?q=exampledeveloper&c=apps"));
			startActivity(irateus);
			break;
		default:
			break;
		}

	}

	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}


	private void initAds() {
		startAppAd = new StartAppAd(this);
		// The new ad object gets onResume at once; the activity's own onResume then sends it a
		// second one.
		startAppAd.onResume();

	}

	@Override
	protected void onPause() {
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The ad object is told first, before super finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		startAppAd.onResume();
		super.onResume();
	}

}
