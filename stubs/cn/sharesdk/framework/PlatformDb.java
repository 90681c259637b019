/*
 * Stands in for ShareSDK's store of a platform's sign-in data (cn.sharesdk.framework.PlatformDb):
 * values put under "token", "userId", "userName" and "userIcon" are read by the getters.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

	private final HashMap<String, String> values = new HashMap<String, String>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	public String get(String key) {
		return values.get(key);
	}

	public String getToken() {
		return get("token");
	}

	public String getUserId() {
		return get("userId");
	}

	public String getUserName() {
		return get("userName");
	}

	public String getUserIcon() {
		return get("userIcon");
	}
}
