/*
 * Shows a scrollable list of five purchase rows over a shop background and handles touches on
 * those rows, on the back and play buttons, and on a sound prompt. render chooses a mode each
 * frame from the static musicStateMain flag: list mode updates hit rectangles and handles input
 * before drawing, while prompt mode pauses music and asks whether to enable sound. Vertical pans
 * change listY, which both setBuyButtonRectangle and the drawing methods subtract, so rows and
 * their tap areas move together. Coins, gems and the music preference persist through
 * MissionPrefrences, MainMenuScreen.time debounces the back key, and MainMenuScreen.adViewBool is
 * set before an in-app purchase request so that pause leaves music alone.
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
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Serves as both the screen and its own gesture listener. Only pan is acted on; taps are read by
 * polling Gdx.input inside the update methods.
 */
public class BuyCoinScreen implements Screen, GestureDetector.GestureListener {

	private Game gameBuyCoinObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private String buyCoinScreenTitle = "购买金币";
	/**
	 * World size of 1024 by 512. The camera is centred on it, so world coordinates run from 0,0 at
	 * bottom-left up to these values.
	 */
	float frustrumwidth = 1024;
	float frustrumheight = 512;

	/**
	 * Row count for drawListView. drawCoinSlider handles indices 0 to 4, which matches the five
	 * rectangles below.
	 */
	float NumberOfData = 5;
	private Vector3 touchPoint;
	Rectangle soundOnBtnRect=new Rectangle();
	Rectangle soundOffBtnRect=new Rectangle();
	Rectangle buyCoinRectangle1 = new Rectangle();
	Rectangle buyCoinRectangle2 = new Rectangle();
	Rectangle buyCoinRectangle3 = new Rectangle();
	Rectangle buyCoinRectangle4 = new Rectangle();
	Rectangle buyCoinRectangle5 = new Rectangle();

	/**
	 * listY is the scroll offset, subtracted from every row's y, so a positive value moves rows
	 * down the screen.
	 */
	float listX;
	float listY;

	Rectangle backButtonRectangle = new Rectangle();
	Rectangle playButtonRectangle = new Rectangle();

	MissionPrefrences missionPref;
	/**
	 * Coin price of the fifth row. It is shown in that row's label and also compared with total
	 * coins before 5 save-me gems are granted.
	 */
	int gemCost = 2500;
	/**
	 * Static, so its value outlives this instance. When false, render shows the sound prompt
	 * instead of the list; pause sets it false.
	 */
	public static boolean musicStateMain = true;

	/**
	 * The gesture detector is installed here rather than in show, so constructing the screen takes
	 * over input at once. Every rectangle is sized from RunnerAssets regions, so assets must be
	 * loaded before construction.
	 */
	public BuyCoinScreen(Game gameShopObj) {
		gameBuyCoinObj = gameShopObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		missionPref = new MissionPrefrences();
		GestureDetector inputProcessor = new GestureDetector(this);
		Gdx.input.setInputProcessor(inputProcessor);
		setBuyButtonRectangle();

		// Same position as the backButton draw in drawBuyCoin, just left of a centred detailBase;
		// change both together.
		backButtonRectangle.set(frustrumwidth / 2
				- RunnerAssets.detailBase.getRegionWidth() / 2
				- RunnerAssets.backButton.getRegionWidth(), frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());

		// The play button is shrunk to two thirds (divided by 1.5) both here and where it is
		// drawn.
		playButtonRectangle.set(frustrumwidth / 2
				+ RunnerAssets.detailBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);


		// Mirrors the draw positions in drawBuyCoinFalse. The on button sits two of its widths
		// left of centre, the off button one width right, and both sit two heights below centre.
		soundOnBtnRect.set(frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2, RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2, RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());

		listY = 0;
	}

