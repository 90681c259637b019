/*
 * Stands in for China Mobile MM's purchase SDK (mm.purchasesdk.Purchase): no money moves; order
 * answers onBillingFinish on the main looper with the code in billingCode (unpaid unless a test
 * sets otherwise) and the ordered paycode under "Paycode".
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {

	/** Code of every order's onBillingFinish; the default "-1" is not a paid code. */
	public static String billingCode = "-1";

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String paycode, int count, final OnPurchaseListener listener) {
		final String code = billingCode;
		final HashMap<String, Object> extraInfo = new HashMap<String, Object>();
		extraInfo.put("Paycode", paycode);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(code, extraInfo);
			}
		});
	}
}
