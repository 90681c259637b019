/*
 * Draws a three-button panel over the dimmed menu background on a fixed 1024x512 camera, and turns
 * taps into screen changes or external actions. The constructor lays out the button rectangles
 * once. Each render either polls input and then draws, or, while the static flag is false, hands
 * the frame to a SoundPrompt until its update returns true. pause and resume read
 * MainMenuScreen.adViewBool to tell a trip to an outside page from a real leave, and hide passes
 * the batch to RunnerAssets.disposeNextFrame.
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
 * Feedback panel opened from the main menu's share bar: "I love it" opens the store page to rate,
 * "improvements" opens a feedback mail, "later" goes back. While musicStateMain is false it shows
 * the sound prompt instead.
 */
public class FeedBackScreen implements Screen {

	/**
	 * Static, so the state outlives this instance: once pause clears it, a FeedBackScreen made
	 * later also opens in prompt mode until the prompt or resume sets it back.
	 */
	public static boolean musicStateMain = true;
	/**
	 * World size of the camera; every position below is in these units, whatever the device's
	 * pixel size.
	 */
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameFeedBackObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle loveItRectangle = new Rectangle();
	Rectangle improvementRectangle = new Rectangle();
	Rectangle laterRectangle = new Rectangle();
	SoundPrompt soundPrompt;

	public FeedBackScreen(Game gameObj) {
		gameFeedBackObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// The three answers stand in a row 30 above the panel's bottom edge: improvements in the
		// middle, I love it to its left and later to its right, 20 apart.
		float buttonY = frustrumheight / 2 - RunnerAssets.feedbackScreen.getRegionHeight() / 2 + 30;
		// Centred with int division: a 200-wide region gets x = 512 - 100 = 412. loveIt and later
		// are placed from this x, so it must be set first.
		improvementRectangle.set(frustrumwidth / 2 - RunnerAssets.improvementButtonRegion.getRegionWidth() / 2, buttonY,
				RunnerAssets.improvementButtonRegion.getRegionWidth(), RunnerAssets.improvementButtonRegion.getRegionHeight());
		loveItRectangle.set(improvementRectangle.x - 20 - RunnerAssets.loveItButtonRegion.getRegionWidth(), buttonY,
				RunnerAssets.loveItButtonRegion.getRegionWidth(), RunnerAssets.loveItButtonRegion.getRegionHeight());
		laterRectangle.set(improvementRectangle.x + improvementRectangle.width + 20, buttonY,
				RunnerAssets.laterButton.getRegionWidth(), RunnerAssets.laterButton.getRegionHeight());

		soundPrompt = new SoundPrompt(camera, batch, missionPref, false);
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateFeedBack();
			drawFeedBack();
		} else {
			// Every prompt frame keeps the music paused and stores Music as false, so sound stays
			// off until the prompt's update returns true.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
		}
	}

	private void drawFeedBack() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Drawn back to front: background, dimming layer, panel, question, then the buttons at
		// their rectangles, so taps match what is seen.
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.feedbackScreen, frustrumwidth / 2 - RunnerAssets.feedbackScreen.getRegionWidth() / 2,
				frustrumheight / 2 - RunnerAssets.feedbackScreen.getRegionHeight() / 2);
		RunnerAssets.commonFont.draw(batch, "Do you like the game ?", frustrumwidth / 2 - RunnerAssets.commonFont.getBounds("Do you like the game ?").width / 2,
				frustrumheight / 2 + RunnerAssets.feedbackScreen.getRegionHeight() / 2 - 40);
		batch.draw(RunnerAssets.loveItButtonRegion, loveItRectangle.x, loveItRectangle.y);
		batch.draw(RunnerAssets.improvementButtonRegion, improvementRectangle.x, improvementRectangle.y);
		batch.draw(RunnerAssets.laterButton, laterRectangle.x, laterRectangle.y);
		batch.end();
	}

	private void updateFeedBack() {
		// isKeyPressed stays true while BACK is held. The shared MainMenuScreen.time lets it fire
		// only after that time passes, and it is moved 400 ms on before the switch.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameFeedBackObj.setScreen(new MainMenuScreen(gameFeedBackObj, false));
		}
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, y downward, into world units, y upward, so the
			// rectangles can be tested directly.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (loveItRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("FeedBack LoveIt Btn Clicked");
				// The store page puts the game in the background; the flag keeps pause() from
				// switching the music off.
				MainMenuScreen.adViewBool = true;
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.openUriRate();
			} else if (improvementRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("FeedBack Improvements Btn Clicked");
				MainMenuScreen.adViewBool = true;
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.sendFeedBack();
			} else if (laterRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("FeedBack Later Btn Clicked");
				gameFeedBackObj.setScreen(new MainMenuScreen(gameFeedBackObj, false));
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
		// setScreen calls hide on the screen it leaves, so the batch is handed off there.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Without the flag this is a real leave: music is paused and stored off, and the next
		// render shows the prompt.
		if (!MainMenuScreen.adViewBool) {
			musicStateMain = false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if (MainMenuScreen.adViewBool) {
			// Cleared on return so that a later real pause mutes again.
			MainMenuScreen.adViewBool = false;
		}
		// With music stored off the screen stays in prompt mode; otherwise rendering goes back to
		// the panel, though the music is not restarted here.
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