	/**
	 * Places each row's buy button at the right edge of its BuyCoinbase, at y = 256 - baseHeight/2
	 * - listY - baseHeight*i. With base height 100 and listY 0, row 2 gets 256 - 50 - 200 = 6. The
	 * image in drawListView is drawn 5 units left and 10 up from these rectangles.
	 */
	private void setBuyButtonRectangle() {
		buyCoinRectangle1.set(frustrumwidth / 2
				+ RunnerAssets.BuyCoinbase.getRegionWidth() / 2
				- RunnerAssets.buyButtonBase.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY
				- RunnerAssets.BuyCoinbase.getRegionHeight()*0,
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());

		buyCoinRectangle2.set(frustrumwidth / 2
				+ RunnerAssets.BuyCoinbase.getRegionWidth() / 2
				- RunnerAssets.buyButtonBase.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY
				- RunnerAssets.BuyCoinbase.getRegionHeight()*1,
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());

		buyCoinRectangle3.set(frustrumwidth / 2
				+ RunnerAssets.BuyCoinbase.getRegionWidth() / 2
				- RunnerAssets.buyButtonBase.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY
				- RunnerAssets.BuyCoinbase.getRegionHeight()*2,
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());

		buyCoinRectangle4.set(frustrumwidth / 2
				+ RunnerAssets.BuyCoinbase.getRegionWidth() / 2
				- RunnerAssets.buyButtonBase.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY
				- RunnerAssets.BuyCoinbase.getRegionHeight()*3,
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
		
		buyCoinRectangle5.set(frustrumwidth / 2
				+ RunnerAssets.BuyCoinbase.getRegionWidth() / 2
				- RunnerAssets.buyButtonBase.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY
				- RunnerAssets.BuyCoinbase.getRegionHeight()*4,
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
	}

	@Override
	public void render(float delta) {
		// Checked every frame. In prompt mode each frame pauses music and stores music off until a
		// button or the back key sets musicStateMain true again.
		if (musicStateMain) {
			updateBuyCoin();
			drawBuyCoin();
		}
		else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateBuyCoinFalse();
			drawBuyCoinFalse();
		}
	}

	/**
	 * Sets black before clearing. Also called directly from resume, outside render.
	 */
	private void drawBuyCoinFalse() {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase,
				frustrumwidth / 2 - RunnerAssets.saveMeBase.getRegionWidth()/2,
				frustrumheight / 2
						- RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);

		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width / 2, frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);
		batch.end();
	}

	private void updateBuyCoinFalse() {
		// The back key closes the prompt with music on. Pushing the shared MainMenuScreen.time 400
		// ms ahead stops a held key from firing again in the next frames, here or on another
		// screen that checks the same time.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			musicStateMain = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, with y pointing down, into camera world coordinates
			// so they can be compared with the rectangles.
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			}else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}
		}
	}

	/**
	 * Draw order matters. Background comes first, then the list, then the top bar over it so rows
	 * scrolled upward slide beneath it, then the title, coin counter and buttons on top.
	 */
	private void drawBuyCoin() {
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.shopBG, 0, 0,
				RunnerAssets.shopBG.getRegionWidth(),
				RunnerAssets.shopBG.getRegionHeight());

		drawListView();

		// Stretched to full world width at a fixed height of 150.
		batch.draw(RunnerAssets.shopBGTopBar, 0, frustrumheight
				- RunnerAssets.shopBGTopBar.getRegionHeight(), frustrumwidth, 150);

		batch.draw(RunnerAssets.nameBar, frustrumwidth / 2
				- RunnerAssets.nameBar.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.nameBar.getRegionHeight() * 1.5f);
		// Reset to 1 because the row labels drawn just before leave the shared characterFont at
		// scale 0.6.
		RunnerAssets.characterFont.setScale(1.0f);
		RunnerAssets.characterFont.draw(batch, buyCoinScreenTitle, frustrumwidth/2-RunnerAssets.characterFont.getBounds(buyCoinScreenTitle).width / 2, frustrumheight-50);
		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumwidth
				- RunnerAssets.displayAvailableCoinBar.getRegionWidth(),
				frustrumheight
						- RunnerAssets.displayAvailableCoinBar
								.getRegionHeight() * 2);

		// Vertical position is 3.3 times the height of the sample string "10000000" below the top
		// edge.
		RunnerAssets.scoreFont.draw(batch, missionPref.getTotalCoin() + "",
				frustrumwidth
						- RunnerAssets.displayAvailableCoinBar.getRegionWidth()
						+ 60,
				frustrumheight - 3.3f
						* RunnerAssets.scoreFont.getBounds("10000000").height);

		batch.draw(RunnerAssets.backButton, frustrumwidth / 2
				- RunnerAssets.detailBase.getRegionWidth() / 2
				- RunnerAssets.backButton.getRegionWidth(), frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20);

		batch.draw(RunnerAssets.playButton, frustrumwidth / 2
				+ RunnerAssets.detailBase.getRegionWidth() / 2, frustrumheight
				- RunnerAssets.titleBase.getRegionHeight()
				- RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);

		batch.end();
	}

	private void drawListView() {
		// Each row is stacked one base height lower than the previous one, all shifted by listY.
		for (int i = 0; i < NumberOfData; i++) {
			batch.draw(RunnerAssets.BuyCoinbase,
					frustrumwidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2,
					frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2
							- listY
							- (RunnerAssets.BuyCoinbase.getRegionHeight() * i));

			batch.draw(
					RunnerAssets.buyButtonBase,
					frustrumwidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth()/ 2
							- RunnerAssets.buyButtonBase.getRegionWidth() - 5,
					frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2
							- listY
									- (RunnerAssets.BuyCoinbase.getRegionHeight() * i) + 10);

			drawCoinSlider(i);

		}
	}

	/**
	 * Maps a row index to its icon and label. Rows 0 to 3 are coin bags with amount and cost; row
	 * 4 is the gem row priced from gemCost. Other indices draw only the base and button.
	 */
	private void drawCoinSlider(int j) {
		switch (j) {
		case 0:
			drawCoinBagIcon(RunnerAssets.coinBag1, j, "2000", 5);
			break;
		case 1:
			drawCoinBagIcon(RunnerAssets.coinBag2, j, "7500", 10);
			break;
		case 2:
			drawCoinBagIcon(RunnerAssets.coinBag3, j, "15000", 15);
			break;
		case 3:
			drawCoinBagIcon(RunnerAssets.coinBag4, j, "50000", 20);
			break;
		case 4:
			drawSaveMeIcon(RunnerAssets.saveMeBuyIcon, j, gemCost + "", 5);
			break;
		default:
			break;
		}
	}

	/**
	 * Label shows the coin price and then the gem count, 55 units above the row offset against 40
	 * for coin rows. -(h*j - 12) raises the icon 12 units within the row.
	 */
	private void drawSaveMeIcon(TextureRegion currentCoinBagIcon, int j,
			String currentCoinValue, int currentNumberofGem) {
		String s = currentCoinValue + "金币购买" + currentNumberofGem + "宝物";
		RunnerAssets.characterFont.setScale(0.6f);
		RunnerAssets.characterFont.draw(
				batch,
				s,
				frustrumwidth / 2
						- RunnerAssets.powerSetterBlank.getRegionWidth()
						/ 1.5f,
				frustrumheight
						/ 2
						- RunnerAssets.powerSetterBlank.getRegionHeight()
						/ 2
						- listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * j)
						+ 55);
		batch.draw(currentCoinBagIcon,
				(frustrumwidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2)
						+ 10, frustrumheight / 2
						- RunnerAssets.BuyCoinbase.getRegionHeight() / 2
						- listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * j - 12),
				currentCoinBagIcon.getRegionWidth(),
				currentCoinBagIcon.getRegionHeight());
	}

	/**
	 * Same layout as drawSaveMeIcon, but the label puts the money cost first and the coin amount
	 * after it.
	 */
	private void drawCoinBagIcon(TextureRegion currentCoinBagIcon, int j,
			String currentCoinBag, int currentCost) {
		RunnerAssets.characterFont.setScale(0.6f);
		String s=currentCost+"元购买"+currentCoinBag+"金币";
		RunnerAssets.characterFont.draw(
				batch,
				s,
				frustrumwidth / 2
						- RunnerAssets.powerSetterBlank.getRegionWidth()
						/ 1.5f,
				frustrumheight
						/ 2
						- RunnerAssets.powerSetterBlank.getRegionHeight()
						/ 2
						- listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * j)
						+ 40);
		batch.draw(currentCoinBagIcon,
				(frustrumwidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2)
						+ 10, frustrumheight / 2
						- RunnerAssets.BuyCoinbase.getRegionHeight() / 2
						- listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * j - 12),
				currentCoinBagIcon.getRegionWidth(),
				currentCoinBagIcon.getRegionHeight());
	}

	/**
	 * The back key does not return early, so a touch in the same frame is still handled after the
	 * new ShopScreen is set.
	 */
	private void updateBuyCoin() {
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;

			gameBuyCoinObj.setScreen(new ShopScreen(gameBuyCoinObj));
		}
		// Recomputed every frame before hit testing so the rectangles follow listY after pans.
		setBuyButtonRectangle();
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// The first matching rectangle wins. Rows 1 to 4 set adViewBool and request products 2
			// to 5 only when a resolver is registered; otherwise only the click sound plays.
			if (buyCoinRectangle1.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool=true;
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showInapp(2, "stack_of_coins");
				}
			} else if (buyCoinRectangle2.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool=true;
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showInapp(3, "bucket_of_coins");
				}
			} else if (buyCoinRectangle3.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool=true;
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showInapp(4, "pile_of_coins");
				}
			} else if (buyCoinRectangle4.contains(touchPoint.x, touchPoint.y)) {
				MainMenuScreen.adViewBool=true;
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showInapp(5, "basket_of_coins");
				}
			}else if (buyCoinRectangle5.contains(touchPoint.x, touchPoint.y)) {
				// Row 5 spends coins locally, so adViewBool is left untouched. With fewer than
				// gemCost coins, only the sound and the event happen.
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Buy Gem Button Clicked");
				// Example: 3000 coins become 500 and gems rise by 5, then the screen changes.
				if (missionPref.getTotalCoin() >= gemCost) {
					missionPref.setTotalCoins(missionPref.getTotalCoin()
							- gemCost);
					missionPref.setSaveMeGem(missionPref.getSaveMeGem() + 5);
					// Reached from the shop before any run, there is no run to go back to.
					gameBuyCoinObj.setScreen(RunnerThemeScreen.runnerPlayingScreen != null
							? RunnerThemeScreen.runnerPlayingScreen : new ShopScreen(gameBuyCoinObj));
				}
			} 
			else if (backButtonRectangle.contains(touchPoint.x,
					touchPoint.y)) {
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen Back Btn Clicked");
				gameBuyCoinObj.setScreen(new ShopScreen(gameBuyCoinObj));
			} else if (playButtonRectangle.contains(touchPoint.x,touchPoint.y)) {
				if(missionPref.getMusic()){
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen play Btn Clicked");
				gameBuyCoinObj.setScreen(new RunnerThemeScreen(gameBuyCoinObj, 0));
			}
		}
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	// Scrolls the coin list vertically, ignoring large jumps and staying within bounds.
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// A deltaY above 100 is ignored as a jump. Downward scrolling runs only while listY <
		// 0.4*512 = 204.8, and upward only while listY > -512. One pan step can pass either limit
		// by its own delta.
		if (deltaY > 100)
			return false;
		else {
			if (frustrumheight * 0.4f > listY && deltaY > 0)
				listY += deltaY;
			else if (-frustrumheight * 1.0f < listY && deltaY < 0)
				listY += deltaY;
		}
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}


	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Hands the batch to RunnerAssets.disposeNextFrame instead of disposing it here.
		// setScreen, which calls hide, runs inside updateBuyCoin, and drawBuyCoin still uses the
		// batch right after in the same render call.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// While adViewBool is set, pausing keeps the music state. Otherwise the screen switches to
		// prompt mode and stores music off.
		if(!MainMenuScreen.adViewBool){
			musicStateMain=false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		// Clears adViewBool once the app is back. If the stored preference is off, the prompt is
		// drawn at once; otherwise list mode is restored.
		if (MainMenuScreen.adViewBool) {
			MainMenuScreen.adViewBool = false;
		}
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawBuyCoinFalse();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {

	}

}
