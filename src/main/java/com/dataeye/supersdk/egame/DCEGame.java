package com.dataeye.supersdk.egame;

import android.app.Activity;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.SuperPayListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Singleton wrapper for the payment SDK. A payIndex n is resolved through the keys
 * "EGAME.PAYCODE.n" and "EGAME.PAYAMOUNT.n" in paycodeMap.
 */
public class DCEGame {

	private static DCEGame instance = null;

	public HashMap<String, String> paycodeMap = null;

	private DCEGame() {}

	/**
	 * (en)<br>
	 * 	getInstance<br>
	 *
	 * @return 	DCEGame
	 *
	 * (cn)<br>
	 * 	获得DCEGame对象<br>
	 *
	 * @return  DCEGame对象实例
	 */
	public static DCEGame getInstance() {
		if(instance == null) {
			instance = new DCEGame();
		} 
		return instance;
	}
	
	/**
	 * (en)<br>
	 *	 Initialize the SDK service<br>
	 *
	 * @param activity   current activity
	 * @param prop       config.properties
	 *
	 * (cn)<br>
	 * 	 初始化SDK服务<br>
	 *
	 * @param activity   当前activity
	 * @param prop       config.properties
	 */
	public void initSDK(Activity activity, Properties prop) {
		paycodeMap = DCHelper.parsePaycode(prop, "EGAME.PAY");
		EgamePay.init(activity); // 初始化游戏厅计费SDK
	}

	/**
	 * (en)<br>
	 * 	pay the fee for the purchasing users<br>
	 *
	 * @param activity      current activity
	 * @param payIndex      payment code index
	 * @param listener      SuperPayListener
	 *
	 * (cn)<br>
	 * 	 根据购买道具的索引进行支付计费<br>
	 *
	 * @param activity      当前activity
	 * @param payIndex      道具支付代码索引
	 * @param listener      SuperPayListener
	 */
	public void pay(final Activity activity, final int payIndex, final SuperPayListener listener) {
		// Before initSDK has run, pay returns at once and the listener is never called.
		if(paycodeMap == null) {
			return ;
		}
		final String orderId = "order_" + System.currentTimeMillis();   // 订单号
		
		// For example, payIndex 3 looks up "EGAME.PAYCODE.3". A missing key yields null, which is
		// still passed on as toolsAlias.
		String paycodeKey = "EGAME.PAYCODE." + payIndex;

		String paycode = paycodeMap.get(paycodeKey);
		
		HashMap<String, String> payForMap = new HashMap<String, String>();
		payForMap.put("toolsAlias", paycode);
		
		// the order monitor of the purchasing status
		EgamePayListener egamePayListener = new EgamePayListener() {
			/**
			 * Directly called if the transaction is sucessful
			 */
			@Override
			public void paySuccess(Map<String, String> params) {
				try { // report the transaction information
					String payAmountKey = "EGAME.PAYAMOUNT." + payIndex;
					String payAmount = paycodeMap.get(payAmountKey);
					// A missing or non-numeric amount throws here and is swallowed. The purchase
					// is then not reported, but the listener is still told it succeeded.
					double amount = Double.parseDouble(payAmount);
					DCVirtualCurrency.paymentSuccess(null, null ,amount, "CNY", "电信短代");
				} catch(NumberFormatException numEx) {
				} catch(Exception ex) {
				}
				if(listener != null) {
					listener.payResult(true, payIndex, null);
				}
			}

			/**
			 * Directly called if the transaction fails
			 */
			@Override
			public void payFailed(Map<String, String> params, int errorCode) {
				if(listener != null) {
					listener.payResult(false, payIndex, "error code is " + errorCode
							+ ", please check information: "
							+ "http://180.96.63.69/Documents/PaySDK.html#Title4_1");
				}
			}

			/**
			 * Directly called if the transaction is canceled
			 */
			@Override
			public void payCancel(Map<String, String> params) {
				// On cancel the user sees a toast, and the listener gets a failure with a fixed
				// message.
				Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
				if(listener != null) {
					listener.payResult(false, payIndex, "user pay cancel.");
				}
			}
		};
		
		EgamePay.pay(activity, payForMap, egamePayListener); //易游平台计费
	}
}
