/*
 * Drives the egame payment wrapper through initSDK and pay. The outcome is chosen through the
 * static EgamePay.payResult, and each listener call is stored in heard as "ok index reason".
 * Because results arrive on the main looper, every payment is followed by idling it before the
 * checks.
 */
package com.dataeye.supersdk.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.supersdk.DCHelper;
import com.dataeye.supersdk.SuperPayListener;

@RunWith(RobolectricTestRunner.class)
public class DCEGameTest {
	private final DCEGame egame = DCEGame.getInstance();
	private final List<String> heard = new ArrayList<String>();
	private final SuperPayListener listener = (ok, index, reason) -> heard.add(ok + " " + index + " " + reason);
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The wrapper is a shared singleton, so the paycode map that an earlier test's initSDK
		// filled is cleared; without this, payBeforeInitSDKDoesNothing would run against an
		// instance that is already configured.
		egame.paycodeMap = null;
	}

	@After
	public void resetHook() {
		// The static result outlives the test, so it is set back to PAY_FAILED for whichever test
		// runs next.
		EgamePay.payResult = EgamePay.PAY_FAILED;
	}

	private void pay(int result, int index) {
		// initSDK runs again for every payment because start() cleared the paycode map before each
		// test.
		egame.initSDK(activity, DCHelper.readProperties(activity));
		EgamePay.payResult = result;
		egame.pay(activity, index, listener);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void payBeforeInitSDKDoesNothing() {
		egame.pay(activity, 1, listener);
		ShadowLooper.idleMainLooper();
		assertTrue(heard.isEmpty());
	}

	@Test
	public void successReportsTheAmountAndTellsTrue() {
		int paid = DCVirtualCurrency.paymentCount;
		pay(EgamePay.PAY_SUCCESS, 2);
		assertEquals(paid + 1, DCVirtualCurrency.paymentCount);
		// Index 2 reports 15 as the amount; the trailing 0 is the tolerance used to compare the
		// float.
		assertEquals(15, DCVirtualCurrency.lastAmount, 0);
		assertEquals(Arrays.asList("true 2 null"), heard);
	}

	@Test
	public void failureTellsFalseWithTheErrorCode() {
		pay(EgamePay.PAY_FAILED, 3);
		assertEquals(1, heard.size());
		assertTrue(heard.get(0), heard.get(0).startsWith("false 3 error code is -1,"));
	}

	@Test
	public void cancelShowsTheToastAndTellsFalse() {
		pay(EgamePay.PAY_CANCEL, 1);
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("false 1 user pay cancel."), heard);
	}
}
