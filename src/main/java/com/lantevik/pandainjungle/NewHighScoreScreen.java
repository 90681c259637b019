/*
 * Renders the new best score over the menu background each frame. It leaves for the next screen on
 * a tap anywhere inside the 1024x512 world or on a guarded BACK press, and which screen comes next
 * is fixed by the constructor's flag. render switches between this screen's own update and draw
 * pair and the shared SoundPrompt. pause clears musicStateMain and turns the stored music setting
 * off, and the prompt's answer in a later render sets the flag again. The camera and batch are
 * handed to the prompt, so both views draw in the same world units.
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
 * Shown after a run that beat the best score. A tap anywhere (or BACK) goes on to the theme screen
 * when the player chose play again, else to the main menu. The playing screen stores the score
 * itself; this screen only shows it. While musicStateMain is false it shows the sound prompt
 * instead.
 */
public class NewHighScoreScreen implements Screen {

	/**
	 * Static, so every instance of this screen shares it. A pause on one leaves the next one
	 * created starting in the prompt.
	 */
	public static boolean musicStateMain = true;
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameNewHighScoreObj;
	private int newHighScore;
	private boolean playAgainBool;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle screenRectangle = new Rectangle();
	SoundPrompt soundPrompt;

	public NewHighScoreScreen(Game gameObj, int score, boolean playAgain) {
		gameNewHighScoreObj = gameObj;
		newHighScore = score;
		playAgainBool = playAgain;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring the camera at (512, 256) puts the world origin at the bottom-left corner, so
		// unprojected touches fall in 0..1024 by 0..512.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// The hit area is the whole world, so any tap on screen counts.
		screenRectangle.set(0, 0, frustrumwidth, frustrumheight);
		soundPrompt = new SoundPrompt(camera, batch, missionPref, false);
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateNewHighScore();
			drawNewHighScore();
		} else {
			// These run on every prompt frame, keeping the music paused and the setting off until
			// the prompt returns true.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
		}
	}

	private void drawNewHighScore() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.newhighscore1, frustrumwidth / 2 - RunnerAssets.newhighscore1.getRegionWidth() / 2, frustrumheight / 2 + 40);
		// The score is centred by half its measured width; a 200-wide string starts at x 412.
		RunnerAssets.scoreFont.draw(batch, "" + newHighScore, frustrumwidth / 2 - RunnerAssets.scoreFont.getBounds("" + newHighScore).width / 2, frustrumheight / 2);
		RunnerAssets.commonFont.draw(batch, "Tap to continue", frustrumwidth / 2 - RunnerAssets.commonFont.getBounds("Tap to continue").width / 2, 100);
		batch.end();
	}

	private void updateNewHighScore() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			// MainMenuScreen.time is a deadline shared across screens. Moving it 400 ms ahead
			// stops one held BACK press from firing again on the screen that opens next.
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			goNext();
		}
		if (Gdx.input.justTouched()) {
			// This turns the screen-pixel touch, whose y runs downward, into world coordinates
			// before the hit test.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (screenRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (missionPref.getMusic())
					RunnerAssets.playSound(RunnerAssets.clicksound);
				goNext();
			}
		}
	}

	private void goNext() {
		if (Resolver.myActionResolver != null)
			Resolver.myActionResolver.flurry("NewHighScore Continue Clicked");
		// The main menu is opened as after any other finished run, with its interstitial.
		if (playAgainBool)
			gameNewHighScoreObj.setScreen(new RunnerThemeScreen(gameNewHighScoreObj, 0));
		else
			gameNewHighScoreObj.setScreen(new MainMenuScreen(gameNewHighScoreObj, true));
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		// hide runs inside setScreen, which updateNewHighScore calls, and drawNewHighScore still
		// uses this batch later in the same render call.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// After any pause the player has to answer the sound prompt again before this screen takes
		// input.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// With the setting on, the screen goes straight back to normal. Otherwise one prompt frame
		// is drawn now, and render keeps showing the prompt because musicStateMain stays false.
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
