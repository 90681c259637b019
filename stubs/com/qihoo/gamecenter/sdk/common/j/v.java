/*
 * Stands in for the 360 SDK's app settings (com.qihoo.gamecenter.sdk.common.j.v): s gives the
 * app id the SDK sends to 360; the stand-in uses the package name.
 */
package com.qihoo.gamecenter.sdk.common.j;

import android.content.Context;

public class v {

	public static String s(Context context) {
		return context.getPackageName();
	}
}
