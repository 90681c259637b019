/*
 * Copies a signed-in user's id, name, icon and token from a ShareSDK PlatformDb into an account
 * object, and turns that object into a JSON string with org.json.
 */
package com.dataeye.supersdk;

import cn.sharesdk.framework.PlatformDb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录平台的用户账号 (the account of the signed-in platform)
 */
public class SuperAccount {

	private String userId;
	private String userName;
	private String userIcon;
	private String token;

	/**
	 * Private, so accounts come only from createAccount.
	 */
	private SuperAccount() {
	}

	public static SuperAccount createAccount(PlatformDb db) {
		SuperAccount account = new SuperAccount();
		account.userId = db.getUserId();
		account.userName = db.getUserName();
		account.userIcon = db.getUserIcon();
		account.token = db.getToken();
		return account;
	}

	/**
	 * @return {"userId":..,"userName":..,"userIcon":..,"token":..}, a missing value left out
	 */
	public String getJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("userId", userId);
			object.put("userName", userName);
			object.put("userIcon", userIcon);
			object.put("token", token);
		} catch (JSONException e) {
			// A failing put skips the later keys, but the keys added before it are still returned.
			e.printStackTrace();
		}
		return object.toString();
	}
}
