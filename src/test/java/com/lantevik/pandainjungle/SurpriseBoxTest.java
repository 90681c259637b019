/*
 * Collects a surprise box in a run, ends the run and opens the box with MathUtils.random forced to
 * a chosen result, then checks the reward. openBox seeds 10 coins and a high best score, plants
 * the box pickup on the actor and loses three lives. It then skips save-me and quits game over,
 * which shows the box. Pick 0 adds 100 coins; pick 1 stores a head start of 5 that the next run
 * spends by starting in flight.
 */
package com.lantevik.pandainjungle;

import static com.lantevik.pandainjungle.RunTest.*;
import static com.lantevik.pandainjungle.RunnerPlayingScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

/** Job 5: a box collected in a run opens at the run's end. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseBoxTest {
	MissionPrefrences prefs;

	/** Collects the box, ends the run (save-me skipped, game over quit) and taps the box,
	 * whose draw of MathUtils.random gives `pick`: 0 the lowest reward of its range, 1 the next. */
	RunnerPlayingScreen openBox(GameHarness g, int pick) throws Exception {
		prefs = new MissionPrefrences();
		new PrefrenceHighscore().setFirstHighscore(100000);
		prefs.setTotalCoins(10);
		RunnerPlayingScreen p = startRun(g);
		World w = p.world;
		g.tap(500, 300);
		w.powerType = World.BOX;
		w.powerRect = new Rectangle(w.actorObj.actor_X, w.actorObj.actor_Y, 48, 48);
		g.frames(2);
		assertTrue(prefs.getSurprisePowerStatus());
		for (int i = 0; i < 3; i++)
			loseLife(g, w);
		g.tap(p.skipButtonRectangle);
		g.tap(p.quitBtnRect);
		assertEquals(SURPRISEPOWER, state);
		Random random = MathUtils.random;
		// Returns pick for any bound; the finally restores the shared generator even if the tap
		// throws.
		MathUtils.random = new Random() {
			public int nextInt(int bound) {
				return pick;
			}
		};
		try {
			g.tap(p.surprizePowerRectangle);
		} finally {
			MathUtils.random = random;
		}
		g.frames(60);
		MainMenuScreen.time = 0;
		g.back();
		assertTrue(g.screen() instanceof MainMenuScreen);
		return p;
	}

	@Test
	public void coinRewardAddsToTotal() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		openBox(g, 0);
		assertEquals(110, prefs.getTotalCoin());
	}

	@Test
	public void headStartRewardMakesNextRunBeginFlying() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		openBox(g, 1);
		assertEquals(10, prefs.getTotalCoin());
		assertEquals(5, prefs.getSurprizePower());
		World w = startRun(g).world;
		// The head start is used up at run start: Flytime is set more than 5000 ms ahead and the
		// stored value drops to 0.
		assertTrue(World.Flytime > System.currentTimeMillis() + 5000);
		assertEquals(0, prefs.getSurprizePower());
		g.tap(500, 300);
		assertTrue(g.frameUntil(() -> w.actorObj.actor_Y >= World.POWER_Y, 5000));
		g.frames(60);
		assertTrue(w.actorObj.actor_Y >= World.POWER_Y);
	}
}
