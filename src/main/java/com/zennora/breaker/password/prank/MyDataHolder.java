/*
 * Holds the four values shown for one scanned network row: the SSID, a strength label, a
 * connection status text and a drawable resource id for the signal icon. ScanAndHackWifi creates
 * one per scan result, and GroupAdapter reads them through the getters.
 */
package com.zennora.breaker.password.prank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper class used for holding column and related data.
 * 
 */
public class MyDataHolder implements Parcelable{

	private String connectionName;
	private String strength;
	private String status;
	/**
	 * Stores a drawable resource id for the signal icon, not a measured strength.
	 */
	private int wifiStreanght;
	

	public MyDataHolder(String connectionName, String strength, String status,int wifiStrength) {
		this.connectionName = connectionName;
		this.strength = strength;
		this.status=status;
		this.wifiStreanght=wifiStrength;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}

	public String getConnectionName() {
		return connectionName;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public String getStrength() {
		return strength;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setWifiStrength(int wifiStrength) {
		this.wifiStreanght = wifiStrength;
	}

	public int getWifiStrength() {
		return wifiStreanght;
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcelled contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

	

}
