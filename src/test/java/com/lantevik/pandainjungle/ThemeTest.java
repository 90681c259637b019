/*
 * Drives the theme screen by tapping its rectangles, checking how browsing, buying and locked
 * themes change the stored coins and theme. Tests reach it from the main menu and set coins
 * through a preferences object that sees what the screens store.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
	GameHarness game;
	MissionPrefrences pref;
	RunnerThemeScreen themes;

	@Before
	public void toThemes() throws Exception {
		// The flag is static, so each test resets it before the harness starts.
		RunnerThemeScreen.musicStateMain = true;
		game = GameHarness.toMainMenu();
		pref = new MissionPrefrences();
		game.tap(((MainMenuScreen) game.screen()).playButtonRectangle);
		themes = (RunnerThemeScreen) game.screen();
	}

	@Test
	public void browseUnlockAndPlayTheStoredTheme() throws Exception {
		pref.setTotalCoins(1500);
		// Four taps from 0 end at 3, so the arrows stop at the last theme instead of wrapping, and
		// the left taps below stop at 0 the same way.
		for (int i = 0; i < 4; i++)
			game.tap(themes.rightSelectionArrowRectangle);
		assertEquals(3, RunnerThemeScreen.selection);
		for (int i = 0; i < 4; i++)
			game.tap(themes.leftSelectionArrowRectangle);
		assertEquals(0, RunnerThemeScreen.selection);
		game.tap(themes.rightSelectionArrowRectangle);
		assertEquals(0, pref.getCurrentSelectedTheme());
		// Desert costs 1000 (1500 becomes 500), and buying it also makes it the current theme.
		game.tap(themes.desertThemeRectangle);
		assertEquals(500, pref.getTotalCoin());
		assertTrue(pref.getThemeSelectionBool("desert"));
		assertEquals(1, pref.getCurrentSelectedTheme());

		game.tap(themes.rightSelectionArrowRectangle);
		// With 500 coins the sea shore opens the shop and charges nothing.
		game.tap(themes.seaShoreThemeRectangle);
		assertTrue(game.screen() instanceof ShopScreen);
		assertEquals(500, pref.getTotalCoin());
		assertFalse(pref.getThemeSelectionBool("seashore"));

		game.tap(((ShopScreen) game.screen()).playButtonRectangle);
		themes = (RunnerThemeScreen) game.screen();
		// Back from the shop, the selection is the stored desert, not the sea shore shown before.
		assertEquals(1, RunnerThemeScreen.selection);
		// the locked sea shore on screen is not what the run takes
		game.tap(themes.rightSelectionArrowRectangle);
		game.tap(themes.playRectangle);
		assertEquals(1, ((RunnerPlayingScreen) game.screen()).ThemeStateInt);
	}

	@Test
	public void exactCoinsUnlockAndAnOwnedThemeCostsNothing() throws Exception {
		// 7000 covers sea shore at 2000 and then snow at exactly the remaining 5000, leaving 0.
		pref.setTotalCoins(7000);
		game.tap(themes.rightSelectionArrowRectangle);
		game.tap(themes.rightSelectionArrowRectangle);
		game.tap(themes.seaShoreThemeRectangle);
		assertEquals(5000, pref.getTotalCoin());
		game.tap(themes.seaShoreThemeRectangle);
		assertEquals(5000, pref.getTotalCoin());
		game.tap(themes.rightSelectionArrowRectangle);
		game.tap(themes.snowyThemeRectangle);
		assertEquals(0, pref.getTotalCoin());
		assertTrue(pref.getThemeSelectionBool("snow"));
		assertEquals(3, pref.getCurrentSelectedTheme());
		assertTrue(game.screen() instanceof RunnerThemeScreen);
	}
}
