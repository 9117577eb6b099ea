/*
 * Plays a scripted fake-hacking log into a scrolling text view, one entry per second, then shows a
 * dialog with one value picked at random from a fixed list, with buttons to copy it or close.
 * addHackingText drives the playback: each tick appends hackingText[counter], advances counter and
 * schedules the next tick through a fresh Handler and Runnable kept in handler and r. onPause
 * cancels the pending tick and sets afterPause, so onResume can schedule again from the same
 * counter. The network name arrives through Constant.networkName, which is read once when the
 * activity object is built. A banner ad is placed under the log and hidden when the device is
 * offline.
 */
package com.zennora.breaker.password.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class GetHackedPassword extends Activity {

	TextView tvhackingtext;
	ScrollView scrollview;
	/**
	 * The fixed values the dialog picks from; showPasswordDialog chooses one by a random index
	 * into this array.
	 */
	String[] pass = { "h42S9sE55", "ssfk43@57", "idm3!sdkfa", "k&dfkd&hh","0f44d$sws", "f%kdsf_dr", "afsh8*df@" };
	Dialog dialog;
	private AdView adview;
	private LinearLayout adLayout;
	/**
	 * counter is the index of the next hackingText entry to append; it is kept across pause and
	 * resume, so playback continues where it stopped.
	 */
	Handler handler;int counter = 0;
	Runnable r; // used for handling hacking text momentary levels

	/**
	 * Field initializers read Constant.networkName when the activity is built. It must be set
	 * before this activity starts.
	 */
	String[] hackingText = { Constant.networkName,
			" ....\n"+".......\n\ninitializing wifi password hack algorithm..."
			+ "\n\nDetecting Network Holes...",
	"\nHacking Security checks...\n" + "getting address dsad2-i2d32-3c-t55df ",

	"\n\nFound 1 Encrypted Password fj*kdkf#jes!sr84ker8433ra93fdd-df3-3e3s@fkfske%fdk&d\n"
			+ "Now Trying to Decrypt it to tell you correct password",
	"\n\nDecryption started.....",

	"\n304030004030000101010101010101\n"
			+ "010101101010101011111111111\n" + "000000011110001101010101111111100000000",
	"\ngjfjf54444444444dd00000dksddfkf-djsdkd33dkd-sdkekreiedkxx-xx\n\n"
			+ "Getting Mac Pin code 1234509876444333\n"
			+ "\nAnalyzing signals ff8dd-eigme ekdfk-twe32-l9kjdk3\n"
			+ "\nFound Decrypted Password .......",

	"\nTesting Signal Strength....\n\n"
			+ "getting reply from " + Constant.networkName,

	"\n\nCollecting Data from Network for Communication\n"
			+ "\nGetting Authentication to use ",
	"and for complete access\n" + "Authenticated Successfully....\n"
			+ "\nCongratulations......!!!\n"
			+ "Password Successfully Hacked\n"
			+ "Prepairing it to show you..\n" + "Done",
	"\n\nEnjoy\n" + "Thanks for using our App" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws, so this
		// order is required.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gethackedpassword);

		tvhackingtext = findViewById(R.id.hackingtext);
		Typeface tf = Typeface.createFromAsset(this.getAssets(),"hackingtrashedregular.ttf");

		tvhackingtext.setTypeface(tf);
		scrollview = findViewById(R.id.scrollView1);

		// Playback starts before the ad is set up; the first entry appears about one second later.
		addHackingText();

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
	}

	/**
	 * Schedules a single tick 1000 ms ahead, replacing handler and r each time. With the 11
	 * entries of hackingText, ticks at 1 to 11 seconds append entries 0 to 10, and the tick at 12
	 * seconds finds counter equal to 11 and opens the dialog.
	 */
	private void addHackingText() {

		handler = new Handler();

		r = new Runnable() {

			@Override
			public void run() {

				if (counter >= hackingText.length) {

					// Clearing handler and r marks playback as finished; onPause relies on this
					// state, as noted there.
					handler.removeCallbacks(r);
					handler = null;
					r=null;
					showPasswordDialog();
				} else {
					tvhackingtext.append(hackingText[counter]);
					counter++;
					// Scrolling after each append keeps the newest line in view.
					scrollview.fullScroll(View.FOCUS_DOWN);

					addHackingText();
				}
			}

		};

		handler.postDelayed(r, 1000);

	}

	/**
	 * Builds the result dialog from its own layout; both buttons dismiss it and clear the dialog
	 * field.
	 */
	private void showPasswordDialog() {

		dialog = new Dialog(GetHackedPassword.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setTitle("Network Password");
		dialog.setContentView(R.layout.customdialogxmlforpassword);

		TextView tvinfo = dialog.findViewById(R.id.tvpasswordis);

		Button bcopy = dialog.findViewById(R.id.bcopy);
		Button bclose = dialog.findViewById(R.id.bclose);

		// show random password
		Random rand = new Random();

		// It is final so the click listeners can read it.
		final int  randomValue = rand.nextInt(pass.length); // for selecting random password from array
		// The value is appended to the text the layout already holds. With 7 entries, nextInt
		// returns 0 to 6, so every index is valid.
		tvinfo.append(pass[randomValue]);

		bcopy.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Copy password to Clipboard

                int sdk = Build.VERSION.SDK_INT;
                // ClipData and the content ClipboardManager exist from API 11; older devices use
                // the text ClipboardManager, which only takes a string.
                if(sdk >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("textPassword", pass[randomValue]);
                    clipboard.setPrimaryClip(clip);
                }else{
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(pass[randomValue]);
                }

				Toast.makeText(getApplicationContext(),
						"Password copied to clipboard", Toast.LENGTH_SHORT)
						.show();

				dialog.dismiss();
				dialog = null;

			}
		});

		bclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				dialog = null;
			}
		});

		if (dialog != null)
			dialog.show();
	}

	boolean afterPause = false;

	@Override
	protected void onPause() {

		// Once playback has finished, handler is null, so removeCallbacks throws before afterPause
		// is set; the catch absorbs it and onResume then neither restarts the log nor reopens the
		// dialog.
		try {

			handler.removeCallbacks(r);
			afterPause = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Only a pause that cancelled a pending tick leads to a new one here, continuing from the
		// current counter.
		if (afterPause) {
			addHackingText();
		}
		afterPause = false;
		super.onResume();
	}
	
	/**
	 * Returns true only when an active network exists and is connected or connecting;
	 * getActiveNetworkInfo gives null when there is none.
	 */
	private boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
}
