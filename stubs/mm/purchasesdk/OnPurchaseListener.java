/*
 * Stands in for China Mobile MM's purchase callback (mm.purchasesdk.OnPurchaseListener).
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	void onBillingFinish(String code, HashMap<String, Object> extraInfo);

	void onInitFinish(String code);

	void onQueryFinish(String code, HashMap<String, Object> queryInfo);

	void onUnsubscribeFinish(String code);
}
