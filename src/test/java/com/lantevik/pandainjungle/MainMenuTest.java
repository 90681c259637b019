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
import com.badlogic.gdx.math.Rectangle;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	GameHarness game;
	ShadowActivity started;

	@Before
	public void toMenu() throws Exception {
		MainMenuScreen.musicStateMain = true;
		game = GameHarness.toMainMenu();
		started = Shadows.shadowOf(game.activity);
		// the first menu asks for an interstitial: the next trip out is taken as the ad's
		assertTrue(MainMenuScreen.adViewBool);
		game.pause();
		game.resume();
		assertTrue(MainMenuScreen.musicStateMain);
	}

	/**
	 * Taps the middle of a hit rectangle, one frame later: a screen's camera takes its position
	 * in its first draw, so a touch in the frame before that lands elsewhere.
	 */
	static void tap(GameHarness game, Rectangle r) {
		game.frame();
		game.tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	MainMenuScreen menu() {
		return (MainMenuScreen) game.screen();
	}

	/** A font that notes each text drawn with it. */
	static BitmapFont noting(String file, final StringBuilder shown) {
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
		tap(game, menu().settingButtonRectangle);
		game.frames(25);
		tap(game, menu().soundButtonRectangle);
		assertFalse(pref.getMusic());
		tap(game, menu().soundButtonRectangle);
		assertTrue(pref.getMusic());
		tap(game, menu().helpButtonRectangle);
		tap(game, ((HelpScreen) game.screen()).backRectangle);

		PrefrenceHighscore best = new PrefrenceHighscore();
		best.setFirstHighscore(300);
		best.setSecondHighscore(200);
		best.setThirdHighscore(100);
		StringBuilder shown = new StringBuilder();
		RunnerAssets.scoreFont = noting("data/fonts/score.fnt", shown);
		tap(game, menu().highscoreRectangle);
		game.frame();
		assertTrue(shown.toString(), shown.indexOf("1.   300|2.   200|3.   100|") >= 0);
		tap(game, ((Highscorescreen) game.screen()).backRectangle);

		tap(game, menu().menuButtonRectangle);
		tap(game, ((GameMenuScreen) game.screen()).backButtonRectangle);
		tap(game, menu().playButtonRectangle);
		assertTrue(game.screen() instanceof RunnerThemeScreen);
	}

	@Test
	public void shareBarReachesShareWhatsAppAndFeedback() throws Exception {
		Field up = MainMenuScreen.class.getDeclaredField("notifyBarBoolUp");
		up.setAccessible(true);
		tap(game, menu().notifyButtonRectangle);
		assertTrue(up.getBoolean(menu()));
		tap(game, menu().notifyButtonRectangle);
		assertFalse(up.getBoolean(menu()));
		tap(game, menu().notifyButtonRectangle);
		game.frames(25);
		while (started.getNextStartedActivity() != null) ;

		tap(game, menu().fbButtonRectangle);
		game.frame();
		Intent chooser = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// the share chooser covered the game: it comes back without the sound prompt
		game.pause();
		game.resume();
		assertTrue(MainMenuScreen.musicStateMain);

		tap(game, menu().whatsAppButtonRectangle);
		assertTrue(started.getNextStartedActivity().getDataString().contains("id=com.whatsapp"));
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		whatsApp.applicationInfo = new ApplicationInfo();
		whatsApp.applicationInfo.packageName = "com.whatsapp";
		Shadows.shadowOf(game.activity.getPackageManager()).installPackage(whatsApp);
		tap(game, menu().whatsAppButtonRectangle);
		Intent send = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", send.getPackage());

		tap(game, menu().feedbackButtonrRectangle);
		assertTrue(game.screen() instanceof FeedBackScreen);
	}

	@Test
	public void afterPauseEitherSoundAnswerLeavesThePrompt() throws Exception {
		MissionPrefrences pref = new MissionPrefrences();
		game.pause();
		game.resume();
		assertFalse(MainMenuScreen.musicStateMain);
		tap(game, menu().soundOffBtnRect);
		assertTrue(MainMenuScreen.musicStateMain);
		assertFalse(pref.getMusic());
		game.pause();
		game.resume();
		assertFalse(MainMenuScreen.musicStateMain);
		tap(game, menu().soundOnBtnRect);
		assertTrue(MainMenuScreen.musicStateMain);
		assertTrue(pref.getMusic());
	}
}
