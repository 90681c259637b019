/*
 * Stands in for a ShareSDK platform (cn.sharesdk.framework.Platform): its sign-in is valid once
 * its PlatformDb holds a token.
 */
package cn.sharesdk.framework;

import android.text.TextUtils;

public class Platform {

	private final PlatformDb db = new PlatformDb();

	public boolean isAuthValid() {
		return !TextUtils.isEmpty(db.getToken());
	}

	public PlatformDb getDb() {
		return db;
	}
}
