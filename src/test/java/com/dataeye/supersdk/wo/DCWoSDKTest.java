/*
 * Runs the WO wrapper after initSDK and initPayContext, choosing the outcome through the static
 * Utils.payFlag and storing each listener call as "ok index reason". Flag 1 means paid, flags 2
 * and 3 mean not paid, and any other value leaves the listener silent.
 */
package com.dataeye.supersdk.wo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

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
public class DCWoSDKTest {
	private final DCWoSDK wo = DCWoSDK.getInstance();
	private final List<String> heard = new ArrayList<String>();
	private final SuperPayListener listener = (ok, index, reason) -> heard.add(ok + " " + index + " " + reason);
	private Activity activity;

	@Before
	public void init() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		wo.initSDK(activity, DCHelper.readProperties(activity));
		wo.initPayContext(activity);
	}

	@After
	public void resetHook() {
		// payFlag is static and would carry over into the next test, so it is reset to 2, a
		// not-paid flag.
		Utils.payFlag = 2;
	}

	private void pay(int flag, int index) {
		Utils.payFlag = flag;
		wo.pay(activity, index, listener);
		// The main looper is idled so that a result posted to it reaches the listener before the
		// checks.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void flagOneReportsTheAmountAndTellsTrue() {
		int paid = DCVirtualCurrency.paymentCount;
		pay(1, 4);
		assertEquals(paid + 1, DCVirtualCurrency.paymentCount);
		// Index 4 reports 20 as the amount; the trailing 0 is the float tolerance.
		assertEquals(20, DCVirtualCurrency.lastAmount, 0);
		assertEquals(Arrays.asList("true 4 null"), heard);
	}

	@Test
	public void flagsTwoAndThreeTellFalseWithTheError() {
		pay(2, 1);
		pay(3, 2);
		assertEquals(Arrays.asList("false 1 not paid", "false 2 not paid"), heard);
	}

	@Test
	public void anyOtherFlagTellsNothing() {
		pay(0, 1);
		assertTrue(heard.isEmpty());
	}
}
