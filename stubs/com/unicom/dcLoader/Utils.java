/*
 * Stands in for China Unicom's Wo payment SDK (com.unicom.dcLoader.Utils): no money moves; pay
 * answers through the listener on the main looper with the flag in payFlag (a failure unless a
 * test sets otherwise). The init calls answer nothing.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	/** Flag of every pay's PayResult: 1 paid, 2 (the default) or 3 not paid. */
	public static int payFlag = 2;

	private static Utils instance;

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
	}

	public void pay(Context context, final String paycode, final UnipayPayResultListener listener) {
		final int flag = payFlag;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(paycode, flag, 0, flag == 1 ? null : "not paid");
			}
		});
	}
}
