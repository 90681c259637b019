package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The "Do You want to enable sound ?" prompt the menu screens show while their musicStateMain is
 * false, drawn with the screen's camera and batch over the 1024x512 world, and the screens' click
 * sound.
 */
class SoundPrompt {

	int frustrumwidth = 1024, frustrumheight = 512;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint = new Vector3();
	private MissionPrefrences missionPref;
	/**
	 * True for GameMenuScreen, whose BACK guard is its own time rather than MainMenuScreen.time.
	 */
	private boolean gameMenuGuard;

	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	SoundPrompt(OrthographicCamera camera, SpriteBatch batch, MissionPrefrences missionPref, boolean gameMenuGuard) {
		this.camera = camera;
		this.batch = batch;
		this.missionPref = missionPref;
		this.gameMenuGuard = gameMenuGuard;
		soundOnBtnRect.set(frustrumwidth / 2 - RunnerAssets.soundOnButton.getRegionWidth() * 2, frustrumheight / 2 - RunnerAssets.soundOnButton.getRegionHeight() * 2,
				RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight / 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2,
				RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());
	}

	void draw() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth / 2 - RunnerAssets.saveMeBase.getRegionWidth() / 2, frustrumheight / 2 - RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", frustrumwidth / 2 - RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width / 2, frustrumheight / 2);
		batch.draw(RunnerAssets.soundOnButton, soundOnBtnRect.x, soundOnBtnRect.y);
		batch.draw(RunnerAssets.soundOffButton, soundOffBtnRect.x, soundOffBtnRect.y);
		batch.end();
	}

	/**
	 * BACK (once the 400 ms guard has run out) switches the music on, as do the sound-on button;
	 * the sound-off button keeps it off. Returns true when the player answered, so the caller sets
	 * its musicStateMain back to true.
	 */
	boolean update() {
		boolean answered = false;
		if (Gdx.input.isKeyPressed(Keys.BACK) && backGuardPassed()) {
			answered = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				answered = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				answered = true;
			}
		}
		return answered;
	}

	private boolean backGuardPassed() {
		if (gameMenuGuard) {
			if (GameMenuScreen.time >= System.currentTimeMillis())
				return false;
			GameMenuScreen.time = System.currentTimeMillis() + 400;
		} else {
			if (MainMenuScreen.time >= System.currentTimeMillis())
				return false;
			MainMenuScreen.time = System.currentTimeMillis() + 400;
		}
		return true;
	}

	void clickSound(String tag) {
		if (missionPref.getMusic())
			RunnerAssets.playSound(RunnerAssets.clicksound);
		if (Resolver.myActionResolver != null)
			Resolver.myActionResolver.flurry(tag);
	}
}
