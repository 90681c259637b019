/*
 * Stands in for the 360 SDK's logger (com.qihoo.gamecenter.sdk.support.utils.c): a writes its
 * parts, joined, to the Android log under the tag.
 */
package com.qihoo.gamecenter.sdk.support.utils;

import android.util.Log;

public class c {

	public static void a(String tag, Object... parts) {
		StringBuilder message = new StringBuilder();
		for (Object part : parts) {
			message.append(part);
		}
		Log.d(tag, message.toString());
	}
}
