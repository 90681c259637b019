/*
 * Runs the theme picker for the runner game. It shows one of four themes in a dialog, lets the
 * player step through them with arrows, buy a locked theme with coins kept in MissionPrefrences,
 * and start a run. render switches on the static musicStateMain flag. When it is true, updateTheme
 * reads input and drawTheme draws the picker. When it is false, which pause sets, a sound prompt
 * is polled and drawn instead until the player answers it. The static selection is only what is
 * shown; the saved theme changes only through saveSelectedTheme, which skips unbought themes, and
 * Play starts the saved one.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class RunnerThemeScreen implements Screen{

	static long time;
	/**
	 * Theme ids 0 to 3 are the same values that selection and the saved current theme hold in
	 * every switch below.
	 */
	public static final int BushyJungleTheme = 0;
	public static final int desertTheme = 1;
	public static final int seaShoreTheme = 2;
	public static final int snowTheme = 3;
	private Game ThemeGameObj;
	private int startingPos;
	private SpriteBatch batch;
	/**
	 * The camera viewport in world units. All draw positions and touch rectangles use this
	 * 1024x512 space, and unproject maps screen pixels into it.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	private Vector3 touchPoint;
	
	/**
	 * Static, so it outlives each theme screen instance; Play disposes the previous playing screen
	 * through this field before creating a new one.
	 */
	public static RunnerPlayingScreen runnerPlayingScreen;
	
	public int themeValue = 0;
	public int bonusValue = 0;
	/**
	 * Public and only read in this class; it is passed unchanged to each new RunnerPlayingScreen
	 * and starts at 0.
	 */
	public int Life = 0;
	
	Rectangle rightSelectionArrowRectangle = new Rectangle();
	Rectangle leftSelectionArrowRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	Rectangle backRectangle = new Rectangle();
	Rectangle desertThemeRectangle = new Rectangle();
	Rectangle seaShoreThemeRectangle = new Rectangle();
	Rectangle snowyThemeRectangle = new Rectangle();
	TextureRegion currentThemeNameRegion;
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth, frustrumheight);
	/**
	 * Shown theme, kept between 0 and 3 by the arrow handlers; static, but each constructor
	 * reloads it from the saved current theme.
	 */
	public static int selection;
	TextureRegion currentThemeRegion;
	public static int currentTheme;
	
	MissionPrefrences missionPref =  new MissionPrefrences();
	
	/**
	 * Bought flags copied from preferences on every updateTheme call, so drawThemeIcon shows or
	 * hides a lock in the same frame a purchase happens.
	 */
	public boolean desertBuyBool;
	public boolean seashoreBuyBool;
	public boolean snowyBuyBool;


	/**
	 * Static switch between the theme picker (true) and the sound prompt (false); pause clears it,
	 * and answering the prompt sets it again.
	 */
	public static boolean musicStateMain = true;
	BitmapFont font;
	
	public RunnerThemeScreen (Game menuGameObj, int ScreenStartingPos){

		camera.position.set(frustrumwidth/2, frustrumheight/2, 0);
		batch = new SpriteBatch();
		ThemeGameObj = menuGameObj;
		startingPos = ScreenStartingPos;
		// Starts on the saved theme, so the screen opens on the theme Play would launch.
		selection = missionPref.getCurrentSelectedTheme();
		touchPoint = new Vector3();
			
		// Left arrow hit area, with the same position and 1/1.5 scaled size that drawTheme uses
		// for the left arrow.
		leftSelectionArrowRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5, RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);
		rightSelectionArrowRectangle.set(frustrumwidth/2+4.2f*RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth()*1.5f, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5, RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);

		playRectangle.set(frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth(), frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		backRectangle.set(frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.backButton.getRegionWidth()/2, frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2,RunnerAssets.backButton.getRegionWidth(),RunnerAssets.backButton.getRegionHeight());
		
		// These two areas use the same coordinates that drawThemeFalse draws the buttons at; with
		// a 64 px wide button, On sits at x = 512 - 128 = 384 and Off at 512 + 64 = 576.
		soundOnBtnRect.set(frustrumwidth/2 - RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2, RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth/2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2, RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());
		// Must run before the first frame: drawThemeIcon draws currentThemeRegion before it
		// reassigns it, so the regions need to be set already.
		prevSelectedTheme();
		setThemeSelectionRectangle();
	}
	
	private void setThemeSelectionRectangle() {
		// All three icon rectangles cover the same area; updateTheme tells them apart by also
		// checking selection.
		desertThemeRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
		seaShoreThemeRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
		snowyThemeRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
	}
	
	/**
	 * Sets the icon and name regions for selection; a value outside 0 to 3 leaves both unchanged.
	 */
	private void prevSelectedTheme() {
		switch(selection){
		case 0:
			currentThemeRegion = RunnerAssets.bushyJungleIcon;
			currentThemeNameRegion = RunnerAssets.bushyNameIcon;
			break;
		case 1:
			currentThemeRegion = RunnerAssets.desertIcon;
			currentThemeNameRegion = RunnerAssets.desertNameIcon;
			break;
		case 2:
			currentThemeRegion = RunnerAssets.seaShoreIcon;
			currentThemeNameRegion = RunnerAssets.seaShoreNameIcon;
			break;
		case 3:
			currentThemeRegion = RunnerAssets.snowLandIcon;
			currentThemeNameRegion = RunnerAssets.snowLandNameIcon;
			break;
		}
	}

	@Override
	public void render(float delta) {
		
		if(musicStateMain ){
			
			updateTheme();
			drawTheme();
			
		}
		else{
			// after a pause the sound prompt is shown until the player answers it
			RunnerAssets.music.pause();
			// Runs every frame while the prompt is up, so the stored music setting stays off until
			// a button or Back sets musicStateMain again.
			missionPref.setMusic(false);
			updateThemeFalse();
			drawThemeFalse();
		}
		
	}
	
	private void drawThemeFalse() {
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.surprizePowerBG,0,0);
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2, frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
		// Centres the question: x is half the viewport width minus half the text width.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2, frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton,frustrumwidth/2 - RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton,frustrumwidth/2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);

		batch.end();
		}

	
	private void updateThemeFalse() {
		
		// Back is debounced through the shared MainMenuScreen.time; a press counts only once 400
		// ms have passed since the last accepted one, on any screen that uses that value.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			
			MainMenuScreen.time =  System.currentTimeMillis()+400;
			musicStateMain = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}
		
		if(Gdx.input.justTouched()){
			
			camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(), 0));

			// Either button sets musicStateMain true and returns render to the picker; On also
			// stores music on and plays it, Off stores it off and keeps it paused.
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
			
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			}
			
			else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}
		}
		
	}

	private void drawTheme() {
		camera.update();

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.MainMenuScreenTextureObj,0,0);
		batch.draw(RunnerAssets.transParentBase,0,0);
		
		batch.draw(RunnerAssets.CommondialogBox,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2, frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2);

		// Each arrow is drawn only when a move that way is possible: selection 0 hides the left
		// one and selection 3 hides the right one.
		if(selection >0 ){
			batch.draw(RunnerAssets.backButton,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5,RunnerAssets.backButton.getRegionWidth()/1.5f,RunnerAssets.backButton.getRegionHeight()/1.5f);
		}
		
		if(selection <3){
			// negative width mirrors the back button into a right arrow
			batch.draw(RunnerAssets.backButton,frustrumwidth/2+4.2f*RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5,-RunnerAssets.backButton.getRegionWidth()/1.5f,RunnerAssets.backButton.getRegionHeight()/1.5f);
		}

		// Drawn between the arrows and the buttons, so the icon, lock and cost text sit above the
		// dialog and below Back and Play.
		drawThemeIcon();
		
		batch.draw(RunnerAssets.backButton, frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.backButton.getRegionWidth()/2,frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2);

		batch.draw(RunnerAssets.playButton, frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth(),frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2, RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		batch.end();
	}
	
	/**
	 * Draws two centred lines near the top, at y = 442 and y = 422 for a 512 high viewport. The
	 * scale is set before getBounds so each width is measured at the size drawn. The shared
	 * characterFont is left at the content scale afterwards.
	 */
	private void drawTitle(String titleChar,String contentChar,float fontScaleTitle,float fontScaleContent) {
		
		RunnerAssets.characterFont.setScale(fontScaleTitle);
		TextBounds titleBounds = RunnerAssets.characterFont.getBounds(titleChar);
		float x1= frustrumwidth/2-titleBounds.width/2;
		float y1= frustrumheight-70;
		RunnerAssets.characterFont.draw(batch,titleChar, x1, y1);
		
		RunnerAssets.characterFont.setScale(fontScaleContent);
		TextBounds textBounds = RunnerAssets.characterFont.getBounds(contentChar);
		float x2= frustrumwidth/2-textBounds.width/2;
		float y2= frustrumheight-90;
		RunnerAssets.characterFont.draw(batch,contentChar, x2, y2);
	}

	private void drawThemeIcon() {
		
		// Draws the regions chosen on the previous call and then reassigns them from selection
		// below, so after an arrow tap the new icon first appears on the next frame.
		batch.draw(currentThemeRegion, frustrumwidth / 2 + 5,frustrumheight/2-currentThemeRegion.getRegionHeight()/2);
		batch.draw(currentThemeNameRegion, frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5);
		
		switch(selection){
		case 0:
			currentThemeRegion = RunnerAssets.bushyJungleIcon;
			currentThemeNameRegion = RunnerAssets.bushyNameIcon;
			batch.draw(RunnerAssets.bewild1,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+100,frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2-100);
			break;
			
		case 1:
			currentThemeRegion = RunnerAssets.desertIcon;
			currentThemeNameRegion = RunnerAssets.desertNameIcon;
				
			batch.draw(RunnerAssets.survival1,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+70,frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2-70);
	
			RunnerAssets.commonFont.drawMultiLine(batch, "生存\nFor Success", frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
		
			// The lock overlay and cost text appear only while this theme's bought flag from
			// updateTheme is false.
			if(desertBuyBool == false){
				
				batch.draw(RunnerAssets.lockRegion, frustrumwidth/2+RunnerAssets.snowLandIcon.getRegionWidth()/2-RunnerAssets.lockRegion.getRegionWidth()/2, frustrumheight/2+RunnerAssets.snowLandIcon.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight());
				String unlockMap = "解锁遗迹";
				String needCoins = "需要花费1000金币";
				drawTitle(unlockMap,needCoins,0.7f,0.6f);
							
			}
			
			break;
		case 2:
			currentThemeRegion = RunnerAssets.seaShoreIcon;
			currentThemeNameRegion = RunnerAssets.seaShoreNameIcon;
				
			batch.draw(RunnerAssets.avoidhurdles1,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+70,frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2-80);
			RunnerAssets.commonFont.drawMultiLine(batch, "Avoid hurdles \n in Your dream\nway", frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
		
			if(seashoreBuyBool == false){
				
				batch.draw(RunnerAssets.lockRegion, frustrumwidth/2+RunnerAssets.snowLandIcon.getRegionWidth()/2-RunnerAssets.lockRegion.getRegionWidth()/2, frustrumheight/2+RunnerAssets.snowLandIcon.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight());
				String unlockMap = "解锁海滨";
				String needCoins = "需要花费2000金币";
				drawTitle(unlockMap,needCoins,0.7f,0.6f);
				
			}
			
			break;
		case 3:
			currentThemeRegion = RunnerAssets.snowLandIcon;
			currentThemeNameRegion = RunnerAssets.snowLandNameIcon;
			batch.draw(RunnerAssets.triumph1,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+100,frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2-100);
			RunnerAssets.commonFont.drawMultiLine(batch, "Triumph to\nyour\nAchievement", frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
	
			if(snowyBuyBool == false){
				
				batch.draw(RunnerAssets.lockRegion, frustrumwidth/2+RunnerAssets.snowLandIcon.getRegionWidth()/2-RunnerAssets.lockRegion.getRegionWidth()/2, frustrumheight/2+RunnerAssets.snowLandIcon.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight());
				batch.draw(RunnerAssets.unlocksnowy1,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+100,frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2-100);
				String unlockMap = "解锁雪地";
				String needCoins = "需要花费5000金币";
				drawTitle(unlockMap,needCoins,0.7f,0.6f);
				
			}
			
			break;
		}
	}

	private void updateTheme() {
		
		// Back leaves for the main menu using the same 400 ms debounce as the sound prompt.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			
			MainMenuScreen.time =  System.currentTimeMillis()+400;
			ThemeGameObj.setScreen(new MainMenuScreen(ThemeGameObj,false));
		}
		
		// Reloaded every frame from preferences, so the touch checks below and the draw after them
		// see a purchase at once.
		desertBuyBool = missionPref.getThemeSelectionBool("desert");
		seashoreBuyBool = missionPref.getThemeSelectionBool("seashore");
		snowyBuyBool = missionPref.getThemeSelectionBool("snow");
		
		if (Gdx.input.justTouched()) {
			
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
				
				// The else-if chain handles at most one action per touch, with arrows tested
				// first. The selection bound is already checked in the condition, so the inner
				// checks always take their first branch.
				if (leftSelectionArrowRectangle.contains(touchPoint.x,touchPoint.y) && selection > 0) {
					
					if(selection >0){
						selection--;
					}
					else
						selection=0;
					// Moving the selection always updates the screen, but the saved theme changes
					// only when the new theme is bought; browsing past a locked theme keeps the
					// last saved one.
					saveSelectedTheme(selection);
					
				} 
				else if (rightSelectionArrowRectangle.contains(touchPoint.x, touchPoint.y) && selection < 3) {
					
					if(selection < 3)
						selection++;
					else
						selection = 3;
					saveSelectedTheme(selection);
					
				} 
				else if(backRectangle.contains(touchPoint.x, touchPoint.y)){
					
					if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("ThemeScreen back Clicked");
					ThemeGameObj.setScreen(new MainMenuScreen(ThemeGameObj,false));
				} 
				else if(playRectangle.contains(touchPoint.x, touchPoint.y)){
					if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("ThemeScreen Play Clicked");
					// Play starts the persisted theme, not the one on screen. Browsing to a locked
					// theme never saves it, so the last saved theme is the one that runs. Life is
					// passed through as held in the field. The coin shop can still go back to the
					// last run, so its batch is released only here, when the new run replaces it.
					if (runnerPlayingScreen != null)
						runnerPlayingScreen.dispose();
					runnerPlayingScreen = new RunnerPlayingScreen(ThemeGameObj,missionPref.getCurrentSelectedTheme(),startingPos, Life);
					ThemeGameObj.setScreen(runnerPlayingScreen);
						
				} 
				
				else if(desertThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == 1 && desertBuyBool == false){
					
					if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("ThemeScreen desert Clicked");
					
					unlockTheme(1000,desertBuyBool,"desert",1);
					
				} 
				else if(seaShoreThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == 2 && seashoreBuyBool == false){
					
					if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("ThemeScreen seashore Clicked");
					
					unlockTheme(2000,seashoreBuyBool,"seashore",2);
				} 
				
				else if(snowyThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == 3 && snowyBuyBool == false){
					
					if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("ThemeScreen snow Clicked");
					
					unlockTheme(5000,snowyBuyBool,"snow",3);
				} 
			}
		}
	
	/**
	 * Charges ThemeCost when the coins cover it, with an exact match allowed, then marks the theme
	 * bought and saves it as current. For example, 1500 coins buying desert at 1000 leaves 500 and
	 * selects desert. With 1500 coins, snow at 5000 opens ShopScreen and charges nothing.
	 */
	private void unlockTheme(int ThemeCost,boolean themeBuyBool,String themeName,int selection) {
		
		if(ThemeCost <= missionPref.getTotalCoin()){
			missionPref.setTotalCoins(missionPref.getTotalCoin()-ThemeCost);
			missionPref.setThemeSelectionBool(themeName, true);
			saveSelectedTheme(selection);
		}
		else {
			ThemeGameObj.setScreen(new ShopScreen(ThemeGameObj));
		}
	}
	
	/**
	 * Theme 0 can always be saved; 1 to 3 need their bought flag. That flag is read fresh from
	 * preferences, not from the cached fields, so the call inside unlockTheme passes straight
	 * after the flag is set. Values outside 0 to 3 are ignored.
	 */
	private void saveSelectedTheme(int selection){
		switch (selection) {
		case 0:
			missionPref.setCurrentSelectedTheme(selection);
			break;
		
		case 1:
			if(missionPref.getThemeSelectionBool("desert"))
				missionPref.setCurrentSelectedTheme(selection);	
			break;
			
		case 2:
			if(missionPref.getThemeSelectionBool("seashore"))
				missionPref.setCurrentSelectedTheme(selection);	
			break;
			
		case 3:
			if(missionPref.getThemeSelectionBool("snow"))
				missionPref.setCurrentSelectedTheme(selection);	
			break;	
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
		// Releases this screen's SpriteBatch through RunnerAssets.disposeNextFrame; dispose()
		// below releases nothing, so hide is where the batch is given up.
		RunnerAssets.disposeNextFrame(batch);
	}

	@Override
	public void pause() {
		// Switches render to the sound prompt and stores music as off, so a resumed session asks
		// before any sound plays.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// If music is stored off, musicStateMain stays false from pause and the prompt is drawn
		// once straight away; otherwise render goes back to the picker.
		if(!missionPref.getMusic()){
			RunnerAssets.music.pause();
			drawThemeFalse();
			
		}
		else
			musicStateMain = true;
	}

	@Override
	public void dispose() {
	}
}
