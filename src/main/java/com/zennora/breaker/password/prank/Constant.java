package com.zennora.breaker.password.prank;

public class Constant {

	/**
	 * Set on each row click in ScanAndHackWifi, and read by GetHackedPassword when it is
	 * constructed. Empty before any click, as after the process is restarted.
	 */
	public static String networkName = ""; // name of the selected wifi network
}
