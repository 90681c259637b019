/*
 * A libGDX screen that shows saved player stats (total distance, coins, first high score, longest
 * run, games played) in a dialog over the menu background, with back and play buttons. When the
 * shared static flag musicStateMain is false, it shows a prompt asking whether to enable sound
 * instead. Each frame, render picks one update/draw pair based on that flag. Hit rectangles are
 * built once in the constructor from the same formulas the draw methods use, so a position change
 * must be made in both places.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameStatsScreen implements Screen {
	/**
	 * Static, so one value is shared across all instances: true selects the stats view, false the
	 * sound prompt. pause clears it and either prompt button sets it back to true.
	 */
	public static boolean musicStateMain = true;
	/**
	 * Fixed world size for every position on this screen. Touches are unprojected into this space,
	 * so hit tests do not depend on the device resolution.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	Rectangle backRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	private Game gameStatsObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	MissionPrefrences missionPref;
	PrefrenceHighscore pref;
	private Vector3 touchPoint;

	public GameStatsScreen(Game menuGameObj) {
		gameStatsObj = menuGameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centering the camera at (512, 256) puts world (0,0) at the bottom-left corner, so
		// backgrounds drawn at 0,0 fill the view.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();

		missionPref = new MissionPrefrences();
		pref = new PrefrenceHighscore();
		// Back hit area: x = 512 - dialogWidth/2 + backWidth/2, y = the dialog's bottom edge. This
		// must match the backButton draw call in drawStats.
		backRectangle.set((frustrumwidth / 2)
				- (RunnerAssets.CommondialogBox.getRegionWidth() / 2)
				+ RunnerAssets.backButton.getRegionWidth() / 2,
				(frustrumheight / 2)
						- (RunnerAssets.CommondialogBox.getRegionHeight()
								/ 2),
				RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());
		// The width and height are divided by 1.5 to match the scaled size the play button is
		// drawn at.
		playRectangle.set((frustrumwidth / 2)
				- (RunnerAssets.CommondialogBox.getRegionWidth() / 2)
				+ RunnerAssets.playButton.getRegionWidth(),
				(frustrumheight / 2)
						- (RunnerAssets.CommondialogBox.getRegionHeight()
								/ 2),
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);
		// Both sound buttons sit two button heights below centre: "on" is two widths left of
		// centre and "off" is one width right. These must match drawStatsFalse.
		soundOnBtnRect
				.set(frustrumwidth / 2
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
		touchPoint = new Vector3();
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateStats();
			drawStats();
		} else {
			// While the prompt is showing, the music is paused and the stored preference is
			// written as false on every frame.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateStatsFalse();
			drawStatsFalse();
		}
	}

	private void drawStatsFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase,
				(frustrumwidth / 2)
						- (RunnerAssets.saveMeBase.getRegionWidth() / 2),
				(frustrumheight / 2)
						- (RunnerAssets.saveMeBase.getRegionHeight() / 1.3f));
		// The text is centred by subtracting half its measured width from the horizontal middle.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?",
				(frustrumwidth / 2)
						- RunnerAssets.commonFont.getBounds(
								"Do You want to enable sound ?").width / 2,
				frustrumheight / 2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth / 2
				- RunnerAssets.soundOnButton.getRegionWidth() * 2,
				frustrumheight / 2 - RunnerAssets.soundOnButton.getRegionHeight()
						* 2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth / 2
				+ RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2);
		batch.end();

	}

	private void updateStatsFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// isKeyPressed stays true for every frame the key is held. A press only counts if the
			// shared timer has expired, and each accepted press pushes the timer 400 ms ahead.
			// Here, back means "enable sound".
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
		if (Gdx.input.justTouched()) {
			// Converts screen pixels (origin top-left, y downward) into the world coordinates the
			// rectangles use.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				// Both choices set the flag to true, so the prompt closes either way. "Off" relies
				// on the music having just been paused, because render only pauses music in the
				// prompt branch.
				musicStateMain = true;
			}
		}

	}

	private void drawStats() {
		camera.update();
		// clearing screen
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// rendring stats information
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.CommondialogBox,
				(frustrumwidth / 2)
						- (RunnerAssets.CommondialogBox.getRegionWidth() / 2),
				(frustrumheight / 2)
						- (RunnerAssets.CommondialogBox.getRegionHeight() / 2));
		RunnerAssets.commonFont.drawMultiLine(batch,
				"Lets Find Your\nPerformance",
				(frustrumwidth / 2)
						- (RunnerAssets.CommondialogBox.getRegionWidth() / 2)
						+ 50, (frustrumheight / 3)
						+ RunnerAssets.CommondialogBox.getRegionHeight() / 2);
		// Rows are spaced in multiples k of the statsFont height of "Game Stats" below the top: a
		// larger k is lower on screen. Each label is drawn at k, and its value at k-1 with a
		// leading newline, which pushes the number down to the line below its label. The coins row
		// uses k = 10 for both label and value.
		batch.draw(RunnerAssets.gameStats, frustrumwidth / 2, frustrumheight
				- (3.5f * RunnerAssets.titleFont
						.getBounds("Game Stats").height));
		batch.draw(RunnerAssets.totalDistanceCovered, frustrumwidth / 2 + 30,
				frustrumheight
						- (20 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));
		RunnerAssets.statsFont.drawMultiLine(batch,
				" \n" + missionPref.getTotalDistance(), frustrumwidth / 2 + 30,
				frustrumheight
						- (19 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));
		batch.draw(RunnerAssets.totalCoinsCollected, frustrumwidth / 2 + 30,
				frustrumheight
						- ((10 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height)));

		RunnerAssets.statsFont.drawMultiLine(batch, "\n"
				+ missionPref.getTotalCoin(), frustrumwidth / 2 + 30,
				frustrumheight
						- ((10 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height)));
		batch.draw(RunnerAssets.score1, frustrumwidth / 2 + 30, frustrumheight
				- (14 * RunnerAssets.statsFont.getBounds(
						"Game Stats").height));
		RunnerAssets.statsFont.drawMultiLine(batch,
				" \n" + pref.getFirstHighscore(), frustrumwidth / 2 + 30,
				frustrumheight
						- (13 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));

		batch.draw(RunnerAssets.longestRun, frustrumwidth / 2 + 30,
				frustrumheight
						- (17 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));

		RunnerAssets.statsFont.drawMultiLine(batch,
				"  \n" + missionPref.getLongestRun(), frustrumwidth / 2 + 30,
				frustrumheight
						- (16 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));

		batch.draw(RunnerAssets.totalGamePlayed, frustrumwidth / 2 + 30,
				frustrumheight
						- (23 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));
		RunnerAssets.statsFont.drawMultiLine(batch,
				"  \n" + missionPref.getGameCounter(), frustrumwidth / 2 + 30,
				frustrumheight
						- (22 * RunnerAssets.statsFont.getBounds(
								"Game Stats").height));
		
		// back and play buttons
		batch.draw(RunnerAssets.backButton,
				(frustrumwidth / 2)
						- (RunnerAssets.CommondialogBox.getRegionWidth() / 2)
						+ RunnerAssets.backButton.getRegionWidth() / 2,
				(frustrumheight / 2)
						- (RunnerAssets.CommondialogBox.getRegionHeight() / 2));

		batch.draw(RunnerAssets.playButton,
				(frustrumwidth / 2)
						- (RunnerAssets.CommondialogBox.getRegionWidth() / 2)
						+ RunnerAssets.playButton.getRegionWidth(),
				(frustrumheight / 2)
						- (RunnerAssets.CommondialogBox.getRegionHeight() / 2),
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);
		batch.end();
	}

	private void updateStats() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// The same 400 ms debounce, but it uses GameMenuScreen's static timer rather than
			// MainMenuScreen's.
			if (GameMenuScreen.time < System.currentTimeMillis()) {
				GameMenuScreen.time = System.currentTimeMillis() + 400;
				gameStatsObj.setScreen(new GameMenuScreen(gameStatsObj));
			}
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				// The analytics event is skipped when no resolver has been registered. The screen
				// switch happens either way.
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GameStates Play Btn Clicked");
				}
				gameStatsObj.setScreen(new RunnerThemeScreen(gameStatsObj, 0));
			} else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GameStates Back Btn Clicked");
				}
				gameStatsObj.setScreen(new GameMenuScreen(gameStatsObj));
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
		// hide runs inside setScreen, which is called from updateStats before drawStats uses the
		// batch in the same render call. Disposing immediately would break that draw, so the
		// disposal is deferred.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Clearing the flag makes the next rendered frame show the sound prompt.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// If the stored preference is off, the music stays paused and the prompt is drawn at once.
		// Otherwise the stats view is restored.
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawStatsFalse();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
	}

}
