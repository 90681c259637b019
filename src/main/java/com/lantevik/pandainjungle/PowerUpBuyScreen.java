/*
 * Shows a scrollable list of six power-ups that can be bought with coins. When the shared music
 * flag is off, it shows a sound on/off prompt instead. Each render call runs an update step (back
 * key, tap hit-tests, screen switches) and then a draw step. Scrolling works through the gesture
 * listener's pan callback, which changes listY; both drawing and setBuyRectangle subtract listY
 * from every row's y. Purchases go through PowerPurchase. Coin totals, slider counts, the music
 * setting and the dialog-response flag are kept in MissionPrefrences.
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

public class PowerUpBuyScreen implements Screen, GestureDetector.GestureListener{

	private String powerUpTitle = "购买道具";
	/**
	 * Static, so shared by every instance; passed with defaultRequiredCoin into the PowerPurchase
	 * built in the constructor.
	 */
	public static int maxSliderCount = 5;
	public static int defaultRequiredCoin = 100;
	/**
	 * Static render switch: true shows the shop, false shows the sound prompt; pause clears it and
	 * the prompt's choices set it back to true.
	 */
	public static boolean musicStateMain = true;
	/**
	 * World size in camera units; the camera is centred on it, so (0,0) is the bottom-left and
	 * every position below uses these units.
	 */
	float frustrumWidth = 1024, frustrumHeight = 512;
	private Game game;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	PowerPurchase powerPurchase;
	MissionPrefrences missionPref;
	
	// Number of items in the scrolling list
	float NumberofData = 6;
	

	//Rectangle
	Rectangle powerBuyRectangle1 = new Rectangle();
	Rectangle powerBuyRectangle2 = new Rectangle();
	Rectangle powerBuyRectangle3 = new Rectangle();
	Rectangle powerBuyRectangle4 = new Rectangle();
	Rectangle powerBuyRectangle5 = new Rectangle();
	Rectangle powerBuyRectangle6 = new Rectangle();
	/**
	 * listY is the list's scroll offset, subtracted from each row's y, so a positive value moves
	 * all rows down by that amount.
	 */
	float listY, listX;
	Rectangle backButtonRectangle = new Rectangle();
	Rectangle playButtonRectangle = new Rectangle();
	/**
	 * Seconds of use time added per purchase; it is both shown in each row's text and passed on to
	 * powerBuy.
	 */
	private int timeToIncrease = 2;
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	public PowerUpBuyScreen(Game game) {
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		camera.update();
		batch = new SpriteBatch();
		touchPoint = new Vector3();
		powerPurchase = new PowerPurchase(maxSliderCount, defaultRequiredCoin);
		missionPref = new MissionPrefrences();
		// Hit box for the back button, placed just left of the detailBase-wide centre column; it
		// uses the same coordinates drawBuy uses to draw the button.
		backButtonRectangle.set(frustrumWidth / 2- RunnerAssets.detailBase.getRegionWidth() / 2 - RunnerAssets.backButton.getRegionWidth(),
				frustrumHeight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());
		
		// The play hit box is scaled by 1/1.5, matching the scaled size drawBuy draws the play
		// button at.
		playButtonRectangle.set(frustrumWidth / 2 + RunnerAssets.detailBase.getRegionWidth() / 2,
				frustrumHeight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);
		
		// The two sound hit boxes use exactly the positions drawBuyFalse draws the buttons at, so
		// they must be changed together.
		soundOnBtnRect.set(frustrumWidth / 2 - RunnerAssets.soundOnButton.getRegionWidth() * 2,
		frustrumHeight / 2 - RunnerAssets.soundOnButton.getRegionHeight() * 2,
		RunnerAssets.soundOnButton.getRegionWidth(),
		RunnerAssets.soundOnButton.getRegionHeight());
		
		soundOffBtnRect.set(frustrumWidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(),
		frustrumHeight / 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2,
		RunnerAssets.soundOffButton.getRegionWidth(),
		RunnerAssets.soundOffButton.getRegionHeight());

		// With listY at 0, row 0 is vertically centred on the screen.
		listY = 0;
		System.out.println("In constructor = " + listY);
		// Builds the hit boxes before the first render so a tap in the first frame is tested
		// against valid rectangles.
		setBuyRectangle();
		// Clears the stored response flag so a true value left in preferences does not jump
		// straight to BuyCoinScreen on the first updateBuy.
		missionPref.setResponseDialogBox(false);
		GestureDetector gestureDetector = new GestureDetector(this);
		// Replaces the global input processor so pan events reach this screen; taps are still read
		// by polling Gdx.input in updateBuy.
		Gdx.input.setInputProcessor(gestureDetector);
	}

	@Override
	public void render(float delta) {
		if(musicStateMain){
		System.out.println("In render = " + listY);
		updateBuy();
		drawBuy();

		}else{
			// While the prompt is up, music is paused and the off setting is saved again on every
			// frame until the player chooses.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateBuyFalse();
			drawBuyFalse();
		}
	}

	private void drawBuyFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0,0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumWidth / 2 - RunnerAssets.saveMeBase.getRegionWidth() / 2, frustrumHeight / 2 -RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);
		// Centres the question horizontally: x = 512 minus half the text width measured by the
		// same font.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", frustrumWidth / 2 - RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width / 2, frustrumHeight / 2);
		batch.draw(RunnerAssets.soundOnButton, frustrumWidth / 2 - RunnerAssets.soundOnButton.getRegionWidth() * 2,
		frustrumHeight / 2 - RunnerAssets.soundOnButton.getRegionHeight() * 2);
		batch.draw(RunnerAssets.soundOffButton, frustrumWidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(),
		frustrumHeight / 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2);
		batch.end();
	}

	private void updateBuyFalse() {
			// Back is throttled through the shared MainMenuScreen.time: a press at t=1000 ms sets
			// it to 1400, and presses before 1400 are ignored.
			if(Gdx.input.isKeyPressed(Keys.BACK)){
				if(MainMenuScreen.time < System.currentTimeMillis()){
					MainMenuScreen.time = System.currentTimeMillis() + 400;
					musicStateMain = true;
					missionPref.setMusic(true);
					RunnerAssets.music.play();
			}
		}
		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels (y pointing down) into world units before
			// testing the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0)); 
		 if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y)){
		missionPref.setMusic(true);
		RunnerAssets.music.play();
		musicStateMain = true;
			 }else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y)){
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
		musicStateMain = true;
			 }
		}
	}

	


	private void drawBuy() {
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.shopBG, 0, 0);
		// The list is drawn before the top bar so rows scrolled upward pass beneath the bar and
		// title.
		drawListView();
		// The top bar is stretched to the screen width and 150 high whatever the region size.
		batch.draw(RunnerAssets.shopBGTopBar, 0,
				frustrumHeight - RunnerAssets.shopBGTopBar.getRegionHeight(),
				frustrumWidth,
				150);
		
		batch.draw(RunnerAssets.nameBar, frustrumWidth / 2 - RunnerAssets.nameBar.getRegionWidth() / 2,
				frustrumHeight - RunnerAssets.nameBar.getRegionHeight() * 1.5f);
		// The font is shared and drawPowerUpIcon leaves it at scale 0.5, so the title needs the
		// scale reset to 1 on every frame.
		RunnerAssets.characterFont.setScale(1.0f);
		RunnerAssets.characterFont
				.draw(batch,
						powerUpTitle,
						frustrumWidth / 2
								- RunnerAssets.characterFont.getBounds(powerUpTitle).width
								/ 2, frustrumHeight - 50);
		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumWidth - RunnerAssets.displayAvailableCoinBar.getRegionWidth(),
				frustrumHeight- RunnerAssets.displayAvailableCoinBar.getRegionHeight() * 2); 
		batch.draw(RunnerAssets.backButton, frustrumWidth / 2- RunnerAssets.detailBase.getRegionWidth() / 2 - RunnerAssets.backButton.getRegionWidth(),
				frustrumHeight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20);
		
		batch.draw(RunnerAssets.playButton, frustrumWidth / 2 + RunnerAssets.detailBase.getRegionWidth() / 2,
				frustrumHeight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight() - 20,
				RunnerAssets.playButton.getRegionWidth() / 1.5f,
				RunnerAssets.playButton.getRegionHeight() / 1.5f);
		batch.end();
	}

	private void drawListView() {
		// The widths are ints, so baseWidth / 2 uses integer division before being mixed with the
		// float frustum values.
		int baseWidth = RunnerAssets.BuyCoinbase.getRegionWidth();
		int baseHeight = RunnerAssets.BuyCoinbase.getRegionHeight();
		int buyButtonWidth = RunnerAssets.buyButtonBase.getRegionWidth();
		// Row i sits at y = 256 - baseHeight/2 - listY - i*baseHeight; with baseHeight 100 and
		// listY 0, row 0 is at 206 and row 1 at 106.
		for(int i = 0; i < NumberofData; i++){
			// draw the individual item view
			batch.draw(RunnerAssets.BuyCoinbase, (frustrumWidth / 2 - baseWidth / 2
					), (frustrumHeight / 2 -(baseHeight /2 ) - listY
							- (i * baseHeight)));
			// Draw the buy button
			batch.draw(RunnerAssets.buyButtonBase, (frustrumWidth / 2 + baseWidth / 2 - buyButtonWidth - 5),
					(frustrumHeight / 2 -(baseHeight /2 ) - listY 
							- (i * baseHeight) + 10));
			// Draw Setter
			
			batch.draw(RunnerAssets.powerSetterBlank, (frustrumWidth / 2 - (RunnerAssets.powerSetterBlank.getRegionWidth() / 1.5f)),
					(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2) -listY 
							- (RunnerAssets.BuyCoinbase.getRegionHeight() * i) + 20));
			
			drawPowerSlider(i);
		}
	}
	
	private void drawPowerSlider(int i) {

		// Maps the row index to a power name and base cost; updateBuy repeats the same name/cost
		// pairs for rows 0 to 5, so both lists must stay in step. Other indices draw nothing.
		switch(i){
		
		case 0:
			drawPowerUpIcon(RunnerAssets.flyPowerBuyIcon, i, "Fly Power", 200);
			break;
		case 1:
			drawPowerUpIcon(RunnerAssets.magnetBuyIcon, i, "Magnet Power", 300);
			break;
		case 2:
			drawPowerUpIcon(RunnerAssets.shieldBuyIcon, i, "Shield Power", 300);
			break;
		case 3:
			drawPowerUpIcon(RunnerAssets.tornadoBuyIcon, i, "Tornado Power", 400);
			break;
		case 4:
			drawPowerUpIcon(RunnerAssets.coin2xBuyIcon, i, "Coin2X Power", 200);
			break;
		case 5:
			drawPowerUpIcon(RunnerAssets.coin3xBuyIcon, i, "Coin3X Power", 300);
			break;
		
		}
				
	}
	/**
	 * Draws one row's content: cost text from powerPurchase.requiredCoin, the use-time text, the
	 * icon, then one marker per level returned by missionPref.getPowerSlider.
	 */
	private void drawPowerUpIcon(TextureRegion currentPowerUpIcon, int i, String PowerName, int powerCost) {
		
		String tempData = "";
		String tempUseTime = "";
		float tempDataX = frustrumWidth / 2 - (RunnerAssets.powerSetterBlank.getRegionWidth() / 1.5f);
		float tempDataY = frustrumHeight / 2 -(RunnerAssets.powerSetterBlank.getRegionHeight() /2 ) - listY
				- (RunnerAssets.BuyCoinbase.getRegionHeight() * i) + 40;
		
		float tempUseTimeY = frustrumHeight / 2 -(RunnerAssets.powerSetterBlank.getRegionHeight() /2 ) - listY
				- (RunnerAssets.BuyCoinbase.getRegionHeight() * i) + 25;
		
		tempData = "需要花费" + powerPurchase.requiredCoin(PowerName, powerCost) +"金币";
		// Row text is drawn at half scale; drawBuy sets the scale back for the title.
		RunnerAssets.characterFont.setScale(0.5f);
		RunnerAssets.characterFont.draw(batch, tempData, tempDataX, tempDataY);
		tempUseTime = "增加" + timeToIncrease +"秒使用时长";
		RunnerAssets.characterFont.draw(batch, tempUseTime, tempDataX, tempUseTimeY);
		batch.draw(currentPowerUpIcon, 10 + (frustrumWidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2)
				, (frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY 
						- (i * RunnerAssets.BuyCoinbase.getRegionHeight() -12)),
						currentPowerUpIcon.getRegionWidth(),
						currentPowerUpIcon.getRegionHeight());
		
		// draw slider inside the current slider
		for(int j = 0; j < missionPref.getPowerSlider(PowerName); j++){
			// Markers start 3 units in and step by their width plus 4; with a 20-wide marker, j=0
			// is at x0+3 and j=1 at x0+27.
			batch.draw(RunnerAssets.NumberOfPowerBuyReg, (frustrumWidth / 2 - (RunnerAssets.powerSetterBlank.getRegionWidth() / 1.5f))
					+ ((RunnerAssets.NumberOfPowerBuyReg.getRegionWidth() + 4) * j + 3),
					(frustrumHeight / 2 -(RunnerAssets.powerSetterBlank.getRegionHeight() /2)
							-listY + (-(i * RunnerAssets.BuyCoinbase.getRegionHeight()) - 18)));
		}
		
		
	}

	/**
	 * Order per frame: back key, then hit boxes rebuilt for the current listY, then the response
	 * flag, then at most one tap.
	 */
	private void updateBuy() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new ShopScreen(game));
			}
		}
		// Rebuilt on every frame because pan may have changed listY since the last frame.
		setBuyRectangle();
		// When the stored response flag reads true, switches to BuyCoinScreen; the flag is set
		// false before each coin-buy dialog is opened below.
		if (missionPref.getResponseDialogBox()) {
			game.setScreen(new BuyCoinScreen(game));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0)); 
			if(powerBuyRectangle1.contains(touchPoint.x, touchPoint.y)){
				// A purchase needs strictly more coins than the price: with 200 coins and a price
				// of 200, the coin-buy dialog opens instead.
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Fly Power", 200)){
					buyPower("Fly Power", powerPurchase.requiredCoin("Fly Power", 200));
				}else{
					// With no resolver registered, a tap on a row with too few coins does nothing.
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(powerBuyRectangle2.contains(touchPoint.x, touchPoint.y)){
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Magnet Power", 300)){
					buyPower("Magnet Power", powerPurchase.requiredCoin("Magnet Power", 300));
				}else{
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(powerBuyRectangle3.contains(touchPoint.x, touchPoint.y)){
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Shield Power", 300)){
					buyPower("Shield Power", powerPurchase.requiredCoin("Shield Power", 300));
				}else{
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(powerBuyRectangle4.contains(touchPoint.x, touchPoint.y)){
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Tornado Power", 400)){
					buyPower("Tornado Power", powerPurchase.requiredCoin("Tornado Power", 400));
				}else{
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(powerBuyRectangle5.contains(touchPoint.x, touchPoint.y)){
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Coin2X Power", 200)){
					buyPower("Coin2X Power", powerPurchase.requiredCoin("Coin2X Power", 200));
				}else{
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(powerBuyRectangle6.contains(touchPoint.x, touchPoint.y)){
				if(missionPref.getTotalCoin() > powerPurchase.requiredCoin("Coin3X Power", 300)){
					buyPower("Coin3X Power", powerPurchase.requiredCoin("Coin3X Power", 300));
				}else{
					if(Resolver.myActionResolver != null){
						missionPref.setResponseDialogBox(false);
						Resolver.myActionResolver.setCoinBuyDialog();
					}
				}
			}else if(backButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					// Logs the tap through the resolver's flurry call when a resolver is
					// registered, then changes screen either way.
					Resolver.myActionResolver.flurry("GoogleServiceScreen Back Btn Clicked");
				}
				game.setScreen(new ShopScreen(game));
			} else if (playButtonRectangle.contains(touchPoint.x,
					touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("GoogleServiceScreen play Btn Clicked");
				}
				// Starts RunnerThemeScreen with argument 0.
				game.setScreen(new RunnerThemeScreen(game, 0));
			} 
		}
	}
	
	private void buyPower(String PowerName, int cost) {
		// The cost is computed by the caller; timeToIncrease is passed along as the added
		// duration.
		powerPurchase.powerBuy(PowerName, cost, timeToIncrease);
	}
	
	
	/**
	 * Each buy hit box is the size of the buy button, right-aligned to its row's right edge and
	 * set at the row's bottom y for rows 0 to 5.
	 */
	private void setBuyRectangle() {
		powerBuyRectangle1.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
						(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
								- (RunnerAssets.BuyCoinbase.getRegionHeight() * 0)),
						RunnerAssets.buyButtonBase.getRegionWidth(),
						RunnerAssets.buyButtonBase.getRegionHeight());
		
		powerBuyRectangle2.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
				(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * 1)),
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
		
		powerBuyRectangle3.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
				(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * 2)),
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
		
		powerBuyRectangle4.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
				(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * 3)),
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
		
		powerBuyRectangle5.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
				(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * 4)),
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
		
		powerBuyRectangle6.set((frustrumWidth / 2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth()),
				(frustrumHeight / 2 -(RunnerAssets.BuyCoinbase.getRegionHeight() /2 ) - listY
						- (RunnerAssets.BuyCoinbase.getRegionHeight() * 5)),
				RunnerAssets.buyButtonBase.getRegionWidth(),
				RunnerAssets.buyButtonBase.getRegionHeight());
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Hands the batch to RunnerAssets.disposeNextFrame rather than disposing it here.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Unless the ad-view flag is set, pausing switches off the shared music flag, so the next
		// render shows the sound prompt.
		if(!MainMenuScreen.adViewBool){
			musicStateMain = false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		// Clears the ad-view flag set for an ad, then either draws the prompt at once if music is
		// saved as off, or restores the shop view.
		if(MainMenuScreen.adViewBool){
			MainMenuScreen.adViewBool = false;
		}
		if(!missionPref.getMusic()){
			RunnerAssets.music.pause();
			drawBuyFalse();
		}else{
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {

	}

	/**
	 * These gesture callbacks do nothing and return false; taps are polled in updateBuy instead.
	 */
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

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Ignore large jumps; otherwise scroll the list within its bounds
		if(!(deltaY > 100)){
			// Bounds are checked before adding, so one step can overshoot: listY 200 plus deltaY
			// 30 gives 230, above 0.4 × 512 = 204.8. Only positive deltas above 100 are skipped.
			if(frustrumHeight * 0.4f > listY  && deltaY>0){
				listY += deltaY;
			}else if(- frustrumHeight * 1.0f < listY  && deltaY<0){
				listY += deltaY;
			}
		}
		// Returns false, so the event is not reported as consumed.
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
}
