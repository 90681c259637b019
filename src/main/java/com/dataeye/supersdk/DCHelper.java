/*
 * Holds fully qualified class names that are probed with Class.forName to see whether optional
 * libraries are on the classpath, plus two static helpers. readProperties loads
 * GameConfig.properties from the app's assets. parsePaycode narrows that Properties object to the
 * entries whose keys start with a given prefix. SuperSDK.init loads the file once and passes it to
 * its initialisers. DCCmccSDK.initSDK uses parsePaycode to take out its CMCC.PAY entries.
 */
package com.dataeye.supersdk;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

public class DCHelper {
	/**
	 * SuperSDK.classExist checks SHARE_SDK_CLASS_NAME this way before it initialises sharing.
	 */
	public static String MM_SDK_CLASS_NAME = "mm.purchasesdk.Purchase";
	public static String MM_DEX_CLASS_NAME = "com.secneo.mmb.Helper";
	public static String EGAME_SDK_CLASS_NAME = "cn.egame.terminal.paysdk.EgamePay";
	public static String UNICOM_SDK_CLASS_NAME = "com.unicom.dcLoader.Utils";
	public static String CMCC_SDK_CLASS_NAME = "cn.cmgame.billing.api.GameInterface";
	public static String SHARE_SDK_CLASS_NAME = "cn.sharesdk.framework.ShareSDK";
	public static String TENCENT_SDK_CLASS_NAME = "com.tencent.msdk.api.WGPlatform";
	public static String BAIDU_SDK_CLASS_NAME = "com.duoku.platform.single.DKPlatform";
	public static String WANDOUJIA_SDK_CLASS_NAME = "com.wandoujia.sdk.plugin.paysdkimpl.PayConfig";
	public static String WANDOUJIA_PAY_CLASS_NAME = "com.wandoujia.sdk.plugin.paydef.WandouPay";
	public static String BAIDU_PAY_CLASS_NAME = "com.duoku.platform.single.DKPlatform";
	public static String TENCENT_PAY_CLASS_NAME = "com.tencent.unipay.plugsdk";
	
	/**
	 * Written to the log by SuperSDK.init.
	 */
	public static String SDK_VERSION = "1.6.2";

	/**
	 * @param keyPref
	 *            SDK渠道pay标签
	 * @return 以该标签开头的键值对，没有时为null
	 * 
	 */
	public static HashMap<String, String> parsePaycode(Properties prop, String keyPref) {
		HashMap<String, String> paycodeMap = new HashMap<String, String>();
		// The String cast works because Properties.load only stores String keys. The match is a
		// case-sensitive prefix test, so "CMCC.PAY" matches both "CMCC.PAY1" and "CMCC.PAYMENT".
		// Keys are stored whole, prefix included.
		for (Enumeration<Object> keys = prop.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			if (key.startsWith(keyPref)) {
				paycodeMap.put(key, prop.getProperty(key));
			}
		}
		// No match gives null rather than an empty map, so callers must check for null.
		if (paycodeMap.isEmpty()) {
			paycodeMap = null;
		}
		return paycodeMap;
	}

	/**
	 * 从assets读取GameConfig.properties
	 */
	public static Properties readProperties(Context context) {
		Properties prop = null;
		try {
			// A missing asset throws FileNotFoundException before prop is created, so the method
			// returns null.
			InputStream stream = context.getAssets().open("GameConfig.properties");
			prop = new Properties();
			// The inner finally closes the stream even when load fails. The outer catch then sets
			// prop back to null, so a half-loaded Properties is never returned.
			try {
				prop.load(stream);
			} finally {
				stream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			prop = null;
		}
		return prop;
	}
}
