/*
 * Stands in for the 360 SDK's network runner (com.qihoo.gamecenter.sdk.support.share3rd.a.a):
 * a(context, connection) runs the connection's request when the device has a network, and gives
 * null without one or when the request throws.
 */
package com.qihoo.gamecenter.sdk.support.share3rd.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class a {

	public abstract String getConnectionResult();

	public static String a(Context context, a connection) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			return null;
		}
		try {
			return connection.getConnectionResult();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
