/*
 * Exercises the MM wrapper: initMM binds the static purchase object, order answers later on the
 * main looper, and the outcome is chosen through the static Purchase.billingCode. Listener calls
 * are stored as "ok index reason", and DCVirtualCurrency's counters show whether a payment was
 * reported.
 */
package com.dataeye.supersdk.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.app.Activity;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.SuperPayListener;

@RunWith(RobolectricTestRunner.class)
public class DCMMSDKTest {
	private final DCMMSDK mm = DCMMSDK.getInstance();
	private final List<String> heard = new ArrayList<String>();
	private final SuperPayListener listener = (ok, index, reason) -> heard.add(ok + " " + index + " " + reason);

	@Before
	public void initMM() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mm.initMM(activity, DCHelper.readProperties(activity));
		assertSame(Purchase.getInstance(), DCMMSDK.purchase);
	}

	@After
	public void resetHook() {
		// billingCode is static, so every test starts from "-1", the unpaid code that the first
		// test expects to tell false.
		Purchase.billingCode = "-1";
	}

	@Test
	public void orderIsAnsweredLaterAndAnUnpaidCodeTellsFalseWithTheCode() {
		int paid = DCVirtualCurrency.paymentCount;
		mm.order(1, 1, listener);
		// Nothing is heard until the main looper runs, which shows the answer is posted rather
		// than given inside order.
		assertTrue(heard.isEmpty());
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("false 1 -1"), heard);
		assertEquals(paid, DCVirtualCurrency.paymentCount);
	}

	@Test
	public void indexWithoutPaycodeDoesNothing() {
		// Index 5 has no paycode in the config, so the listener is never called.
		mm.order(5, 1, listener);
		ShadowLooper.idleMainLooper();
		assertTrue(heard.isEmpty());
	}

	@Test
	public void successCodesReportTheAmountOfTheReturnedPaycodeAndTellTrueOnce() {
		for (String code : new String[] { "1030000", "1020000", "1090003" }) {
			Purchase.billingCode = code;
			int paid = DCVirtualCurrency.paymentCount;
			mm.order(2, 1, listener);
			ShadowLooper.idleMainLooper();
			assertEquals(paid + 1, DCVirtualCurrency.paymentCount);
			assertEquals(15, DCVirtualCurrency.lastAmount, 0);
		}
		assertEquals(Arrays.asList("true 2 null", "true 2 null", "true 2 null"), heard);
		HashMap<String, Object> extra = new HashMap<String, Object>();
		extra.put("Paycode", "30000000000104");
		// Calling onBillingFinish directly with a success code and a Paycode in the extra map
		// reports that returned paycode's amount, 20, rather than the amount for index 2. It adds
		// nothing to heard, so the listener stays at three calls.
		mm.onBillingFinish("1030000", extra);
		assertEquals(20, DCVirtualCurrency.lastAmount, 0);
		assertEquals(3, heard.size());
	}
}
