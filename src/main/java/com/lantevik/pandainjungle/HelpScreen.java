package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * How to play, opened from the main menu's setting bar: the controls, the powers to collect and
 * the enemies to avoid, with back and play. While musicStateMain is false it shows the sound
 * prompt instead.
 */
public class HelpScreen implements Screen {

	public static boolean musicStateMain = true;
	private String helpText = "Tap to jump, tap again in\nthe air to double jump.\nCollect coins and powers,\nkeep off traps and pitfalls.";
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameHelpObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle backRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	public HelpScreen(Game gameObj) {
		gameHelpObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// Back and play sit at the dialog's bottom-left corner, as on the stats screen.
		backRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2 + RunnerAssets.backButton.getRegionWidth() / 2,
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
		playRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2 + RunnerAssets.playButton.getRegionWidth(),
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.playButton.getRegionWidth() / 1.5f, RunnerAssets.playButton.getRegionHeight() / 1.5f);

		soundOnBtnRect.set(frustrumwidth / 2 - RunnerAssets.soundOnButton.getRegionWidth() * 2, frustrumheight / 2 - RunnerAssets.soundOnButton.getRegionHeight() * 2,
				RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight / 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2,
				RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateHelp();
			drawHelp();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateHelpFalse();
			drawHelpFalse();
		}
	}

	private void drawHelpFalse() {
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

	private void updateHelpFalse() {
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

	private void drawHelp() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		float dialogX = frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2;
		float dialogTop = frustrumheight / 2 + RunnerAssets.CommondialogBox.getRegionHeight() / 2;
		batch.draw(RunnerAssets.CommondialogBox, dialogX, dialogTop - RunnerAssets.CommondialogBox.getRegionHeight());
		RunnerAssets.commonFont.drawMultiLine(batch, helpText, dialogX + 50, dialogTop - 50);

		// Right half: the powers and, under them, the enemies, each a caption over a row of
		// 40x40 icons.
		float y = dialogTop - 50 - RunnerAssets.powers1.getRegionHeight();
		batch.draw(RunnerAssets.powers1, frustrumwidth / 2 + 30, y);
		drawIconRow(y - 50, RunnerAssets.magnetRegion, RunnerAssets.powerRegion, RunnerAssets.shieldIconRegion,
				RunnerAssets.tornadoIconRegion, RunnerAssets.coin2xIconRegion, RunnerAssets.coin3xIconRegion);
		y -= 60 + RunnerAssets.enemies1.getRegionHeight();
		batch.draw(RunnerAssets.enemies1, frustrumwidth / 2 + 30, y);
		drawIconRow(y - 50, RunnerAssets.trapAnimation.getKeyFrame(0), RunnerAssets.lukaAnimation.getKeyFrame(0),
				RunnerAssets.insectAnimation.getKeyFrame(0));

		batch.draw(RunnerAssets.backButton, backRectangle.x, backRectangle.y);
		batch.draw(RunnerAssets.playButton, playRectangle.x, playRectangle.y, playRectangle.width, playRectangle.height);
		batch.end();
	}

	private void drawIconRow(float y, TextureRegion... icons) {
		for (int i = 0; i < icons.length; i++)
			batch.draw(icons[i], frustrumwidth / 2 + 30 + i * 45, y, 40, 40);
	}

	private void updateHelp() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameHelpObj.setScreen(new MainMenuScreen(gameHelpObj, false));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				clickSound("Help Play Btn Clicked");
				gameHelpObj.setScreen(new RunnerThemeScreen(gameHelpObj, 0));
			} else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				clickSound("Help Back Btn Clicked");
				gameHelpObj.setScreen(new MainMenuScreen(gameHelpObj, false));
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
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawHelpFalse();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
	}
}
