package com.dataeye.supersdk.wo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.SuperPayListener;
import com.unicom.dcLoader.Utils;

import java.util.Map;
import java.util.Properties;

/**
 * Singleton. The vendor SDK instance is obtained once, in the constructor.
 */
public class DCWoSDK {

	private static DCWoSDK instance = null;

	private Utils woSDK = null;

	private Map<String, String> paycodeMap = null;

	private DCWoSDK() {
		woSDK = Utils.getInstances();
	}

	/**
	 * (en)<br>
	 * 	getInstance<br>
	 *
	 * @return 	DCWoSDK
	 *
	 * (cn)<br>
	 * 	获得DCWoSDK对象<br>
	 *
	 * @return DCWoSDK对象实例
	 */	
	public static DCWoSDK getInstance() {
		if(instance == null) {
			instance = new DCWoSDK();
		} 
		return instance;
	}

	/**
	 * (en)<br>
	 *	 Initialize the SDK service<br>
	 *
	 * @param context   context
	 * @param prop      config.properties
	 *
	 * (cn)<br>
	 * 	 初始化SDK服务<br>
	 * 	 
	 * @param context   context
	 * @param prop      config.properties
	 */
	public void initSDK(Context context, Properties prop) {
		paycodeMap = DCHelper.parsePaycode(prop, "WO.PAY");
		// initialize the SDK
		woSDK.initSDK(context, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String code, int flag, int flag2, String error) {
				Log.d("SuperSDK", "Unicom SDK initSDK success.");
			}
		});

	}

	/**
	 * (en)<br>
	 *	 Initialize the context<br>
	 *
	 * @param activity   Activity Context
	 *
	 * (cn)<br>
	 * 	 初始化上下文<br>
	 *
	 * @param activity   Activity Context
	 */
	public void initPayContext(Activity activity) {
		// As in initSDK, this callback only logs whatever result it receives.
		woSDK.initPayContext(activity, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String code, int flag, int flag2, String error) {
				Log.d("SuperSDK", "Unicom SDK initPayContext success.");
			}
		});
	}

	/**
	 * (en)<br>
	 * 	pay the fee for the purchasing users<br>
	 * 	
	 * @param context	Context
	 * @param payIndex      payment code index
	 * @param listener      SuperPayListener
	 *
	 * (cn)<br>
	 * 	根据购买道具的索引进行支付计费<br>
	 * 	
	 * @param context	Context
	 * @param payIndex      道具支付代码索引
	 * @param listener      SuperPayListener
	 */
	public void pay(Context context, final int payIndex, final SuperPayListener listener) {
		Log.d("SuperSDK", "Invoke WO pay");
		String paycodeKey = "WO.PAYCODE." + payIndex;
		// Before initSDK, pay does nothing and the listener is never called.
		if(paycodeMap != null) {			
			// A missing key passes a null paycode to the SDK.
			String paycode = paycodeMap.get(paycodeKey);
			woSDK.pay(context, paycode, new Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String code, int flag, int flag2,
						String error) {
					Log.d("SuperSDK", "Invoke WO pay for PayResult , flag is " + flag);
					// Flag 1 is handled as success, and flags 2 and 3 as failure with the SDK's
					// error text. Any other flag never reaches the listener.
					switch(flag) {
						case 1: {
							try {
								// paySuccess
								String payAmountKey = "WO.PAYAMOUNT." + payIndex;
								String payAmount = paycodeMap.get(payAmountKey);
								// A parse failure only prints a trace. Success is still reported
								// to the listener.
								double amount = Double.parseDouble(payAmount);
								DCVirtualCurrency.paymentSuccess(null, null ,amount, "CNY", "联通短代");
							} catch (NumberFormatException e) { 
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
							if(listener != null) {
								listener.payResult(true, payIndex, null);
							}
						}
							break;
						case 2:
						case 3: {
							// payFailed
							if(listener != null) {
								listener.payResult(false, payIndex, error);
							}
						}
							break;
						default:
							break;
					}
				}
			});
			
		}
	}

}
