/*
 * Static entry point the game calls. init reads GameConfig.properties, configures DCAgent, and
 * sets up ShareSDK when its classes can be loaded. onResume and onPause forward to DCAgent, and
 * pay passes the work to DCCmccSDK. Login goes through Matrix. Its callback stores the access
 * token in mAccessToken, then a background thread fetches the user profile into qiUserInfo. pay
 * later passes qiUserInfo on, so login and that fetch must finish before pay is called. The Unity
 * methods wrap these calls and report back through UnityPlayer.UnitySendMessage.
 */
package com.dataeye.supersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dataeye.DCAgent;
import com.dataeye.supersdk.cmcc.DCCmccSDK;
import com.dataeye.supersdk.sharesdk.DCShareSDK;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperSDK {
	
	/**
	 * Access token from the latest login; getUserInfo reads it. Empty until a login callback
	 * yields a non-empty token.
	 */
	static String mAccessToken = "";
	/**
	 * Set from the thread started in doSDKLogin and handed to every pay call. It stays null until
	 * that fetch finishes, and is reset to null if the fetch fails.
	 */
	static QihooUserInfo qiUserInfo = null;

	/**
	 * 初始化SDK。
	 * 
	 * @param activity
	 */
	public static void init(Activity activity) {
		Log.d("SuperSDK", "Init superSDK version "+ DCHelper.SDK_VERSION);
		// If the properties cannot be read, neither analytics nor sharing is configured.
		Properties prop = DCHelper.readProperties(activity);
		if (prop != null) {
			initDataEye(activity, prop);
			initShareSDK(activity, prop);
			Log.d("SuperSDK", "Init superSDK success!");
		}
	}

	/**
	 * 当activity重现时调用
	 * 
	 * @param activity
	 * 
	 */
	public static void onResume(Activity activity) {
		DCAgent.onResume(activity);
		Log.d("SuperSDK", "Invoke SuperSDK onResume");
	}

	/**
	 * 当activity暂停时调用
	 * 
	 * @param activity
	 * 
	 */
	public static void onPause(Activity activity) {
		DCAgent.onPause(activity);
		Log.d("SuperSDK", "Invoke SuperSDK onPause");
	}

	/*****************************************************************************************************************************
	 * 退出SDK。
	 * 
	 * @param activity
	 * 
	 */
	public static void exit(Activity activity) {
		// Ends the whole process, not just the activity. doSDKLogin also comes here when login is
		// cancelled.
		System.exit(0);
		Log.d("SuperSDK", "Invoke SuperSDK exit");
	}

	/***************************************************************************************************************************
	 * 支付的接口：注意通过监听器回调SDK支付结果
	 * 
	 * @param activity
	 *            开发者主activity
	 * @param payIndex
	 *            开发者需要传给SDK的支付档位。档位值从1开始。假设开发者有4个档位，那么这4个档位值依次为1,2,3,4.透传与SDK
	 * @param listener
	 *            回调监听器
	 * 
	 */

	public static void pay(Activity activity, int payIndex, SuperPayListener listener) {
		// Every payment goes to DCCmccSDK, which turns payIndex into an amount and attaches the
		// profile fetched after login.
		DCCmccSDK.getInstance().pay(activity, payIndex, listener, qiUserInfo);
		Log.d("SuperSDK", "Invoke SuperSDK pay");
	}

	/**
	 * 分享接口
	 * 
	 * @param activity
	 * 
	 */
	public static void share(Activity activity) {
		DCShareSDK.getInstance().share(activity);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param SSOPlatform
	 * 
	 */
	public static SuperAccount getSuperAccount(Platform SSOPlatform) {
		SuperAccount account = null;
		Log.d("SuperSDK", "Invoke SuperSDK getSuperAccount");
		// The platform database is only read when authorisation is valid; otherwise the result is
		// null.
		if (SSOPlatform != null && SSOPlatform.isAuthValid()) { // 如果用户已经登录
			account = SuperAccount.createAccount(SSOPlatform.getDb());
		}
		return account;
	}

	private static void initDataEye(Context context, Properties prop) {
		// Properties.getProperty returns null for a missing key, and that null is passed on to
		// DCAgent as is.
		String appId = prop.getProperty("DATAEYE.APPID");
		String channelId = prop.getProperty("DATAEYE.CHANNELID");
		DCAgent.setReportMode(1);
		DCAgent.initConfig(context, appId, channelId);
		Log.d("SuperSDK", "Invoke " + "initDataEye success : appId=" + appId + " : channelId=" + channelId);
	}

	private static void initShareSDK(Context context, Properties prop) {
		// Sharing is only initialised when the ShareSDK class can be loaded.
		if (classExist(DCHelper.SHARE_SDK_CLASS_NAME)) {
			DCShareSDK.getInstance().initShareSDK(context, prop);
		}
	}

	private static boolean classExist(String className) {
		boolean isExist = true;
		try {
			// Only ClassNotFoundException counts as absent; any other loading error propagates to
			// the caller.
			Class.forName(className);
		} catch (ClassNotFoundException e) {
			isExist = false;
		}
		return isExist;
	}

	/**
	 * 以下是只供Unity平台调用的接口
	 */

	/*************************************************************************
	 * 使用于与Unity平台集成的支付接口
	 * 
	 * @param activity
	 * @param payIndex
	 * @param objectName
	 *            告 诉SDK回调方法所在对象名。
	 */
	private static void payForUnity(Activity activity, int payIndex,final String objectName) {
		Log.d("SuperSDK", "payForUnity");
		// Each result becomes JSON, for example {"result":false,"failReason":"1","payIndex":2}. If
		// building it throws, message stays null and null is still sent.
		pay(activity, payIndex, new SuperPayListener() {
			@Override
			public void payResult(boolean isSuccess, int payIndex, String failReason) {
				String message = null;
				try {
					Log.d("SuperSDK", "payResult");
					JSONObject object = new JSONObject();
					object.put("result", isSuccess);
					object.put("failReason", failReason);
					object.put("payIndex", payIndex);
					message = object.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Calls the Unity method named payResult on the object named objectName.
				UnityPlayer.UnitySendMessage(objectName, "payResult",  message);
				Log.d("SuperSDK", "payForUnity callback message = " + message + " objectName = "+objectName);
			}
		});
	}

	/**
	 * 使用于与Unity平台集成的登录接口
	 * 
	 * @param activity
	 * @param SSOPlatformName
	 * @param objectName
	 */
	public static void loginForUnity(Activity activity, String SSOPlatformName, String objectName) {
		Log.d("SuperSDK", "loginForUnity");
		// The platform lookup only gates the call; login itself always goes through Matrix.
		Platform superSSOPlatform = ShareSDK.getPlatform(SSOPlatformName);
		if (superSSOPlatform != null) {
			doSDKLogin(activity, objectName);
		}
	}

	public static void doSDKLogin(final Activity activity, final String objectName) {
		Intent intent = getLoginIntent(activity);
		Matrix.execute(activity, intent, new IDispatcherCallback() {
					@Override
					public void onFinished(String data) {
						Log.d("SuperSDK", "doSDKLogin data " + data);
						// A result that counts as cancelled ends the process.
						if (isCancelLogin(data)) {
							SuperSDK.exit(activity);
						} else {
							Log.d("SuperSDK", "mLoginCallback, data is " + data);
							// Parsing returns null on bad input, which TextUtils.isEmpty treats as
							// empty, so the failure branch runs.
							mAccessToken = parseAccessTokenFromLoginResult(data);
							if (!TextUtils.isEmpty(mAccessToken)) {
								Log.d("SuperSDK", "mAccessToken received");
								// The network fetch runs off the callback thread. The profile is
								// only stored in qiUserInfo and nothing is notified when it
								// arrives.
								new Thread(new Runnable() {
									@Override
									public void run() {
										qiUserInfo = getUserInfo();
									}
								}).start();
							} else {
								Log.d("SuperSDK", "get access_token failed!");
							}
						}
					}
				});

	}

	public static QihooUserInfo getUserInfo() {
		QihooUserInfo userInfo = null;
	String uriStr = "https://openapi.360.cn/user/me?" + "access_token=" + mAccessToken;
	Log.d("SuperSDK", "uri : https://openapi.360.cn/user/me");
		try {
			URL uri = new URL(uriStr);
			HttpsURLConnection connection = (HttpsURLConnection) uri.openConnection();
			// Connecting times out after 5000 ms.
			connection.setConnectTimeout(5 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.connect();
			InputStream respInputStream = null;

			int response = connection.getResponseCode();
			// Any status other than 200 leaves the stream null. ParseUserInfo then parses an empty
			// string, JSONObject rejects it, and the catch below returns null.
			if (response == HttpURLConnection.HTTP_OK) {
				respInputStream = connection.getInputStream();
			}
			userInfo = ParseUserInfo(respInputStream);
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
	 		Log.d("SuperSDK", "getUserInfo Exception e");
		}
		return userInfo;
	}

	private static QihooUserInfo ParseUserInfo(InputStream is) throws Exception {
		QihooUserInfo userInfo = new QihooUserInfo();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		if (null != is) {
			// The whole body is buffered in memory, read 1024 bytes at a time.
			while ((len = is.read(buffer)) != (-1)) {
				outputStream.write(buffer, 0, len);
			}
		}

		// ByteArrayOutputStream.toString decodes with the platform default charset.
		String jsonString = outputStream.toString();
		Log.d("SuperSDK", "ParseUserInfo jsonString : " + jsonString);
		JSONObject jsonObj = new JSONObject(jsonString);
		// getString throws when id, name or avatar is missing, so one missing field fails the
		// whole profile instead of leaving part of it filled.
		userInfo.setId(jsonObj.getString("id"));
		userInfo.setName(jsonObj.getString("name"));
		userInfo.setAvatar(jsonObj.getString("avatar"));
		return userInfo;
	}

	static String parseAccessTokenFromLoginResult(final String loginRes) {
		String token = null;
		try {
			// Expects {"data":{"access_token":...}}. If either level is missing or the JSON is
			// invalid, the result is null.
			JSONObject data = new JSONObject(loginRes);
			JSONObject tmp = data.getJSONObject("data");
			token = tmp.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	static boolean isCancelLogin(final String loginRes) {
		int errCode = -1;
		try {
			JSONObject data = new JSONObject(loginRes);
			// A missing or non-numeric errno falls back to -1 and counts as cancelled. {"errno":0}
			// is not cancelled; {"data":{}} is.
			errCode = data.optInt("errno", -1);
			if (-1 == errCode) {
				Log.d("SuperSDK", "isCancelLogin");
				return true;
			}
		} catch (Exception e) {
			// Input that is not JSON is not treated as cancelled, so doSDKLogin goes on to token
			// parsing, which fails and logs.
			return false;
		}
		return false;
	}

	private static Intent getLoginIntent(final Activity activity) {
		Intent intent = new Intent(activity, ContainerActivity.class);
		// These extras go to ContainerActivity. DCCmccSDK.doSDKPay launches the same activity with
		// function_code 1025.
		intent.putExtra("screen_orientation", true);
		intent.putExtra("function_code", 257);
		intent.putExtra("login_show_close_icon", true);
		return intent;
	}

	/**
	 * Returns null when the platform name is unknown or the user is not logged in; otherwise
	 * returns the account as JSON.
	 */
	private static String getAccountInfoForUnity(String SSOPlatformName) {
		Platform superSSOPlatform = ShareSDK.getPlatform(SSOPlatformName);
		if (superSSOPlatform == null) {
			return null;
		} else {
			SuperAccount account = getSuperAccount(superSSOPlatform);
			return account != null ? account.getJson() : null;
		}
	}

	private static void logoutForUnity(String SSOPlatformName) {
		ShareSDK.getPlatform(SSOPlatformName);
	}

}
