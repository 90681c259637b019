/*
 * Drives the main menu under Robolectric through the game harness. Each test starts on the menu,
 * taps the rectangles the current screen exposes, and then checks several results: stored
 * preferences, static flags, the Android intents started and which screen is showing. Setup sets
 * musicStateMain true, enters the menu and runs one pause/resume cycle, so later pause/resume
 * calls in a test behave as plain returns. The tests share static state across screens, such as
 * musicStateMain, adViewBool and RunnerAssets fonts. They also use the BufferUtils allocated-byte
 * count to check that screens left behind release their batches.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.BufferUtils;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	GameHarness game;
	/**
	 * Robolectric shadow of the game's activity; getNextStartedActivity hands back the intents the
	 * menu started, oldest first.
	 */
	ShadowActivity started;

	@Before
	public void toMenu() throws Exception {
		MainMenuScreen.musicStateMain = true;
		game = GameHarness.toMainMenu();
		started = Shadows.shadowOf(game.activity);
		// the first menu asks for an interstitial: the next trip out is taken as the ad's
		assertTrue(MainMenuScreen.adViewBool);
		// Uses up the trip out that the interstitial claims, so musicStateMain stays true here.
		// Each test's own pause/resume then shows the sound prompt.
		game.pause();
		game.resume();
		assertTrue(MainMenuScreen.musicStateMain);
	}

	/**
	 * Reads the current screen on every call, because a tap can replace the menu. The cast throws
	 * if another screen is showing, which turns wrong navigation into a failure.
	 */
	MainMenuScreen menu() {
		return (MainMenuScreen) game.screen();
	}

	/** A font that notes each text drawn with it. */
	static BitmapFont noting(String file, final StringBuilder shown) {
		// Each draw appends the text and a '|' before drawing it, so a test can look for several
		// lines in order within one joined string.
		return new BitmapFont(Gdx.files.internal(file), false) {
			@Override
			public TextBounds draw(SpriteBatch batch, CharSequence s, float x, float y) {
				shown.append(s).append('|');
				return super.draw(batch, s, x, y);
			}

			@Override
			public TextBounds drawMultiLine(SpriteBatch batch, CharSequence s, float x, float y) {
				shown.append(s).append('|');
				return super.drawMultiLine(batch, s, x, y);
			}
		};
	}

	@Test
	public void menuButtonsWork() throws Exception {
		MissionPrefrences pref = new MissionPrefrences();
		// Bytes allocated through BufferUtils with only the menu up; the count is compared again
		// after settings, help, highscore, game menu and theme screens have been visited.
		int oneScreen = BufferUtils.getAllocatedBytesUnsafe();
		game.tap(menu().settingButtonRectangle);
		game.frames(25);
		// Each tap flips the stored music flag: off after the first tap, on again after the
		// second.
		game.tap(menu().soundButtonRectangle);
		assertFalse(pref.getMusic());
		game.tap(menu().soundButtonRectangle);
		assertTrue(pref.getMusic());
		game.tap(menu().helpButtonRectangle);
		game.tap(((HelpScreen) game.screen()).backRectangle);
		// a menu built again before the first game resets the missions to the same three
		assertEquals(3, MissionManagement.currentMissionNames.size());
		// Slot 3 lies past the three current missions and reads back as the empty string.
		assertEquals("", pref.getCurrentMissionName(3));

		PrefrenceHighscore best = new PrefrenceHighscore();
		best.setFirstHighscore(300);
		best.setSecondHighscore(200);
		best.setThirdHighscore(100);
		StringBuilder shown = new StringBuilder();
		// Swapped in before the highscore screen opens, so every text that screen draws with the
		// score font lands in shown.
		RunnerAssets.scoreFont = noting("data/fonts/score.fnt", shown);
		game.tap(menu().highscoreRectangle);
		game.frame();
		// The three stored scores appear in rank order as rank, dot, three spaces, score; on
		// failure the message shows everything drawn.
		assertTrue(shown.toString(), shown.indexOf("1.   300|2.   200|3.   100|") >= 0);
		game.tap(((Highscorescreen) game.screen()).backRectangle);

		game.tap(menu().menuButtonRectangle);
		game.tap(((GameMenuScreen) game.screen()).backButtonRectangle);
		game.tap(menu().playButtonRectangle);
		assertTrue(game.screen() instanceof RunnerThemeScreen);
		// each screen left has released its batch
		game.frame();
		// Matches the count taken with one menu up, so visiting and leaving screens adds no net
		// BufferUtils bytes.
		assertEquals(oneScreen, BufferUtils.getAllocatedBytesUnsafe());
	}

	@Test
	public void shareBarReachesShareWhatsAppAndFeedback() throws Exception {
		// notifyBarBoolUp is private, so it is read by reflection on whichever MainMenuScreen is
		// current.
		Field up = MainMenuScreen.class.getDeclaredField("notifyBarBoolUp");
		up.setAccessible(true);
		// Three taps move the bar up, down, then up again, leaving it open for the share buttons
		// below.
		game.tap(menu().notifyButtonRectangle);
		assertTrue(up.getBoolean(menu()));
		game.tap(menu().notifyButtonRectangle);
		assertFalse(up.getBoolean(menu()));
		game.tap(menu().notifyButtonRectangle);
		// Frames let the bar come up; the empty loop then drains every intent started so far, so
		// the next read returns the one from the fbButtonRectangle tap.
		game.frames(25);
		while (started.getNextStartedActivity() != null) ;

		game.tap(menu().fbButtonRectangle);
		game.frame();
		Intent chooser = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// the share chooser covered the game: it comes back without the sound prompt
		game.pause();
		game.resume();
		assertTrue(MainMenuScreen.musicStateMain);

		game.tap(menu().whatsAppButtonRectangle);
		// Before the package is installed, the tap starts an intent whose data string contains the
		// package id.
		assertTrue(started.getNextStartedActivity().getDataString().contains("id=com.whatsapp"));
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		whatsApp.applicationInfo = new ApplicationInfo();
		whatsApp.applicationInfo.packageName = "com.whatsapp";
		// A minimal PackageInfo in the shadow package manager makes the package appear installed
		// for the next tap.
		Shadows.shadowOf(game.activity.getPackageManager()).installPackage(whatsApp);
		game.tap(menu().whatsAppButtonRectangle);
		Intent send = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The inner send intent is now bound to that package.
		assertEquals("com.whatsapp", send.getPackage());

		game.tap(menu().feedbackButtonrRectangle);
		assertTrue(game.screen() instanceof FeedBackScreen);
	}

	@Test
	public void afterPauseEitherSoundAnswerLeavesThePrompt() throws Exception {
		// Here pause/resume is a plain return, so musicStateMain drops to false while the sound
		// prompt is up. Either answer sets it back to true and stores the matching music
		// preference.
		MissionPrefrences pref = new MissionPrefrences();
		game.pause();
		game.resume();
		assertFalse(MainMenuScreen.musicStateMain);
		game.tap(menu().soundOffBtnRect);
		assertTrue(MainMenuScreen.musicStateMain);
		assertFalse(pref.getMusic());
		game.pause();
		game.resume();
		assertFalse(MainMenuScreen.musicStateMain);
		game.tap(menu().soundOnBtnRect);
		assertTrue(MainMenuScreen.musicStateMain);
		assertTrue(pref.getMusic());
	}
}
