/*
 * Stands in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): keeps one Platform for
 * each platform name configured through setPlatformDevInfo since the last initSDK, and the dev
 * info given for it in devInfos, which a test can read.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {

	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static final HashMap<String, HashMap<String, Object>> devInfos = new HashMap<String, HashMap<String, Object>>();

	public static void initSDK(Context context, String appKey) {
		platforms.clear();
		devInfos.clear();
	}

	public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
		devInfos.put(name, devInfo);
		if (!platforms.containsKey(name)) {
			platforms.put(name, new Platform());
		}
	}

	/** The configured platform of that name, null for a name never configured. */
	public static Platform getPlatform(String name) {
		return platforms.get(name);
	}
}
