package com.lantevik.pandainjungle;

import static com.lantevik.pandainjungle.RunnerPlayingScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Rectangle;

/** Job 3: a run from the theme screen's play button. */
@RunWith(RobolectricTestRunner.class)
public class RunTest {
	/** Main menu play, theme screen play: the run in its ready state. */
	static RunnerPlayingScreen startRun(GameHarness g) {
		Actor.doubleJump = true;
		g.tap(((MainMenuScreen) g.screen()).playButtonRectangle);
		g.tap(((RunnerThemeScreen) g.screen()).playRectangle);
		return (RunnerPlayingScreen) g.screen();
	}

	/** An obstacle on a type 4 tile right under the actor, as World lays them out. */
	static void hazard(World w) {
		float x = w.actorObj.actor_X;
		Bamboos tile = new Bamboos(x, World.GROUND_Y, 4);
		tile.update(x, World.GROUND_Y, 1);
		w.bambooarlst.add(0, tile);
		w.trap_arrlist.add(new Rectangle(x, World.GROUND_TOP, World.TILE, World.OBSTACLE_SIZE));
	}

	/** Hazard, tap to run into it: one life lost (the third one opens save-me). */
	static void loseLife(GameHarness g, World w) {
		hazard(w);
		g.tap(500, 300);
		g.frame();
	}

	static void coinAhead(GameHarness g, Actor a) {
		((RunnerPlayingScreen) g.screen()).world.coins.add(new Rectangle(a.actor_X + a.actor_width, a.actor_Y + 20, 32, 32));
		g.frames(2);
	}

	@Test
	public void tapRunsJumpsCollectsAndLosesLives() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		RunnerPlayingScreen p = startRun(g);
		World w = p.world;
		Actor a = w.actorObj;
		g.frames(3);
		assertEquals(GAME_READY, state);
		assertEquals(0, w.bambooarlst.get(0).bambooRect.x, 0);

		g.tap(500, 300);
		assertEquals(GAME_RUNNING, state);
		g.frames(10);
		assertTrue(a.actor_Y > World.GROUND_TOP);
		assertTrue(w.bambooarlst.get(0).bambooRect.x < -60);
		// landed, jump again, and a second tap while rising passes the single jump's ceiling
		assertTrue(g.frameUntil(() -> World.jumpState, 5000));
		g.tap(500, 300);
		assertTrue(g.frameUntil(() -> a.actor_Y > 210, 5000));
		g.tap(500, 300);
		assertTrue(g.frameUntil(() -> a.actor_Y > 300, 5000));
		assertEquals(1, World.doubleJumpCounter);

		assertTrue(g.frameUntil(() -> World.jumpState, 5000));
		coinAhead(g, a);
		assertEquals(1, World.coinCounter);
		World.Coin2XTime = System.currentTimeMillis() + 5000;
		coinAhead(g, a);
		assertEquals(3, World.coinCounter);
		World.Coin3XTime = System.currentTimeMillis() + 5000;
		coinAhead(g, a);
		assertEquals(6, World.coinCounter);
		assertTrue(World.distanceCounter > 10);
		assertEquals((int) World.distanceCounter * 2 + 60, World.scoreCounter);

		// no more taps: the actor runs off the platform into a gap
		assertTrue(g.frameUntil(() -> state == GAME_READY, 10000));
		assertEquals(1, life);
		// the platform after the gap, to go on from, is still there
		assertTrue(w.bambooarlst.stream().anyMatch(b -> b.bambooRect.x < a.actor_X + a.actor_width
				&& b.bambooRect.x + b.bambooRect.width > a.actor_X));
		loseLife(g, w);
		assertEquals(GAME_READY, state);
		assertEquals(2, life);
	}

	@Test
	public void pauseResumeRestartAndQuit() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		RunnerPlayingScreen p = startRun(g);
		World w = p.world;
		g.tap(500, 300);
		w.powerType = 1;
		w.powerRect = new Rectangle(w.actorObj.actor_X, w.actorObj.actor_Y, 48, 48);
		g.frames(5);
		g.press(p.pauseButtonRectangle);
		assertEquals(GAME_PAUSED, state);
		float x = w.bambooarlst.get(0).bambooRect.x;
		g.frames(5);
		assertEquals(x, w.bambooarlst.get(0).bambooRect.x, 0);
		// the magnet's deadline passes on the wall clock in a long pause: resume gives its time back
		World.magnetEnableTime = 0;
		g.tap(p.resumeBtnRect);
		assertEquals(GAME_RUNNING, state);
		assertTrue(World.magnetEnableTime - System.currentTimeMillis() > 9000);
		g.frames(2);
		assertTrue(w.bambooarlst.get(0).bambooRect.x < x);
		g.press(p.pauseButtonRectangle);
		g.tap(p.quitBtnRect);
		assertTrue(g.screen() instanceof MainMenuScreen);
		assertEquals(0, World.distanceCounter, 0);
		int coins = new MissionPrefrences().getTotalCoin();
		p = startRun(g);
		g.tap(500, 300);
		g.frames(5);
		coinAhead(g, p.world.actorObj);
		g.press(p.pauseButtonRectangle);
		g.tap(p.restartGameRect);
		assertTrue(g.screen() instanceof RunnerThemeScreen);
		// the new run starts from zero; the abandoned run's coin is dropped
		g.tap(((RunnerThemeScreen) g.screen()).playRectangle);
		assertEquals(0, World.distanceCounter, 0);
		assertEquals(0, World.scoreCounter);
		assertEquals(0, World.coinCounter);
		assertEquals(coins, new MissionPrefrences().getTotalCoin());
	}

	/** One fly power bought in the shop (2 s): the power lasts 12 s, its bar starts full and
	 * shrinks with the time left. */
	@Test
	public void boughtTimeLengthensPowerAndItsBarShrinks() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		new MissionPrefrences().setTotalCoins(1000);
		g.tap(((MainMenuScreen) g.screen()).menuButtonRectangle);
		g.tap(((GameMenuScreen) g.screen()).shopRectangle);
		g.tap(((ShopScreen) g.screen()).powerUpsRectangle);
		PowerUpBuyScreen shop = (PowerUpBuyScreen) g.screen();
		g.tap(shop.powerBuyRectangle1);
		assertEquals(800, new MissionPrefrences().getTotalCoin());
		g.tap(shop.playButtonRectangle);
		g.tap(((RunnerThemeScreen) g.screen()).playRectangle);
		World w = ((RunnerPlayingScreen) g.screen()).world;
		g.tap(500, 300);
		w.powerType = 2;
		w.powerRect = new Rectangle(w.actorObj.actor_X, w.actorObj.actor_Y, 48, 48);
		g.frames(3);
		long left = World.Flytime - System.currentTimeMillis();
		assertTrue(left > 11000 && left <= 12000);
		assertTrue(World.powerActor);
		float full = RunnerAssets.fillBarReg.getRegionWidth();
		assertEquals(full, flyPowerWidth, 0);
		World.Flytime -= 6000;
		g.frames(3);
		assertEquals(full * 5 / 11, flyPowerWidth, 0.01f);
		World.Flytime = 0;
		g.frames(3);
		assertEquals(0, flyPowerWidth, 0);
		assertTrue(!World.powerActor);		// the tornado's bar draws with its own icon
		World.TornadoTime = System.currentTimeMillis() + 5000;
		g.frames(2);
		assertTrue(tornadoPowerWidth > 0);
	}
}
