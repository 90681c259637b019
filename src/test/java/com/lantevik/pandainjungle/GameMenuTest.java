package com.lantevik.pandainjungle;

import static com.lantevik.pandainjungle.MainMenuTest.tap;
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

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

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
		ShadowActivity started = Shadows.shadowOf(game.activity);
		MissionPrefrences pref = new MissionPrefrences();
		pref.setTotalDistance(4321);
		pref.setTotalCoins(765);
		pref.setLongestRun(987);
		new PrefrenceHighscore().setFirstHighscore(654);
		StringBuilder shown = new StringBuilder();
		RunnerAssets.statsFont = MainMenuTest.noting("data/fonts/stats.fnt", shown);

		tap(game, ((MainMenuScreen) game.screen()).menuButtonRectangle);
		tap(game, ((GameMenuScreen) game.screen()).statsRectangle);
		game.frame();
		for (String total : new String[] { "4321", "765", "987", "654", "1" })
			assertTrue(shown.toString(), shown.indexOf("\n" + total + "|") >= 0);
		tap(game, ((GameStatsScreen) game.screen()).backRectangle);

		List<String> sent = new ArrayList<String>();
		ActionResolverAndroid resolver = (ActionResolverAndroid) Resolver.myActionResolver;
		resolver.loginHandler = noting("signIn", sent);
		resolver.showAchievmentHandler = noting("achievements", sent);
		resolver.showLeaderBoardHandler = noting("leaderboard", sent);
		tap(game, ((GameMenuScreen) game.screen()).googleServiceRectangle);
		GooglePlayServiceScreen google = (GooglePlayServiceScreen) game.screen();
		tap(game, google.googleSignInRect);
		tap(game, google.acheivementRect);
		tap(game, google.leaderBoardRect);
		game.frame();
		assertEquals("[signIn1, achievements1, leaderboard1]", sent.toString());

		tap(game, google.backButtonRectangle);
		tap(game, ((MainMenuScreen) game.screen()).menuButtonRectangle);
		tap(game, ((GameMenuScreen) game.screen()).moreGamesRectangle);
		Intent more = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().contains("moregames"));

		tap(game, ((GameMenuScreen) game.screen()).backButtonRectangle);
		MainMenuScreen menu = (MainMenuScreen) game.screen();
		tap(game, menu.notifyButtonRectangle);
		game.frames(25);
		tap(game, menu.feedbackButtonrRectangle);
		while (started.getNextStartedActivity() != null) ;
		FeedBackScreen feedback = (FeedBackScreen) game.screen();
		tap(game, feedback.loveItRectangle);
		Intent rate = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details"));
		tap(game, feedback.improvementRectangle);
		Intent mail = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}
}
