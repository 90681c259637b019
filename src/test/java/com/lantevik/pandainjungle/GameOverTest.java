package com.lantevik.pandainjungle;

import static com.lantevik.pandainjungle.RunTest.*;
import static com.lantevik.pandainjungle.RunnerPlayingScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.utils.BufferUtils;

/** Job 4: save-me on the third lost life, game over and what leaving it stores. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	/** A run with some distance and two coins, ended by three lives lost: the save-me offer. */
	static RunnerPlayingScreen toSaveMe(GameHarness g) {
		RunnerPlayingScreen p = startRun(g);
		g.tap(500, 300);
		g.frames(20);
		coinAhead(g, p.world.actorObj);
		coinAhead(g, p.world.actorObj);
		for (int i = 0; i < 3; i++)
			loseLife(g, p.world);
		assertEquals(SAVEME_STATE, state);
		return p;
	}

	@Test
	public void saveMeCostsOneThenTwoGemsThenOpensBuyCoinScreen() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		MissionPrefrences prefs = new MissionPrefrences();
		prefs.setSaveMeGem(3);
		RunnerPlayingScreen p = toSaveMe(g);
		g.tap(p.saveMeButtonRectangle);
		assertEquals(GAME_READY, state);
		assertEquals(2, prefs.getSaveMeGem());
		loseLife(g, p.world);
		assertEquals(SAVEME_STATE, state);
		g.tap(p.saveMeButtonRectangle);
		assertEquals(GAME_READY, state);
		assertEquals(0, prefs.getSaveMeGem());
		loseLife(g, p.world);
		g.tap(p.saveMeButtonRectangle);
		assertTrue(g.screen() instanceof BuyCoinScreen);
		assertEquals(0, prefs.getSaveMeGem());
	}

	/** A score between the first and second stored goes second, the old second third. */
	@Test
	public void skipThenQuitStoresTopThreeCoinsAndDistances() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		MissionPrefrences prefs = new MissionPrefrences();
		PrefrenceHighscore high = new PrefrenceHighscore();
		prefs.setTotalCoins(50);
		prefs.setTotalDistance(1000);
		prefs.setLongestRun(1);
		high.setFirstHighscore(100000);
		high.setSecondHighscore(3);
		high.setThirdHighscore(2);
		RunnerPlayingScreen p = toSaveMe(g);
		g.tap(p.skipButtonRectangle);
		assertEquals(GAME_OVER, state);
		// the interstitial that skip shows pauses the app: the run stays over
		g.pause();
		g.resume();
		assertEquals(GAME_OVER, state);
		int score = World.scoreCounter, distance = (int) World.distanceCounter;
		assertTrue(distance > 1);
		g.tap(p.quitBtnRect);
		assertTrue(g.screen() instanceof MainMenuScreen);
		assertEquals(100000, high.getFirstHighscore());
		assertEquals(score, high.getSecondHighscore());
		assertEquals(3, high.getThirdHighscore());
		assertEquals(52, prefs.getTotalCoin());
		assertEquals(1000 + distance, prefs.getTotalDistance());
		assertEquals(distance, prefs.getLongestRun());
	}

	/** A new best pushes the stored first and second down and shows NewHighScoreScreen. */
	@Test
	public void beatingTheBestShowsNewHighScoreScreen() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		PrefrenceHighscore high = new PrefrenceHighscore();
		high.setFirstHighscore(3);
		high.setSecondHighscore(2);
		high.setThirdHighscore(1);
		RunnerPlayingScreen p = toSaveMe(g);
		g.tap(p.skipButtonRectangle);
		int score = World.scoreCounter;
		g.tap(p.quitBtnRect);
		assertTrue(g.screen() instanceof NewHighScoreScreen);
		assertEquals(score, high.getFirstHighscore());
		assertEquals(3, high.getSecondHighscore());
		assertEquals(2, high.getThirdHighscore());
		g.tap(new com.badlogic.gdx.math.Rectangle(500, 250, 0, 0));
		assertTrue(g.screen() instanceof MainMenuScreen);
	}

	/** Play again after a new best: the high-score screen, then the theme screen. */
	@Test
	public void playAgainWithANewBestGoesOnToTheThemeScreen() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		new PrefrenceHighscore().setFirstHighscore(3);
		RunnerPlayingScreen p = toSaveMe(g);
		int oneRun = BufferUtils.getAllocatedBytesUnsafe();
		g.tap(p.skipButtonRectangle);
		g.tap(p.playAgainRectangle);
		assertTrue(g.screen() instanceof NewHighScoreScreen);
		g.tap(new com.badlogic.gdx.math.Rectangle(500, 250, 0, 0));
		assertTrue(g.screen() instanceof RunnerThemeScreen);
		// the next run releases the last one's batch, and the screens between theirs
		g.tap(((RunnerThemeScreen) g.screen()).playRectangle);
		g.frame();
		assertEquals(oneRun, BufferUtils.getAllocatedBytesUnsafe());
	}
}
