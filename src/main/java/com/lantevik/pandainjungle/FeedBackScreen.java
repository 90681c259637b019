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

	public static boolean musicStateMain = true;
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameFeedBackObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle loveItRectangle = new Rectangle();
	Rectangle improvementRectangle = new Rectangle();
	Rectangle laterRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	public FeedBackScreen(Game gameObj) {
		gameFeedBackObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// The three answers stand in a row 30 above the panel's bottom edge: improvements in the
		// middle, I love it to its left and later to its right, 20 apart.
		float buttonY = frustrumheight / 2 - RunnerAssets.feedbackScreen.getRegionHeight() / 2 + 30;
		improvementRectangle.set(frustrumwidth / 2 - RunnerAssets.improvementButtonRegion.getRegionWidth() / 2, buttonY,
				RunnerAssets.improvementButtonRegion.getRegionWidth(), RunnerAssets.improvementButtonRegion.getRegionHeight());
		loveItRectangle.set(improvementRectangle.x - 20 - RunnerAssets.loveItButtonRegion.getRegionWidth(), buttonY,
				RunnerAssets.loveItButtonRegion.getRegionWidth(), RunnerAssets.loveItButtonRegion.getRegionHeight());
		laterRectangle.set(improvementRectangle.x + improvementRectangle.width + 20, buttonY,
				RunnerAssets.laterButton.getRegionWidth(), RunnerAssets.laterButton.getRegionHeight());

		soundOnBtnRect.set(frustrumwidth / 2 - RunnerAssets.soundOnButton.getRegionWidth() * 2, frustrumheight / 2 - RunnerAssets.soundOnButton.getRegionHeight() * 2,
				RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight / 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2,
				RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateFeedBack();
			drawFeedBack();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateFeedBackFalse();
			drawFeedBackFalse();
		}
	}

	private void drawFeedBackFalse() {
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

	private void updateFeedBackFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			musicStateMain = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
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

	private void drawFeedBack() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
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
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameFeedBackObj.setScreen(new MainMenuScreen(gameFeedBackObj, false));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (loveItRectangle.contains(touchPoint.x, touchPoint.y)) {
				clickSound("FeedBack LoveIt Btn Clicked");
				// The store page puts the game in the background; the flag keeps pause() from
				// switching the music off.
				MainMenuScreen.adViewBool = true;
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.openUriRate();
			} else if (improvementRectangle.contains(touchPoint.x, touchPoint.y)) {
				clickSound("FeedBack Improvements Btn Clicked");
				MainMenuScreen.adViewBool = true;
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.sendFeedBack();
			} else if (laterRectangle.contains(touchPoint.x, touchPoint.y)) {
				clickSound("FeedBack Later Btn Clicked");
				gameFeedBackObj.setScreen(new MainMenuScreen(gameFeedBackObj, false));
			}
		}
	}

	private void clickSound(String tag) {
		if (missionPref.getMusic())
			RunnerAssets.playSound(RunnerAssets.clicksound);
		if (Resolver.myActionResolver != null)
			Resolver.myActionResolver.flurry(tag);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		if (!MainMenuScreen.adViewBool) {
			musicStateMain = false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if (MainMenuScreen.adViewBool) {
			MainMenuScreen.adViewBool = false;
		}
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawFeedBackFalse();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
	}
}
