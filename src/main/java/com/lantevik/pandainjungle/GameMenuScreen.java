/*
 * Lists five menu buttons in a column, plus a back button beside the detail panel, on a fixed
 * 1024x512 camera, and sends each tap to another screen or to the action resolver. The constructor
 * starts this class's own BACK timer and lays out the column through setButtonRectangle. render
 * then switches between menu handling and the sound prompt according to the static musicStateMain.
 * In pause and resume, adViewBool separates a trip to the browser from a real pause, and hide
 * passes the batch to RunnerAssets.disposeNextFrame.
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
 * Menu hub opened from the main menu's menu button: game stats, Google Play services, shop, themes
 * and more games. While musicStateMain is false it shows the sound prompt instead.
 */
public class GameMenuScreen implements Screen {

	/**
	 * Static and shared by every GameMenuScreen; pause clears it, and the prompt's update or
	 * resume sets it again.
	 */
	public static boolean musicStateMain = true;
	/**
	 * BACK guard of this screen. GameStatsScreen sets it before coming back here, so a held BACK
	 * does not fall through to the main menu.
	 */
	static long time;
	int frustrumwidth = 1024, frustrumheight = 512;
	private Game menuGameObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	MissionPrefrences missionPref = new MissionPrefrences();

	Rectangle statsRectangle = new Rectangle();
	Rectangle googleServiceRectangle = new Rectangle();
	Rectangle shopRectangle = new Rectangle();
	Rectangle themesRectangle = new Rectangle();
	Rectangle moreGamesRectangle = new Rectangle();
	Rectangle backButtonRectangle = new Rectangle();
	SoundPrompt soundPrompt;

	public GameMenuScreen(Game gameObj) {
		// Same 500 ms guard as the main menu, so a BACK still held from the previous screen does
		// not leave this one at once.
		time = System.currentTimeMillis() + 500;
		menuGameObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// The five buttons stand in one centred column under the title bar, one stats-button
		// height plus 10 apart; drawMenu draws each region at its rectangle's x and y.
		setButtonRectangle(statsRectangle, RunnerAssets.statsButton, 0);
		setButtonRectangle(googleServiceRectangle, RunnerAssets.googlePlayServicesButton, 1);
		setButtonRectangle(shopRectangle, RunnerAssets.shopButton, 2);
		setButtonRectangle(themesRectangle, RunnerAssets.themesButton, 3);
		setButtonRectangle(moreGamesRectangle, RunnerAssets.moreGameButton, 4);
		// The back button sits just left of the detail panel: its right edge is on the panel's
		// left edge and its bottom is level with the panel's bottom as drawMenu places it.
		backButtonRectangle.set(frustrumwidth / 2 - RunnerAssets.detailBase.getRegionWidth() / 2 - RunnerAssets.backButton.getRegionWidth(),
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());

		soundPrompt = new SoundPrompt(camera, batch, missionPref, true);
	}

	/**
	 * Row i's bottom is 512 - titleHeight - 20 - (i + 1) * (statsHeight + 10); with an 80-high
	 * title and 50-high buttons, row 0 is at 352 and row 4 at 112. Every row uses the stats
	 * button's height, so the pitch stays the same whatever each region's own height.
	 */
	private void setButtonRectangle(Rectangle rect, TextureRegion region, int i) {
		rect.set(frustrumwidth / 2 - region.getRegionWidth() / 2,
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - 20 - (i + 1) * (RunnerAssets.statsButton.getRegionHeight() + 10),
				region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateMenu();
			drawMenu();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			if (soundPrompt.update())
				musicStateMain = true;
			soundPrompt.draw();
		}
	}

	private void drawMenu() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth / 2 - RunnerAssets.titleBase.getRegionWidth() / 2, frustrumheight - RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth / 2 - RunnerAssets.detailBase.getRegionWidth() / 2,
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20);
		// The title is centred horizontally with the font's measured width.
		RunnerAssets.titleFont.draw(batch, "Menu", frustrumwidth / 2 - RunnerAssets.titleFont.getBounds("Menu").width / 2,
				frustrumheight - RunnerAssets.titleFont.getBounds("Menu").height + 10);
		batch.draw(RunnerAssets.statsButton, statsRectangle.x, statsRectangle.y);
		batch.draw(RunnerAssets.googlePlayServicesButton, googleServiceRectangle.x, googleServiceRectangle.y);
		batch.draw(RunnerAssets.shopButton, shopRectangle.x, shopRectangle.y);
		batch.draw(RunnerAssets.themesButton, themesRectangle.x, themesRectangle.y);
		batch.draw(RunnerAssets.moreGameButton, moreGamesRectangle.x, moreGamesRectangle.y);
		// Every button is drawn at its rectangle's corner, so moving a rectangle moves both the
		// image and its tap area.
		batch.draw(RunnerAssets.backButton, backButtonRectangle.x, backButtonRectangle.y);
		batch.end();
	}

	private void updateMenu() {
		// Guarded by this class's time rather than MainMenuScreen.time, which the other screens
		// use; it is pushed 400 ms on before the switch.
		if (Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis()) {
			time = System.currentTimeMillis() + 400;
			menuGameObj.setScreen(new MainMenuScreen(menuGameObj, false));
		}
		if (Gdx.input.justTouched()) {
			// Screen pixels are turned into world units before the rectangles are tested.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The else-if chain lets one tap act on at most one button, tested from the top row
			// down.
			if (statsRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu Stats Btn Clicked");
				menuGameObj.setScreen(new GameStatsScreen(menuGameObj));
			} else if (googleServiceRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu GoogleService Btn Clicked");
				menuGameObj.setScreen(new GooglePlayServiceScreen(menuGameObj));
			} else if (shopRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu Shop Btn Clicked");
				menuGameObj.setScreen(new ShopScreen(menuGameObj));
			} else if (themesRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu Themes Btn Clicked");
				// Themes opens the theme screen at starting position 0, the same value the help
				// screen's play button passes.
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj, 0));
			} else if (moreGamesRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu MoreGames Btn Clicked");
				// The browser puts the game in the background; the flag keeps pause() from
				// switching the music off.
				MainMenuScreen.adViewBool = true;
				// Without a resolver the tap only plays the click and sets the flag.
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.openUri();
			} else if (backButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				soundPrompt.clickSound("GameMenu Back Btn Clicked");
				menuGameObj.setScreen(new MainMenuScreen(menuGameObj, false));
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
		// Called by setScreen when leaving, so each switch hands this screen's batch off.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// The flag set by more games keeps the browser trip from muting the music and raising the
		// prompt.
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
		// Music stored off keeps the prompt up; otherwise the menu comes back, though the music is
		// not restarted here.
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
