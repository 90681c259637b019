/*
 * Connects the MM purchase SDK to SuperSDK payments. initMM reads pay codes from the properties,
 * sets the app info and initializes the shared Purchase object with this instance as its listener.
 * order looks up the pay code for an item index and starts a purchase, and onBillingFinish reports
 * the outcome. One pending order is tracked through payListener and payIndex: order sets them and
 * onBillingFinish clears them, so a second order placed before the first finishes replaces the
 * first one's listener. initMM must run before order, because purchase and context are set only
 * there.
 */
package com.dataeye.supersdk.mm;

import android.content.Context;
import android.util.Log;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.SuperPayListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class DCMMSDK implements OnPurchaseListener {

	private static DCMMSDK instance = null;

	public static Purchase purchase = null;

	private SuperPayListener payListener = null;

	private int payIndex = 0;

	/**
	 * Holds keys of the form MM.PAYCODE.n and MM.PAYAMOUNT.n, where n is an item index.
	 */
	private Map<String, String> paycodeMap = null;
	
	private Context context = null;
	
	private DCMMSDK() {}
	
	/**
	 * (en)<br>
	 * 	getInstance<br>
	 *
	 * @return 	DCMMSDK
	 *
	 * (cn)<br>
	 * 	获得DCMMSDK对象<br>
	 *
	 * @return DCMMSDK对象实例
	 */
	public static DCMMSDK getInstance() {
		if(instance == null) {
			instance = new DCMMSDK();
		} 
		return instance;
	}

	public Context getContext() {
		return this.context;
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
	 * @param context   当前Context
	 * @param prop      config.properties
	 */
	public void initMM(Context context, Properties prop) {
		this.context = context;
		// Clears any pending order, so a callback that arrives after re-initialization has no
		// stale listener to notify.
		this.payListener = null;
		this.payIndex = 0;
		paycodeMap = DCHelper.parsePaycode(prop, "MM.PAY");
		try {
			purchase = Purchase.getInstance();
		} catch(Exception e) {
			e.printStackTrace();
		}
		String appId = "";
		String appKey = "";
		try {
			appId = prop.getProperty("MM.APPID");
			appKey = prop.getProperty("MM.APPKEY");
			purchase.setAppInfo(appId, appKey);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			// Passing this makes onInitFinish and onBillingFinish arrive here; if init fails, the
			// return skips the success log.
			purchase.init(context, this);
		} catch(Exception e) {
			e.printStackTrace();
			return;
		}
		Log.d("SuperSDK", "Invoke initMM success : appId=" + appId);
	}
	
	/**
	 * (en)<br>
	 * 	pay the fee for the purchasing users<br>
	 * 	
	 * @param payIndex      payment code index
	 * @param number        order count
	 * @param payListener   SuperPayListener
	 *
	 * (cn)<br>
	 * 	 根据购买道具的索引进行支付计费<br>
	 * 	
	 * @param payIndex      购买道具的索引
	 * @param number        订购数量
	 * @param payListener   SuperPayListener
	 */
	public void order(int payIndex, int number, SuperPayListener payListener) {
		String paycodeKey = "MM.PAYCODE." + payIndex;
		try {
			Log.d("SuperSDK", "MM order");
			if(paycodeMap != null) {
				String paycode = paycodeMap.get(paycodeKey);
				// For an unknown index nothing is ordered and the listener is never called.
				if(paycode != null) {
					Log.d("SuperSDK", "MM order 1");
					// Stored before ordering, because onBillingFinish reads these fields to know
					// whom to notify.
					this.payListener = payListener;
					this.payIndex = payIndex;
					purchase.order(context, paycode, number, this);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBeforeApply() {
	
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

	/**
	 * Transaction monitor
	 * @param event	transaction status
	 * @param extraInfo 	extra information
	 */
	@Override
	public void onBillingFinish(String event, HashMap<String, Object> extraInfo) {
		Log.d("SuperSDK", "onBillingFinish");
		// Any event other than these three codes is passed to the listener as a failure, with the
		// event string as its message.
		if(!("1030000".equalsIgnoreCase(event) || "1020000".equalsIgnoreCase(event) || "1090003".equalsIgnoreCase(event))) { // not one of the success codes
			if(payListener != null) {
				payListener.payResult(false, payIndex, event);
				payListener = null;
				payIndex = 0;
			}
			return ;
		}
		try {
			Log.d("SuperSDK", "onBillingFinish 1");
			String paycode = (String) extraInfo.get("Paycode"); //extraInfo中返回的计费点信息
			// The amount is found by reverse lookup: a Paycode P stored under MM.PAYCODE.3 gives
			// MM.PAYAMOUNT.3, whose value is parsed as a double.
			String paycodeKey = findOneKey(paycode);
			if(paycodeKey != null) {
				String payAmountKey = paycodeKey.replace("PAYCODE", "PAYAMOUNT");
				String payAmount = paycodeMap.get(payAmountKey);
				double amount = Double.parseDouble(payAmount);
				DCVirtualCurrency.paymentSuccess(null, null, amount, "CNY", "移动MM短代");
			}
		} catch(NumberFormatException numEx) {
		} catch(Exception ex) {
		}
		// Reached even when the amount is missing or unparsable, because those exceptions are
		// swallowed above, so the caller still sees success.
		if(payListener != null) {
			payListener.payResult(true, payIndex, null);
			payListener = null;
			payIndex = 0;
		}
	}
	
	@Override
	public void onInitFinish(String message) {
		Log.d("SuperSDK", "移动付费SDK初始化成功");
	}
	
	@Override
	public void onQueryFinish(String code, HashMap<String, Object> queryinfo) {
	}
	
	@Override
	public void onUnsubscribeFinish(String code) {
	}

	
	// 根据value(计费点) 找一个key(道具索引)
	public String findOneKey(String oneValue) {
		String oneKey = null;
		// Returns the first entry whose value matches and whose key starts with MM.PAYCODE;
		// HashMap order is unspecified, so if the same code appears under several indices, which
		// key is returned is not fixed.
		if(paycodeMap == null || paycodeMap.size() == 0) {
			return oneKey;
		}
		for(Iterator<Map.Entry<String, String>> it = paycodeMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> entry = it.next();
			String value = entry.getValue();
			if(oneValue.equals(value)) {
				String key = entry.getKey();
				if(key.startsWith("MM.PAYCODE")) {
					oneKey = key;
					break;
				}
			}
		}
		return oneKey;
	}
}
