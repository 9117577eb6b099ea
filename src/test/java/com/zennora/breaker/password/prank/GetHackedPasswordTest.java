/*
 * Runs the GetHackedPassword screen on Robolectric's paused main looper, moving its clock forward
 * to check the typed-out text, its hold while paused, a start from a freshly loaded Constant, and
 * the password dialog that follows. Each test puts a network name into the static
 * Constant.networkName before building the activity.
 */
package com.zennora.breaker.password.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GetHackedPasswordTest {

	private ActivityController<GetHackedPassword> controller;
	private GetHackedPassword activity;

	@Before
	public void startWithANetworkSelected() {
		Constant.networkName = "Home";
		controller = Robolectric.buildActivity(GetHackedPassword.class).setup();
		activity = controller.get();
	}

	// Each step's layout pass holds the next step back by a frame, so the checks keep half a
	// second away from the steps.
	private static void idle(long millis) {
		// idleFor runs each main-looper task that falls due within the span and advances the clock
		// by that span, so posted delays pass at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private TextView hackingText() {
		return activity.findViewById(R.id.hackingtext);
	}

	private static String shownPassword(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.tvpasswordis)).getText().toString();
	}

	@Test
	public void typesElevenStepsASecondThroughAPauseThenShowsAPassword() {
		assertEquals("hackingtrashedregular.ttf",
				shadowOf(hackingText().getTypeface()).getFontDescription().getFamilyName());
		idle(1500);
		assertEquals("Home", hackingText().getText().toString());
		idle(2000);

		controller.pause();
		idle(5000);
		// Three steps fall in the first 3.5 s of running time and the five paused seconds add
		// none, so only the first three entries, joined, are shown.
		assertEquals(String.join("", Arrays.copyOf(activity.hackingText, 3)), hackingText().getText().toString());
		controller.resume();
		// This brings running time to 12 s: every entry is typed and the dialog is not yet up, and
		// it appears within the next second.
		idle(8500);

		assertEquals(String.join("", activity.hackingText), hackingText().getText().toString());
		assertNull(ShadowDialog.getLatestDialog());
		idle(1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String shown = shownPassword(dialog);
		assertTrue(shown, Arrays.stream(activity.pass).anyMatch(p -> shown.equals("Password is: " + p)));
	}

	@Test
	public void startsAgainAfterTheProcessIsRestarted() throws Exception {
		// A restarted process loads Constant afresh, before any network is chosen.
		ClassLoader restarted = new URLClassLoader(new URL[] { new File("target/classes").toURI().toURL() }, null);
		// With a null parent the loader defines Constant anew from the compiled classes, so the
		// field's starting value is read rather than what earlier tests stored.
		Constant.networkName = (String) restarted.loadClass(Constant.class.getName()).getField("networkName").get(null);
		activity = Robolectric.buildActivity(GetHackedPassword.class).setup().get();

		idle(2500);

		// Typing still reaches its second entry at 2.5 s from that starting state.
		assertEquals(activity.hackingText[1], hackingText().getText().toString());
	}

	@Test
	public void copyPutsTheShownPasswordOnTheClipboardAndCloses() {
		idle(12500);
		Dialog dialog = ShadowDialog.getLatestDialog();

		dialog.findViewById(R.id.bcopy).performClick();

		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the bare password while the dialog puts "Password is: " before it,
		// so the prefix is added back before comparing.
		assertEquals(shownPassword(dialog), "Password is: " + clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Password copied to clipboard", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void closeClosesThePasswordDialog() {
		idle(12500);
		Dialog dialog = ShadowDialog.getLatestDialog();

		dialog.findViewById(R.id.bclose).performClick();

		assertFalse(dialog.isShowing());
	}
}
