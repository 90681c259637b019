/*
 * Launches the game and checks three things: the splash screen, the SDK and resolver setup done at
 * start, and the move to the main menu. The byte count taken while the splash is up must be back
 * to the same value after the menu appears.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.utils.BufferUtils;
import com.dataeye.DCAgent;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsSplashThenMainMenu() throws Exception {
		GameHarness game = GameHarness.start();
		assertTrue(game.screen() instanceof RunnerSplashScreen);
		int splashBuffers = BufferUtils.getAllocatedBytesUnsafe();
		// SuperSDK.init read GameConfig.properties and handed its DataEye ids on
		assertEquals("PANDARUN0000000000000000000001", DCAgent.appId);
		assertTrue(Resolver.myActionResolver instanceof ActionResolverAndroid);
		// ActionResolverAndroid keeps the game's activity as its static context.
		assertSame(game.activity, ActionResolverAndroid.context);
		assertTrue(game.waitFor(MainMenuScreen.class, 20000));
		// the splash's batch is released in the frame after it leaves
		game.frame();
		assertEquals(splashBuffers, BufferUtils.getAllocatedBytesUnsafe());
		System.out.println("Screen showing: " + game.screen().getClass().getSimpleName());
		assertNotNull(RunnerAssets.playButton);
	}
}
