/*
 * Draws a dialog with wrapped instructions on its left and two labelled icon rows on its right,
 * and turns taps on play and back into screen changes. The layout is fixed on a 1024x512 camera.
 * Button rectangles are set once in the constructor, and drawHelp places text and icons from the
 * dialog's top edge downward each frame. Unlike the feedback and menu screens, pause here ignores
 * adViewBool and always drops into the sound prompt.
 */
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
	/**
	 * drawMultiLine keeps the \n breaks, so the text shows as four lines.
	 */
	private String helpText = "Tap to jump, tap again in\nthe air to double jump.\nCollect coins and powers,\nkeep off traps and pitfalls.";
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameHelpObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle backRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	SoundPrompt soundPrompt;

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
		// The tap area is the play region scaled by 1/1.5, and drawHelp draws the image at this
		// size, so a 150x90 region becomes 100x60.
		playRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2 + RunnerAssets.playButton.getRegionWidth(),
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.playButton.getRegionWidth() / 1.5f, RunnerAssets.playButton.getRegionHeight() / 1.5f);

		soundPrompt = new SoundPrompt(camera, batch, missionPref, false);
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateHelp();
			drawHelp();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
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
		// The text starts 50 in from the dialog's left and top edges.
		RunnerAssets.commonFont.drawMultiLine(batch, helpText, dialogX + 50, dialogTop - 50);

		// Right half: the powers and, under them, the enemies, each a caption over a row of
		// 40x40 icons.
		float y = dialogTop - 50 - RunnerAssets.powers1.getRegionHeight();
		batch.draw(RunnerAssets.powers1, frustrumwidth / 2 + 30, y);
		// The 40-high icons sit 50 below the caption's bottom, so their top is 10 under it.
		drawIconRow(y - 50, RunnerAssets.magnetRegion, RunnerAssets.powerRegion, RunnerAssets.shieldIconRegion,
				RunnerAssets.tornadoIconRegion, RunnerAssets.coin2xIconRegion, RunnerAssets.coin3xIconRegion);
		// Stepping down 60 plus the enemies caption's height leaves that caption's top 10 under
		// the power icons' bottom.
		y -= 60 + RunnerAssets.enemies1.getRegionHeight();
		batch.draw(RunnerAssets.enemies1, frustrumwidth / 2 + 30, y);
		// Frame 0 of each animation serves as a still icon.
		drawIconRow(y - 50, RunnerAssets.trapAnimation.getKeyFrame(0), RunnerAssets.lukaAnimation.getKeyFrame(0),
				RunnerAssets.insectAnimation.getKeyFrame(0));

		batch.draw(RunnerAssets.backButton, backRectangle.x, backRectangle.y);
		batch.draw(RunnerAssets.playButton, playRectangle.x, playRectangle.y, playRectangle.width, playRectangle.height);
		batch.end();
	}

	/**
	 * Icon i goes at x = 542 + 45i and is 40 wide, leaving 5 between icons; six icons reach x =
	 * 807.
	 */
	private void drawIconRow(float y, TextureRegion... icons) {
		for (int i = 0; i < icons.length; i++)
			batch.draw(icons[i], frustrumwidth / 2 + 30 + i * 45, y, 40, 40);
	}

	private void updateHelp() {
		// BACK shares the main menu's time guard and pushes it 400 ms on.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameHelpObj.setScreen(new MainMenuScreen(gameHelpObj, false));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Play is tested before back, so it wins where the two rectangles overlap.
			if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Help Play Btn Clicked");
				gameHelpObj.setScreen(new RunnerThemeScreen(gameHelpObj, 0));
			} else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Help Back Btn Clicked");
				gameHelpObj.setScreen(new MainMenuScreen(gameHelpObj, false));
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
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Always a real leave here: the music is paused and stored off, and the next render shows
		// the prompt.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// Music stored off keeps the prompt up; otherwise the help dialog comes back.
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
