/*
 * Draws a dialog with a title and three numbered scores over the dimmed menu background, and turns
 * taps on play and back into screen changes. Scores are read from PrefrenceHighscore on every
 * draw, and the button rectangles are fixed in the constructor. The play button passes the
 * starting position given at construction to RunnerThemeScreen. As on the help screen, pause
 * always switches to the sound prompt, and hide passes the batch to RunnerAssets.disposeNextFrame.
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

/**
 * The three best scores stored by PrefrenceHighscore, with back and play. While musicStateMain is
 * false it shows the sound prompt instead.
 */
public class Highscorescreen implements Screen {

	/**
	 * Static, so every instance shares it; pause clears it, and the prompt's update or resume sets
	 * it again.
	 */
	public static boolean musicStateMain = true;
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameHighscoreObj;
	/**
	 * Handed on to the theme screen by the play button, as RunnerThemeScreen takes it.
	 */
	private int startingPos;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();
	PrefrenceHighscore pref = new PrefrenceHighscore();

	Rectangle backRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	SoundPrompt soundPrompt;

	public Highscorescreen(Game gameObj, int screenStartingPos) {
		gameHighscoreObj = gameObj;
		startingPos = screenStartingPos;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// Back and play sit at the dialog's bottom-left corner, as on the stats screen.
		backRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2 + RunnerAssets.backButton.getRegionWidth() / 2,
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
		// The play tap area is the region scaled by 1/1.5, the size at which drawHighscore draws
		// it.
		playRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2 + RunnerAssets.playButton.getRegionWidth(),
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.playButton.getRegionWidth() / 1.5f, RunnerAssets.playButton.getRegionHeight() / 1.5f);

		soundPrompt = new SoundPrompt(camera, batch, missionPref, false);
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateHighscore();
			drawHighscore();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
		}
	}

	private void drawHighscore() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.CommondialogBox, frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2,
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2);
		// Top edge of the dialog; the title and the score rows are placed downward from it.
		float top = frustrumheight / 2 + RunnerAssets.CommondialogBox.getRegionHeight() / 2;
		RunnerAssets.titleFont.draw(batch, "High Scores", frustrumwidth / 2 - RunnerAssets.titleFont.getBounds("High Scores").width / 2, top - 30);
		// One row per stored score, best first, 50 apart.
		int[] scores = { pref.getFirstHighscore(), pref.getSecondHighscore(), pref.getThirdHighscore() };
		for (int i = 0; i < scores.length; i++) {
			// Row i is drawn at top - 110 - 50i, so the third row is at top - 210; every row
			// starts 80 left of centre, as in "2.   1500".
			RunnerAssets.scoreFont.draw(batch, (i + 1) + ".   " + scores[i], frustrumwidth / 2 - 80, top - 110 - i * 50);
		}
		batch.draw(RunnerAssets.backButton, backRectangle.x, backRectangle.y);
		batch.draw(RunnerAssets.playButton, playRectangle.x, playRectangle.y, playRectangle.width, playRectangle.height);
		batch.end();
	}

	private void updateHighscore() {
		// BACK shares the main menu's time guard and pushes it 400 ms on before leaving.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameHighscoreObj.setScreen(new MainMenuScreen(gameHighscoreObj, false));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Play is tested before back, so it takes the tap where the rectangles overlap.
			if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Highscore Play Btn Clicked");
				gameHighscoreObj.setScreen(new RunnerThemeScreen(gameHighscoreObj, startingPos));
			} else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Highscore Back Btn Clicked");
				gameHighscoreObj.setScreen(new MainMenuScreen(gameHighscoreObj, false));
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
		// setScreen calls hide when leaving, which hands this screen's batch off.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Unlike the feedback and menu screens there is no adViewBool check: any pause pauses the
		// music, stores it off and brings up the prompt.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// Music stored off keeps the prompt up; otherwise the scores come back.
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			soundPrompt.draw();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
	}
}
