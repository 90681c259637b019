/*
 * Walks the shop from the main menu. It buys fly power until the level tops out, then meets the
 * not-enough-coins dialog with each button. Finally it drags the coin list up to buy the gem pack
 * with coins. Static music flags and RunnerThemeScreen.runnerPlayingScreen are set before the menu
 * is built. dragUp turns world coordinates into touches on the libgdx view, and the final byte
 * count shows the shop screens left freed their batches.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import com.badlogic.gdx.utils.BufferUtils;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/** A finger drawn up the screen at x, from world y fromY by steps of 40. */
	static void dragUp(GameHarness game, float x, float fromY, float toY) {
		// Screen y is 512 minus world y. For example, dragUp(game, 40, 20, 300) goes down at 492,
		// moves through world 60 to 300 in steps of 40, and lifts at 212.
		View view = game.graphics.getView();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 512 - fromY, 0));
		for (float y = fromY + 40; y <= toY; y += 40)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, 512 - y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 512 - toY, 0));
		game.frame();
	}

	@Test
	public void shopSellsPowerUpsCoinsAndGems() throws Exception {
		ShopScreen.musicStateMain = BuyCoinScreen.musicStateMain = PowerUpBuyScreen.musicStateMain = true;
		RunnerThemeScreen.runnerPlayingScreen = null;
		GameHarness game = GameHarness.toMainMenu();
		game.frame();
		int oneScreen = BufferUtils.getAllocatedBytesUnsafe();
		MissionPrefrences pref = new MissionPrefrences();
		// 2900 coins: six fly buys costing 200 to 700 take 2700, leaving 200 for the dialog check.
		pref.setTotalCoins(2900);
		game.tap(((MainMenuScreen) game.screen()).menuButtonRectangle);
		game.tap(((GameMenuScreen) game.screen()).shopRectangle);
		game.tap(((ShopScreen) game.screen()).buyCoinsRectangle);
		game.tap(((BuyCoinScreen) game.screen()).backButtonRectangle);
		game.tap(((ShopScreen) game.screen()).powerUpsRectangle);
		PowerUpBuyScreen powerUps = (PowerUpBuyScreen) game.screen();

		// the sixth buy finds the level at its top, 5, and the price stays 700
		for (int price = 200; price <= 700; price += 100) {
			int coins = pref.getTotalCoin();
			game.tap(powerUps.powerBuyRectangle1);
			assertEquals(coins - price, pref.getTotalCoin());
		}
		assertEquals(5, pref.getPowerSlider("Fly Power"));
		// At level 5 with base 200 the price reads 700, the capped price.
		assertEquals(700, powerUps.powerPurchase.requiredCoin("Fly Power", 200));

		// With 200 coins the second power can't be bought, so the dialog appears and the total
		// stays the same.
		game.tap(powerUps.powerBuyRectangle2);
		game.frame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Not Enough Coins!!", Shadows.shadowOf(dialog).getTitle());
		assertEquals(200, pref.getTotalCoin());
		// The negative button keeps the same PowerUpBuyScreen instance; the positive one below
		// leads to BuyCoinScreen.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.frames(2);
		assertSame(powerUps, game.screen());
		game.tap(powerUps.powerBuyRectangle2);
		game.frame();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(game.waitFor(BuyCoinScreen.class, 2000));

		// the gem pack is the fifth row, under the screen until the list is drawn up
		BuyCoinScreen buyCoins = (BuyCoinScreen) game.screen();
		game.frame();
		dragUp(game, 40, 20, 300);
		int gems = pref.getSaveMeGem();
		// 2499 is one short of the 2500 the gem pack costs, so the tap changes nothing. With 3000
		// it takes 2500 and adds 5 gems.
		pref.setTotalCoins(2499);
		game.tap(buyCoins.buyCoinRectangle5);
		assertEquals(2499, pref.getTotalCoin());
		pref.setTotalCoins(3000);
		game.tap(buyCoins.buyCoinRectangle5);
		assertEquals(500, pref.getTotalCoin());
		assertEquals(gems + 5, pref.getSaveMeGem());
		game.frame();
		assertNotNull(game.screen());
		// the shop screens left have released their batches
		assertEquals(oneScreen, BufferUtils.getAllocatedBytesUnsafe());
	}
}
