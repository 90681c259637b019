/*
 * Stands in for China Telecom's Egame payment SDK (cn.egame.terminal.paysdk.EgamePay): no money
 * moves; pay answers through the listener on the main looper with the outcome in payResult,
 * which is a failure unless a test sets otherwise.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class EgamePay {

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_CANCEL = 2;

	/** Outcome of every pay: PAY_SUCCESS, PAY_FAILED (the default, error code -1) or PAY_CANCEL. */
	public static int payResult = PAY_FAILED;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
		final int result = payResult;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (result == PAY_SUCCESS) {
					listener.paySuccess(params);
				} else if (result == PAY_CANCEL) {
					listener.payCancel(params);
				} else {
					listener.payFailed(params, -1);
				}
			}
		});
	}
}
