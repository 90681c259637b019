/*
 * Lazily created singleton that runs payments through Matrix and ContainerActivity. pay maps a pay
 * index to an amount and builds an intent carrying the logged-in user's id and fixed order
 * details. It launches that intent, then turns the error_code in the JSON result into a
 * SuperPayListener callback. initSDK stores the properties whose keys start with CMCC.PAY in
 * paycodeMap.
 */
package com.dataeye.supersdk.cmcc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.QihooUserInfo;
import com.dataeye.supersdk.SuperPayListener;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class DCCmccSDK {

	private static DCCmccSDK instance = null;
	private Map<String, String> paycodeMap;

	/**
	 * The object is created on the first call; later calls return the same one.
	 */
	public static DCCmccSDK getInstance() {
		if (instance == null) {
			instance = new DCCmccSDK();
		}
		return instance;
	}

	private DCCmccSDK() {

	}

	public void initSDK(Activity activity, Properties prop) {
		// Set to null when no key starts with CMCC.PAY.
		paycodeMap = DCHelper.parsePaycode(prop, "CMCC.PAY");
		Log.d("SuperSDK", "Invoke " + "initDCCmccSDK success ");
	}

	public void pay(final Activity activity, final int billingIndex, final SuperPayListener listener,QihooUserInfo qiUserInfo) {
		Log.d("SuperSDK", "Invoke " + "CMCC pay");
			Log.d("SuperSDK", "Invoke " +"doSDKPay start");
			// Only indexes 1 to 4 have amounts: index 2 gives "1500" and index 3 gives "1000". Any
			// other index gives "0".
			String money = getAMOUNTByIndex(billingIndex);
			// Always asks for a landscape order.
			doSDKPay(activity, true, false, listener,qiUserInfo,money,billingIndex);
	}
	
	private String getAMOUNTByIndex(int billingIndex){
		String money = "0";
		switch (billingIndex) {
		case 1:
			money = "500";
			break;
		case 2:
			money = "1500";
			break;
		case 3:
			money = "1000";
			break;
		case 4:
			money = "2000";
			break;
		default:
			break;
		}
		return money;
	}

	/**
	 * 调用360SDK，调起本地游戏内支付流程
	 * 
	 * @param isLandScape
	 *            是否将生成的横屏订单设置为竖屏订单，true表示使用横屏订单，false则设置为竖屏订单。
	 * @param isFixed
	 *            是否将生成订单不可被修改，true订单不可修改，false订单可修改。
	 */
	private void doSDKPay(Activity activity, final boolean isLandScape, final boolean isFixed,final SuperPayListener listener,QihooUserInfo qiUserInfo,String money,final int billingIndex) {
		Log.d("SuperSDK", "Invoke " +"doSDKPay getPayIntent");
		Intent pay = getPayIntent(activity, isLandScape, isFixed,qiUserInfo,money);
		// Added after the bundle extras, so getPayIntent's intent carries this code as well.
		pay.putExtra("function_code", 1025);
		Matrix.invokeActivity(activity , pay, new IDispatcherCallback() {
			@Override
			public void onFinished(String callbackData) {
				Log.d("SuperSDK", "Invoke "  + "IDispatcherCallback onFinished");
				// A null or empty result never reaches the listener.
				if (!TextUtils.isEmpty(callbackData)) {
					boolean flag = false;
					try {
						JSONObject jsonRes = new JSONObject(callbackData);
						// optInt returns 0 when error_code is missing, so such a result follows
						// the success case.
						int error_coed = jsonRes.optInt("error_code");
						// flag is only set once the JSON parses. Malformed data leaves it false,
						// and the log below runs.
						flag = true;
						Log.d("SuperSDK", "Parse JSONOBJECT " + error_coed);
						System.out.println("IDispatcherCallback error_coed :" + error_coed);
						// Codes not listed here produce no listener call.
						switch (error_coed) {
						case 0:
							// 支付成功
							if(listener!=null){
								listener.payResult(true, billingIndex, null);
							}
							break;

						case -1: // 取消支付
						case 4010201:// 登录失败
						case 4009911:// 登录token失效
						case 1: // 支付失败
						case -2: // 支付结果未知
							if(listener!=null){
								// failReason is the code as decimal text, for example -1 becomes
								// "-1".
								listener.payResult(false, billingIndex, error_coed+"");
							}
							break;
						default:
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (!flag) {
						Log.d("SuperSDK",  "用于测试数据格式是否异常 ");
						System.out.println("用于测试数据格式是否异常。 :" );
					} 
				}
			}
		});
	}

	protected Intent getPayIntent(Activity activity,boolean isLandScape,boolean isFixed,QihooUserInfo qiUserInfo,String money) {
		Log.d("SuperSDK", "Invoke " + "doSDKPay getPayIntent"+"----------money : "+money);

		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("ui_background_pictrue", "");
		// getId is called directly, so qiUserInfo must be non-null, meaning the profile fetch
		// after login has finished.
		bundle.putString("qihoo_user_id",  qiUserInfo.getId());
		// amount is the string from getAMOUNTByIndex; the rate is fixed at "1".
		bundle.putString("amount", money);
		bundle.putString("rate", "1");
		bundle.putString("product_name", "Pandarun");
		bundle.putString("product_id", "100");
		bundle.putString("notify_uri", "https://www.baidu.com");
		bundle.putString("app_name", "奔跑吧熊猫");
		bundle.putString("app_user_name", "Pandarun应用内名称");
		bundle.putString("app_user_id", "1999");
		bundle.putString("app_ext_1", "APP_EXT_1");
		bundle.putString("app_ext_2", "APP_EXT_2");
		// Carries the bundle's extras, and the caller adds function_code afterwards.
		Intent pay = new Intent(activity, ContainerActivity.class);
		pay.putExtras(bundle);
		Log.d("SuperSDK", "Invoke " + "doSDKPay getPayIntent===========");
		return pay;
	}

}
