/*
 * Walks the main menu's submenus in a single test: stats, the Google Play screen, more games and
 * feedback, checking what each one draws, sends or starts. Screens are reached by tapping their
 * public hit rectangles through GameHarness. Stats text is captured by swapping the stats font for
 * a recorder, and resolver messages by swapping the resolver's handlers.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.badlogic.gdx.utils.BufferUtils;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

	/**
	 * Returns a main-looper handler that appends the name followed by the message's what to sent,
	 * so a message is recorded only once that looper runs.
	 */
	static Handler noting(final String name, final List<String> sent) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				sent.add(name + msg.what);
			}
		};
	}

	@Test
	public void gameMenuStatsGooglePlayMoreGamesAndFeedback() throws Exception {
		GameMenuScreen.musicStateMain = GameStatsScreen.musicStateMain = true;
		GooglePlayServiceScreen.musicStateMain = FeedBackScreen.musicStateMain = true;
		GameHarness game = GameHarness.toMainMenu();
		game.frame();
		// Allocated bytes with only the main menu showing, the baseline for checking later that
		// the submenus have released their batches.
		int oneScreen = BufferUtils.getAllocatedBytesUnsafe();
		ShadowActivity started = Shadows.shadowOf(game.activity);
		MissionPrefrences pref = new MissionPrefrences();
		pref.setTotalDistance(4321);
		pref.setTotalCoins(765);
		pref.setLongestRun(987);
		new PrefrenceHighscore().setFirstHighscore(654);
		StringBuilder shown = new StringBuilder();
		// From here on, drawing with the stats font appends the drawn text to shown; each total
		// then sits after a newline and before a "|".
		RunnerAssets.statsFont = MainMenuTest.noting("data/fonts/stats.fnt", shown);

		game.tap(((MainMenuScreen) game.screen()).menuButtonRectangle);
		game.tap(((GameMenuScreen) game.screen()).statsRectangle);
		// The extra frame lets the stats screen draw once after the tap has brought it up.
		game.frame();
		for (String total : new String[] { "4321", "765", "987", "654", "1" })
			assertTrue(shown.toString(), shown.indexOf("\n" + total + "|") >= 0);
		game.tap(((GameStatsScreen) game.screen()).backRectangle);

		List<String> sent = new ArrayList<String>();
		ActionResolverAndroid resolver = (ActionResolverAndroid) Resolver.myActionResolver;
		resolver.loginHandler = noting("signIn", sent);
		resolver.showAchievmentHandler = noting("achievements", sent);
		resolver.showLeaderBoardHandler = noting("leaderboard", sent);
		game.tap(((GameMenuScreen) game.screen()).googleServiceRectangle);
		GooglePlayServiceScreen google = (GooglePlayServiceScreen) game.screen();
		game.tap(google.googleSignInRect);
		game.tap(google.acheivementRect);
		game.tap(google.leaderBoardRect);
		// This frame idles the main looper, so the three messages posted to the swapped handlers
		// are handled before sent is read.
		game.frame();
		assertEquals("[signIn1, achievements1, leaderboard1]", sent.toString());

		game.tap(google.backButtonRectangle);
		game.tap(((MainMenuScreen) game.screen()).menuButtonRectangle);
		game.tap(((GameMenuScreen) game.screen()).moreGamesRectangle);
		Intent more = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().contains("moregames"));

		game.tap(((GameMenuScreen) game.screen()).backButtonRectangle);
		MainMenuScreen menu = (MainMenuScreen) game.screen();
		// the menus, the stats and the Google Play screen left have released their batches
		game.frame();
		assertEquals(oneScreen, BufferUtils.getAllocatedBytesUnsafe());
		game.tap(menu.notifyButtonRectangle);
		game.frames(25);
		game.tap(menu.feedbackButtonrRectangle);
		while (started.getNextStartedActivity() != null) ;
		FeedBackScreen feedback = (FeedBackScreen) game.screen();
		game.tap(feedback.loveItRectangle);
		Intent rate = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details"));
		game.tap(feedback.improvementRectangle);
		// The improvement tap starts a chooser, and its EXTRA_INTENT is the SEND intent with
		// exactly one recipient.
		Intent mail = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}
}
