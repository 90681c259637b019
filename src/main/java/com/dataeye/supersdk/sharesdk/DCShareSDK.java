package com.dataeye.supersdk.sharesdk;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 * Singleton that keeps share content and platform settings read from the properties.
 */
public class DCShareSDK {

	private static DCShareSDK instance = null;

	private ArrayList<String> platforms = null;

	private HashMap<String, String> shareMap = null;

	private DCShareSDK() {
	}

	/**
	 * (en)<br>
	 * getInstance<br>
	 *
	 * @return the DCShareSDK instance<br>
	 *
	 * (cn)<br>
	 * get the DCShareSDK instance<br>
	 *
	 * @return DCShareSDK
	 */
	public static DCShareSDK getInstance() {
		if (instance == null) {
			instance = new DCShareSDK();
		}
		return instance;
	}

	public void initShareSDK(Context context, Properties prop) {
		// share() relies on this having run, because shareMap is created only in setShareData.
		setShareData(prop);
		String appId = prop.getProperty("SHARESDK.APPID");
		ShareSDK.initSDK(context, appId);
		String plat = prop.getProperty("SHARESDK.Platform");
		if(plat != null) {
			platforms = new ArrayList<String>();
			// The list is comma-separated with no trimming, so "A, B" yields " B" as a platform
			// name.
			String[] parr = plat.split(",");
			for(String p : parr) {
				platforms.add(p);
				addPlatform(p, prop);
			}
		}
		Log.d("SuperSDK", "Invoke initShareSDK success : appId=" + appId + " : Platform=" + plat);
	}

	public void share(Context context) {
		Log.d("SuperSDK", "SuperSDK share start");
		OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
		oks.setTitle (shareMap.get("Title"));
		// url链接
		oks.setUrl (shareMap.get("Url"));
		// text是分享文本
		oks.setText (shareMap.get("Content"));
		// imageUrl是图片的网络路径
		oks.setImageUrl (shareMap.get("Image"));
		Log.d("SuperSDK", "url:" + shareMap.get("Url") + "\n ImageURL : " + shareMap.get("Image"));

		oks.setSilent (true);
		oks.disableSSOWhenAuthorize ();
		oks.show (context);
		Log.d("SuperSDK", "SuperSDK share end");
	}

	/**
     * (en)<br>
     * 	add the  specified sharing platform <br>
     * 	
     * @param platform a specified platform
     * @param prop Properties
     *
     * (cn)<br>
     * 	添加指定的分享平台 <br>
     * 	
     * @param platform  a specified platform
     * @param prop Properties
     */
	private static void addPlatform(String platform, Properties prop) {
		HashMap<String, Object> hm = new HashMap<String, Object>();
		// For example, platform "X" turns "SHARESDK.X.AppKey" into the sub-key "AppKey".
		String prefix = "SHARESDK." + platform + ".";
		Enumeration<Object> e = prop.keys();
		while(e.hasMoreElements()) {
			// The cast assumes every key is a String, as it is for properties loaded from a file.
			String key = (String) e.nextElement();
			if(key.startsWith(prefix)) {
				String subKey = key.substring(prefix.length());
				String value = prop.getProperty(key);
				hm.put(subKey, value);
			}
		}
		ShareSDK.setPlatformDevInfo(platform, hm);
	}

	/**
     * (en)<br>
     * 	stores the share content (title, url, content, image) read from config.properties<br>
     * 	
     * @param prop config.properties
     *
     * (cn)<br>
     * 	从config.properties读取分享内容<br>
     * 	
     * @param prop config.properties
     */
	private void setShareData(Properties prop) {
		
		// The map is reused across re-inits. All four entries are overwritten each time, and a
		// missing property stores null.
		if(shareMap == null) {
			shareMap = new HashMap<String, String>();
		}
		shareMap.put("Title", prop.getProperty("SHARESDK.Title"));
		shareMap.put("Url", prop.getProperty("SHARESDK.Url"));
		shareMap.put("Content", prop.getProperty("SHARESDK.Content"));
		shareMap.put("Image", prop.getProperty("SHARESDK.Image"));
		Log.d("SuperSDK", "setShareData success");
	}
	
}
