/*
 * Plays runs to game over and checks how the three current missions are marked done and replaced.
 * run() starts a run and can plant a power pickup and a platform edge at the actor for the power
 * and pitfall missions. It then waits for distance 5, loses three lives and skips save-me; each
 * test ends the run with its own button. Each test calls setUp after reaching the menu, setting a
 * high best score and a Distance Mission target of 5.
 */
package com.lantevik.pandainjungle;

import static com.lantevik.pandainjungle.RunTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/** Job 6: the three current missions (Power Collector, Distance, Pitfall Save) at run end. */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {
	/**
	 * Set by setUp; mission state is read through it after each run.
	 */
	MissionPrefrences prefs;

	/** Runs a distance of 5 and loses three lives, skips save-me: game over. */
	RunnerPlayingScreen run(GameHarness g, boolean powerAndPitfallSave) throws Exception {
		RunnerPlayingScreen p = startRun(g);
		World w = p.world;
		g.tap(500, 300);
		if (powerAndPitfallSave) {
			// Power type 1 with its rect on the actor is collected in the coming frames, which
			// counts toward Power Collector.
			w.powerType = 1;
			w.powerRect = new Rectangle(w.actorObj.actor_X, w.actorObj.actor_Y, 48, 48);
			// the left edge of a platform after a gap, reached above the pit
			Bamboos edge = new Bamboos(w.actorObj.actor_X + 20, World.GROUND_Y, 5);
			edge.update(edge.BambooPosX, World.GROUND_Y, 1);
			// Put at the head of the tile list, just ahead of the actor.
			w.bambooarlst.add(0, edge);
		}
		// Polls frames until the static distance reaches the target of 5 set in setUp, failing if
		// it never does.
		assertTrue(g.frameUntil(() -> World.distanceCounter >= 5, 5000));
		for (int i = 0; i < 3; i++)
			loseLife(g, w);
		g.tap(p.skipButtonRectangle);
		return p;
	}

	void setUp() {
		prefs = new MissionPrefrences();
		// Keeps the best score far above anything this short run scores.
		new PrefrenceHighscore().setFirstHighscore(100000);
		prefs.setMissionCompleteCounter(5, "Distance Mission");
	}

	@Test
	public void reachedMissionIsDoneAndTickedInPauseList() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		setUp();
		// play again (the theme screen) ends the run as well
		g.tap(run(g, false).playAgainRectangle);
		assertEquals(-1, prefs.getCompletedMission("Power Collector Mission"));
		assertEquals(1, prefs.getCompletedMission("Distance Mission"));
		assertEquals(-1, prefs.getCompletedMission("Pitfall Save Mission"));
		assertEquals("Distance Mission", prefs.getCurrentMissionName(1));

		g.tap(((RunnerThemeScreen) g.screen()).playRectangle);
		RunnerPlayingScreen p = (RunnerPlayingScreen) g.screen();
		g.tap(500, 300);
		g.frame();
		g.press(p.pauseButtonRectangle);
		int[] ticks = new int[1];
		TextureRegion tick = RunnerAssets.checkBoxRightRegion;
		// Counts getRegionWidth calls on the tick texture during one paused frame; one call means
		// one ticked box, the done Distance mission. The finally puts the shared static region
		// back.
		RunnerAssets.checkBoxRightRegion = new TextureRegion(tick) {
			public int getRegionWidth() {
				ticks[0]++;
				return super.getRegionWidth();
			}
		};
		try {
			g.frame();
		} finally {
			RunnerAssets.checkBoxRightRegion = tick;
		}
		assertEquals(RunnerPlayingScreen.GAME_PAUSED, RunnerPlayingScreen.state);
		assertEquals(1, ticks[0]);
	}

	@Test
	public void allThreeDoneMovesToNextMissions() throws Exception {
		GameHarness g = GameHarness.toMainMenu();
		setUp();
		// Targets of 1 let the single pickup and pitfall save in run(g, true) finish the other two
		// missions.
		prefs.setMissionCompleteCounter(1, "Power Collector Mission");
		prefs.setMissionCompleteCounter(1, "Pitfall Save Mission");
		g.tap(run(g, true).quitBtnRect);
		// With all three done, the slots hold the next pack's missions, none finished yet, and the
		// pack number reads 2.
		assertEquals(Arrays.asList("Coin Mission", "Double Jump Mission", "Luka Escape Mission"),
				Arrays.asList(prefs.getCurrentMissionName(0), prefs.getCurrentMissionName(1), prefs.getCurrentMissionName(2)));
		assertEquals(-1, prefs.getCompletedMission("Coin Mission"));
		assertEquals(2, prefs.getMissionPack());
		assertEquals(3, prefs.getCompletedMissionValues().size());
	}
}
