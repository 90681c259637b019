/*
 * Tests the 360 sign-in, coin purchases paid through 360, and the static methods SuperSDK offers
 * Unity, all reached by reflection on SuperSDK's private members. signedIn clears the cached user,
 * starts the game and polls frames until sign-in has filled qiUserInfo, so every test starts with
 * a fetched user. Payment outcome follows the static Matrix.payErrorCode: with 1 a purchase fails,
 * with 0 it succeeds, and the test puts it back to 1 afterwards.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Rectangle;
import com.dataeye.supersdk.QihooUserInfo;
import com.dataeye.supersdk.SuperSDK;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

/** 360 sign-in at the start, coin packs paid through 360, and the calls Unity makes. */
@RunWith(RobolectricTestRunner.class)
public class QihooTest {

	/**
	 * Reads the private static qiUserInfo. A reflection failure becomes an unchecked
	 * AssertionError, so this can be called inside frameUntil's lambda.
	 */
	private static QihooUserInfo user() {
		try {
			Field field = SuperSDK.class.getDeclaredField("qiUserInfo");
			field.setAccessible(true);
			return (QihooUserInfo) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the game and waits until the sign-in of the start has fetched the 360 user. */
	private static GameHarness signedIn(boolean toMenu) throws Exception {
		Field field = SuperSDK.class.getDeclaredField("qiUserInfo");
		field.setAccessible(true);
		// Cleared first so the wait below only ends on a user fetched by this start, not one left
		// by an earlier test.
		field.set(null, null);
		GameHarness game = toMenu ? GameHarness.toMainMenu() : GameHarness.start();
		assertTrue(game.frameUntil(() -> user() != null, 10000));
		return game;
	}

	/**
	 * Invokes a private static SuperSDK method by name and parameter types and returns its result.
	 */
	private static Object unity(String name, Class<?>[] types, Object... args) throws Exception {
		Method method = SuperSDK.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		return method.invoke(null, args);
	}

	@Test
	public void startSignsInAndFetchesUser() throws Exception {
		signedIn(false);
		// the stand-in names the user after the access token the sign-in gave
		assertEquals(String.valueOf(Matrix.accessToken.hashCode() & 0x7fffffffL), user().getId());
	}

	@Test
	public void coinPackTappedIsPaidThrough360() throws Exception {
		GameHarness game = signedIn(true);
		game.tap(((MainMenuScreen) game.screen()).menuButtonRectangle);
		game.tap(((GameMenuScreen) game.screen()).shopRectangle);
		game.tap(((ShopScreen) game.screen()).buyCoinsRectangle);
		BuyCoinScreen shop = (BuyCoinScreen) game.screen();
		// drag the list up by 150 so that all four coin packs are on screen
		View view = game.graphics.getView();
		game.frame();
		long t = SystemClock.uptimeMillis();
		// Five events: down at y 362, moves to 312, 262 and 212, then up at 212 (min caps the step
		// at 3). A frame after each lets the list follow the finger.
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 40, 362 - 50 * Math.min(i, 3), 0));
			game.frame();
		}
		Rectangle[] packs = { shop.buyCoinRectangle1, shop.buyCoinRectangle2, shop.buyCoinRectangle3,
				shop.buyCoinRectangle4 };
		MissionPrefrences pref = new MissionPrefrences();
		// The in-app flag is set; with payErrorCode 1 the tap on the fourth pack adds no coins,
		// leaves the flag set and stays on the screen.
		pref.setLevelInApp(true);
		int coins = pref.getTotalCoin();
		game.tap(packs[3]);
		game.frames(5);
		assertEquals(coins, pref.getTotalCoin());
		assertTrue(pref.getLevelInApp());
		assertTrue(game.screen() instanceof BuyCoinScreen);

		// Coins each pack adds, in pack order; coins accumulates the expected total.
		int[] added = { 2000, 7500, 15000, 50000 };
		// 0 lets each purchase succeed; the finally restores 1 even if an assertion fails.
		Matrix.payErrorCode = 0;
		try {
			for (int i = 0; i < 4; i++) {
				game.tap(packs[i]);
				game.frames(5);
				coins += added[i];
				assertEquals(coins, pref.getTotalCoin());
			}
		} finally {
			Matrix.payErrorCode = 1;
		}
		// A successful purchase clears the in-app flag.
		assertFalse(pref.getLevelInApp());
	}

	@Test
	public void unityPayAndAccountInfo() throws Exception {
		GameHarness game = signedIn(false);
		Class<?>[] payTypes = { Activity.class, int.class, String.class };
		// Pays index 3 for the Unity object Shop; with the failing code, the message sent back has
		// result false, failReason "1" and payIndex 3.
		unity("payForUnity", payTypes, game.activity, 3, "Shop");
		game.frames(3);
		assertEquals("Shop", UnityPlayer.lastObjectName);
		assertEquals("payResult", UnityPlayer.lastMethodName);
		JSONObject message = new JSONObject(UnityPlayer.lastMessage);
		assertFalse(message.getBoolean("result"));
		assertEquals("1", message.getString("failReason"));
		assertEquals(3, message.getInt("payIndex"));

		Class<?>[] infoTypes = { String.class };
		// With no stored token, both platforms give null.
		assertNull(unity("getAccountInfoForUnity", infoTypes, "Wechat"));
		assertNull(unity("getAccountInfoForUnity", infoTypes, "QQ"));
		// Filling the Wechat platform's db makes the same call return a JSON string with its four
		// fields.
		PlatformDb db = ShareSDK.getPlatform("Wechat").getDb();
		db.put("token", "wx-token");
		db.put("userId", "42");
		db.put("userName", "panda");
		db.put("userIcon", "http://example.com/42.png");
		JSONObject account = new JSONObject((String) unity("getAccountInfoForUnity", infoTypes, "Wechat"));
		assertEquals("wx-token", account.getString("token"));
		assertEquals("42", account.getString("userId"));
		assertEquals("panda", account.getString("userName"));
		assertEquals("http://example.com/42.png", account.getString("userIcon"));
	}
}
