// Stand-in for the StartApp SDK's StartAppSDK (the ad service is not rebuilt here): it
// connects to nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId) {
	}
}
