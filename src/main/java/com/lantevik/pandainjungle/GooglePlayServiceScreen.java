/*
 * A libGDX screen with two modes, chosen by the static musicStateMain flag. One mode is a menu
 * with sign-in, achievement and leaderboard buttons plus back and play buttons; the other is a
 * prompt asking whether to turn sound on. Each frame, render runs the update method and then the
 * draw method of the active mode. Touches go through a fixed 1024x512 camera and are tested
 * against hit rectangles that the constructor builds once from RunnerAssets region sizes, so those
 * assets must be loaded before construction. pause and resume switch between the modes using
 * MainMenuScreen.adViewBool and the music preference.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GooglePlayServiceScreen implements Screen {

	/**
	 * Static, so its value outlives this screen instance. pause sets it false when adViewBool is
	 * not set, which moves render to the sound prompt; any choice in the prompt, or resume with
	 * music enabled, sets it true again.
	 */
	public static boolean musicStateMain = true;

	/**
	 * World size of the camera; all layout and hit tests use these units, and resize does nothing,
	 * so device resolution never changes the coordinates.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;

	/**
	 * Hit rectangles that must stay in step with the draw positions. The sign-in, achievement and
	 * leaderboard rectangles all take their width and height from the sign-in button region.
	 */
	Rectangle acheivementRect = new Rectangle();
	Rectangle multiplayerRect = new Rectangle();
	Rectangle leaderBoardRect = new Rectangle();
	Rectangle googleSignInRect = new Rectangle();
	Rectangle backButtonRectangle = new Rectangle();
	Rectangle playButtonRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth,
			frustrumheight);
	private Game gameGoogleplay;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	private MissionPrefrences missionPref;

	public GooglePlayServiceScreen(Game menuGameObj) {
		// Centring the camera on (512, 256) maps world x 0..1024 and y 0..512 onto the view, with
		// (0,0) at the bottom-left.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameGoogleplay = menuGameObj;
		batch = new SpriteBatch();
		touchPoint = new Vector3();
		missionPref = new MissionPrefrences();

		// The three service buttons are centred horizontally at x = 512 - w/2 and stacked
		// downward. For a 64-pixel-high region, sign-in y = 256 + 32 - 30 = 258, achievement y =
		// 256 - 40 - 30 = 186 and leaderboard y = 256 - 128 - 30 = 98. The /2 is integer division,
		// while /1.6f is float.
		googleSignInRect.set(frustrumwidth / 2
				- RunnerAssets.googlePlaySignInButton.getRegionWidth() / 2,
				(frustrumheight / 2)
						+ RunnerAssets.googlePlaySignInButton
								.getRegionHeight() / 2 - 30,
				RunnerAssets.googlePlaySignInButton.getRegionWidth(),
				RunnerAssets.googlePlaySignInButton.getRegionHeight());

		acheivementRect.set(frustrumwidth / 2
				- RunnerAssets.googlePlayAchievementButton.getRegionWidth() / 2,
				(frustrumheight / 2) - RunnerAssets.googlePlaySignInButton.getRegionHeight() / 1.6f - 30,
				RunnerAssets.googlePlaySignInButton.getRegionWidth(),
				RunnerAssets.googlePlaySignInButton.getRegionHeight());

		leaderBoardRect.set(
				frustrumwidth / 2
						- RunnerAssets.googlePlayLeaderboardButton
								.getRegionWidth() / 2,
				(frustrumheight / 2)
						- RunnerAssets.googlePlaySignInButton.getRegionHeight()
						* 2 - 30,
				RunnerAssets.googlePlaySignInButton.getRegionWidth(),
				RunnerAssets.googlePlaySignInButton.getRegionHeight());

		// Back sits just left of the detail panel and play just right of it, both level with the
		// panel's bottom edge. The play rectangle is shrunk by 1.5, matching the size drawGoogle
		// uses.
		backButtonRectangle.set(frustrumwidth / 2
				- RunnerAssets.detailBase.getRegionWidth() / 2
				- RunnerAssets.backButton.getRegionWidth(), frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());

		playButtonRectangle.set(frustrumwidth / 2
				+ RunnerAssets.detailBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);

		// Sound on sits two button widths left of centre and sound off one width right of it, both
		// two heights below centre. These are the coordinates drawGoogleFalse draws at.
		soundOnBtnRect.set(frustrumwidth / 2
				- RunnerAssets.soundOnButton.getRegionWidth() * 2,
				frustrumheight / 2
						- RunnerAssets.soundOnButton.getRegionHeight() * 2,
				RunnerAssets.soundOnButton.getRegionWidth(),
				RunnerAssets.soundOnButton.getRegionHeight());

		soundOffBtnRect.set(frustrumwidth / 2
				+ RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2,
				RunnerAssets.soundOffButton.getRegionWidth(),
				RunnerAssets.soundOffButton.getRegionHeight());

		// Both branches make the same two calls with false. With no resolver set, the banner calls
		// are skipped.
		if (Resolver.myActionResolver != null) {
			if (missionPref.getLevelInApp() && missionPref.getIsTab()) {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			} else {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}
	}

	@Override
	public void render(float delta) {

		// While the prompt is showing, every frame pauses the music and stores music as off until
		// the player chooses.
		if (musicStateMain) {
			updateGoogle();
			drawGoogle();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateGoogleFalse();
			drawGoogleFalse();
		}
	}

	/**
	 * Clears to black and draws the prompt panel with its question centred by half the text's
	 * measured width. The two buttons are drawn at the positions of soundOnBtnRect and
	 * soundOffBtnRect. resume also calls this directly.
	 */
	private void drawGoogleFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth / 2
				- RunnerAssets.saveMeBase.getRegionWidth() / 2,
				frustrumheight / 2
						- RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);

		RunnerAssets.commonFont.draw(
				batch,
				"Do You want to enable sound ?",
				(frustrumwidth / 2)
						- RunnerAssets.commonFont
								.getBounds("Do You want to enable sound ?").width
						/ 2, frustrumheight / 2);

		batch.draw(RunnerAssets.soundOnButton, frustrumwidth / 2
				- RunnerAssets.soundOnButton.getRegionWidth() * 2,
				frustrumheight / 2
						- RunnerAssets.soundOnButton.getRegionHeight() * 2);

		batch.draw(RunnerAssets.soundOffButton, frustrumwidth / 2
				+ RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2);

		batch.end();

	}

	private void updateGoogleFalse() {

		// Back counts as choosing sound on. MainMenuScreen.time is a shared 400 ms debounce, so
		// one held press is not handled again on the next frame or by the next screen.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// Either button sets musicStateMain true, returning to the menu. Only the on button
			// restarts playback; the off button leaves the music paused with the preference off.
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}
		}
	}

	/**
	 * Clears to white, then lays out the title base at the top and the detail panel 20 units below
	 * it. The title text is centred horizontally and placed from its measured height.
	 */
	private void drawGoogle() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth / 2
				- RunnerAssets.titleBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight());

		batch.draw(RunnerAssets.detailBase, frustrumwidth / 2
				- RunnerAssets.detailBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20);

		RunnerAssets.titleFont.drawMultiLine(
				batch,
				"Google Service Screen",
				(frustrumwidth / 2)
						- RunnerAssets.titleFont
								.getBounds("Google Service Screen").width / 2,
				frustrumheight
						- RunnerAssets.titleFont
								.getBounds("Google Service Screen").height + 10);

		batch.draw(RunnerAssets.googlePlaySignInButton, googleSignInRect.x,
				googleSignInRect.y);
		batch.draw(RunnerAssets.googlePlayAchievementButton,
				acheivementRect.x, acheivementRect.y);
		batch.draw(RunnerAssets.googlePlayLeaderboardButton, leaderBoardRect.x,
				leaderBoardRect.y);

		batch.draw(RunnerAssets.backButton, frustrumwidth / 2
				- RunnerAssets.detailBase.getRegionWidth() / 2
				- RunnerAssets.backButton.getRegionWidth(), frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20);

		batch.draw(RunnerAssets.playButton, frustrumwidth / 2
				+ RunnerAssets.detailBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);

		batch.end();
	}

	private void updateGoogle() {
		// Debounced like the prompt's back handling; it leaves for a new MainMenuScreen.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen Back Btn Clicked");
				gameGoogleplay.setScreen(new MainMenuScreen(gameGoogleplay,
						false));
			}
		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// The else-if chain means only the first rectangle containing the touch is handled.
			// The click sound plays only while the music preference is on.
			if (acheivementRect.contains(touchPoint.x, touchPoint.y)) {
				// Set before handing off to the resolver, so the pause that follows when another
				// view takes over does not switch this screen to the sound prompt; resume clears
				// it again.
				MainMenuScreen.adViewBool = true;
				if (missionPref.getMusic()) {
					RunnerAssets
							.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen Achievement Btn Clicked");
					Resolver.myActionResolver.showAchievmentGooglePlay();
				}
			} else if (leaderBoardRect.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool = true;
				if (missionPref.getMusic()) {
					RunnerAssets
							.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen LeaderBoard Btn Clicked");
					Resolver.myActionResolver.showLeaderBoardGooglePlay();

				}
			} else if (googleSignInRect.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool = true;
				if (missionPref.getMusic()) {
					RunnerAssets
							.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen SignIn Btn Clicked");
					Resolver.myActionResolver.loginGooglePlay();
				}
			} else if (backButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (missionPref.getMusic()) {
					RunnerAssets
							.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen Back Btn Clicked");
				gameGoogleplay.setScreen(new MainMenuScreen(gameGoogleplay,
						false));
			} else if (playButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (missionPref.getMusic()) {
					RunnerAssets
							.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen play Btn Clicked");
				// Play opens RunnerThemeScreen with argument 0.
				gameGoogleplay.setScreen(new RunnerThemeScreen(gameGoogleplay,
						0));
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// The batch is made only in the constructor, so once it is handed off here this instance
		// has no batch left to draw with.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Pausing for any reason other than a service button turns music off, both in playback and
		// in the preference, and arms the sound prompt for when the game returns.
		if (!MainMenuScreen.adViewBool) {
			musicStateMain = false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}

	}

	@Override
	public void resume() {
		// When the preference is off, which is always the case after an unflagged pause, the music
		// stays paused and the prompt is drawn at once. Otherwise the normal menu mode is
		// restored.
		if (MainMenuScreen.adViewBool) {
			MainMenuScreen.adViewBool = false;
		}
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawGoogleFalse();
		} else {
			musicStateMain = true;
		}

	}

	@Override
	public void dispose() {

	}

}
