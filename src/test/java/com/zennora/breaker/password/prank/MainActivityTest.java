/*
 * Checks MainActivity's start screen under Robolectric: its three button labels, the banner shown
 * when a network is active and gone when none is, the intents the buttons start, and back being
 * passed to the StartAppAd before the screen finishes. Each test builds its own activity with
 * setupActivity, which runs it through create, start and resume.
 */
package com.zennora.breaker.password.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String text(MainActivity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithThreeButtonsAndTheBannerWhenOnline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals("Hack Password", text(activity, R.id.bHackPass));
		assertEquals("More Apps", text(activity, R.id.bmoreapps));
		assertEquals("Rate Us", text(activity, R.id.brateus));
		LinearLayout adLayout = activity.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, adLayout.getVisibility());
	}

	@Test
	public void hidesTheBannerWhenOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline; it is set before the activity is built, since
		// the banner's visibility is checked straight after setup.
		shadowOf(cm).setActiveNetworkInfo(null);

		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
	}

	@Test
	public void buttonsOpenTheScanScreenAndTheirWebPages() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// getNextStartedActivity removes and returns the oldest started intent, so each click's
		// intent is read before the next click.
		ShadowActivity shadow = shadowOf(activity);

		activity.findViewById(R.id.bHackPass).performClick();
		assertEquals(ScanAndHackWifi.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.bmoreapps).performClick();
		Intent moreApps = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en",
				moreApps.getDataString());

		activity.findViewById(R.id.brateus).performClick();
		Intent rateUs = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
		assertEquals("https://play.google.com/store/search?q=exampledeveloper&c=apps",
				rateUs.getDataString());
	}

	@Test
	public void backIsHandedToTheStartAppAdThenCloses() {
		// Every StartAppAd built inside the block is a Mockito mock, so the one the activity makes
		// can be verified; leaving the block ends this.
		try (MockedConstruction<StartAppAd> ads = mockConstruction(StartAppAd.class)) {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);

			activity.onBackPressed();

			// The activity's ad is taken to be the first one constructed.
			verify(ads.constructed().get(0)).onBackPressed();
			// Passing back to the ad does not stop the activity from finishing.
			assertTrue(activity.isFinishing());
		}
	}
}
