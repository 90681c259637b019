/*
 * Draws the shop's hub menu and routes taps to four buttons: two shop buttons near the middle, and
 * back and play in the upper area. The constructor works out the hit rectangles once from the
 * asset regions' sizes. drawShop places each texture at its rectangle's corner, so moving a
 * rectangle moves both the picture and its tap area. render alternates between updateShop with
 * drawShop and the shared SoundPrompt, depending on the static musicStateMain that pause clears.
 * SoundPrompt.clickSound plays the click and logs each button's tag.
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
 * Shop entry: buy coins opens BuyCoinScreen, power-ups opens PowerUpBuyScreen, plus back and play.
 * While musicStateMain is false it shows the sound prompt instead.
 */
public class ShopScreen implements Screen {

	/**
	 * Static and shared by every ShopScreen, so a pause carries over to the next one created.
	 */
	public static boolean musicStateMain = true;
	private String shopScreenTitle = "商店";
	/**
	 * All layout below uses this world size, with y pointing up and the origin at the bottom-left.
	 */
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game gameShopObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle buyCoinsRectangle = new Rectangle();
	Rectangle powerUpsRectangle = new Rectangle();
	Rectangle backButtonRectangle = new Rectangle();
	Rectangle playButtonRectangle = new Rectangle();
	SoundPrompt soundPrompt;

	public ShopScreen(Game gameObj) {
		gameShopObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// The two shop buttons sit left and right of the centre line, 40 below the middle; their
		// captions are drawn under them and are not part of the hit areas.
		buyCoinsRectangle.set(frustrumwidth / 2 - RunnerAssets.getCoinButton.getRegionWidth() - 40,
				frustrumheight / 2 - RunnerAssets.getCoinButton.getRegionHeight() / 2 - 40,
				RunnerAssets.getCoinButton.getRegionWidth(), RunnerAssets.getCoinButton.getRegionHeight());
		// This mirrors the buy-coins button across the centre line. With a 200-wide button this
		// one starts at x 552 and the other at 272, and their inner edges sit 40 either side of x
		// 512.
		powerUpsRectangle.set(frustrumwidth / 2 + 40,
				frustrumheight / 2 - RunnerAssets.PowerUpShowButton.getRegionHeight() / 2 - 40,
				RunnerAssets.PowerUpShowButton.getRegionWidth(), RunnerAssets.PowerUpShowButton.getRegionHeight());
		// Back and play stand where the buy screens put them.
		backButtonRectangle.set(frustrumwidth / 2 - RunnerAssets.detailBase.getRegionWidth() / 2 - RunnerAssets.backButton.getRegionWidth(),
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
		// The back button's right edge and play's left edge frame a detailBase-wide space centred
		// on x 512. Play's hit area is its region shrunk by 1.5, so 150x90 becomes 100x60, and
		// drawShop draws it at that same size.
		playButtonRectangle.set(frustrumwidth / 2 + RunnerAssets.detailBase.getRegionWidth() / 2,
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f, RunnerAssets.playButton.getRegionHeight() / 1.5f);

		soundPrompt = new SoundPrompt(camera, batch, missionPref, false);
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateShop();
			drawShop();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
		}
	}

	private void drawShop() {
		camera.update();
		// glClearColor is not set here, so the clear uses whatever colour was set last, such as
		// white from NewHighScoreScreen or black from SoundPrompt.draw.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.shopBG, 0, 0);
		// The bar is stretched to the full 1024 width and drawn 150 high. Its y comes from its own
		// region height, not from the drawn 150.
		batch.draw(RunnerAssets.shopBGTopBar, 0, frustrumheight - RunnerAssets.shopBGTopBar.getRegionHeight(), frustrumwidth, 150);
		batch.draw(RunnerAssets.nameBar, frustrumwidth / 2 - RunnerAssets.nameBar.getRegionWidth() / 2, frustrumheight - RunnerAssets.nameBar.getRegionHeight() * 1.5f);
		// Other screens leave their own scale on the shared font.
		RunnerAssets.characterFont.setScale(1.0f);
		RunnerAssets.characterFont.draw(batch, shopScreenTitle, frustrumwidth / 2 - RunnerAssets.characterFont.getBounds(shopScreenTitle).width / 2, frustrumheight - 50);
		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumwidth - RunnerAssets.displayAvailableCoinBar.getRegionWidth(),
				frustrumheight - RunnerAssets.displayAvailableCoinBar.getRegionHeight() * 2);
		// The coin total starts 60 right of the bar's left edge. Its y is 3.3 text heights below
		// the top, measured on a fixed eight-digit sample so the line does not shift as the total
		// changes length.
		RunnerAssets.scoreFont.draw(batch, missionPref.getTotalCoin() + "", frustrumwidth - RunnerAssets.displayAvailableCoinBar.getRegionWidth() + 60,
				frustrumheight - 3.3f * RunnerAssets.scoreFont.getBounds("10000000").height);

		batch.draw(RunnerAssets.getCoinButton, buyCoinsRectangle.x, buyCoinsRectangle.y);
		// Each caption is centred under its button. The x offset is half the width difference, and
		// the caption's top touches the button's bottom edge.
		batch.draw(RunnerAssets.buyCoinsTextRegion, buyCoinsRectangle.x + (buyCoinsRectangle.width - RunnerAssets.buyCoinsTextRegion.getRegionWidth()) / 2,
				buyCoinsRectangle.y - RunnerAssets.buyCoinsTextRegion.getRegionHeight());
		batch.draw(RunnerAssets.PowerUpShowButton, powerUpsRectangle.x, powerUpsRectangle.y);
		batch.draw(RunnerAssets.powerUpsTextRegion, powerUpsRectangle.x + (powerUpsRectangle.width - RunnerAssets.powerUpsTextRegion.getRegionWidth()) / 2,
				powerUpsRectangle.y - RunnerAssets.powerUpsTextRegion.getRegionHeight());

		batch.draw(RunnerAssets.backButton, backButtonRectangle.x, backButtonRectangle.y);
		batch.draw(RunnerAssets.playButton, playButtonRectangle.x, playButtonRectangle.y, playButtonRectangle.width, playButtonRectangle.height);
		batch.end();
	}

	private void updateShop() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			// This is the same shared 400 ms BACK guard the other menu screens use, so a held key
			// cannot bounce back at once.
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			gameShopObj.setScreen(new GameMenuScreen(gameShopObj));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The else-if chain hands each tap to the first rectangle that contains it, so one tap
			// changes the screen at most once.
			if (buyCoinsRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Shop BuyCoins Btn Clicked");
				gameShopObj.setScreen(new BuyCoinScreen(gameShopObj));
			} else if (powerUpsRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Shop PowerUps Btn Clicked");
				gameShopObj.setScreen(new PowerUpBuyScreen(gameShopObj));
			} else if (backButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Shop Back Btn Clicked");
				gameShopObj.setScreen(new GameMenuScreen(gameShopObj));
			} else if (playButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("Shop Play Btn Clicked");
				gameShopObj.setScreen(new RunnerThemeScreen(gameShopObj, 0));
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
		// updateShop can call setScreen, which runs hide, before drawShop uses this batch in the
		// same render call, so the batch has to outlive that call.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// After any pause the player has to answer the sound prompt again before the shop takes
		// input.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// With the setting on, the shop resumes normally. Otherwise one prompt frame is drawn now,
		// and render keeps showing the prompt while musicStateMain stays false.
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
