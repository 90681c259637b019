/*
 * Runs the main menu of a libGDX game, and after a pause it can switch to a prompt asking whether
 * to turn sound back on. Each frame render() looks at the static musicStateMain flag and either
 * runs the menu (updateMainMenu, then drawMainMenu) or the prompt (updateMainMenuFalse, then
 * drawMainMenuFalse). Touches are unprojected into a fixed 1024x512 camera space and tested
 * against Rectangles. The settings and share bars slide 10 units per frame, and their button
 * rectangles are rebuilt from the bar offsets on every update, so the hit areas follow the drawn
 * icons. The static fields musicStateMain, adViewBool and time are shared by every instance, and
 * pause/resume use adViewBool to decide whether leaving the app should trigger the sound prompt.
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

public class MainMenuScreen implements Screen{

	/**
	 * Static, so the value outlives this screen and applies to the next MainMenuScreen built.
	 * False selects the sound prompt in render(); only pause() sets it false, and only when
	 * adViewBool is unset.
	 */
	public static boolean musicStateMain = true ;
	private Game menuGameObj ;
	private OrthographicCamera camera ;
	private SpriteBatch batch ;

	/**
	 * World size of the camera; every rectangle and draw position below is in these units, so
	 * touches must be unprojected before hit tests.
	 */
	int frustrumwidth = 1024, frustrumheight = 512 ;
	Vector3 touchPoint ;
	Rectangle settingButtonRectangle = new Rectangle() ;
	Rectangle soundButtonRectangle = new Rectangle() ;
	Rectangle helpButtonRectangle = new Rectangle() ;
	Rectangle  playButtonRectangle = new Rectangle() ;
	Rectangle  notifyButtonRectangle = new Rectangle() ;
	Rectangle  fbButtonRectangle = new Rectangle() ;
	Rectangle  whatsAppButtonRectangle = new Rectangle() ;
	Rectangle feedbackButtonrRectangle = new Rectangle() ;
	Rectangle menuButtonRectangle = new Rectangle() ;
	Rectangle highscoreRectangle = new Rectangle() ;

	/**
	 * The booleans hold the state each bar is sliding toward (up or down). The floats hold each
	 * bar's current top edge; both start at 0, which means hidden.
	 */
	private boolean settingBarUpBool, notifyBarBoolUp ;
	private float settingBarY =0, notifyBarY = 0;
	Rectangle soundOnBtnRect =new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	MissionPrefrences missionPref = new MissionPrefrences();
	PrefrenceHighscore sharedPref = new PrefrenceHighscore();
	/**
	 * Set when an interstitial or a sharing action is launched, so that the pause() that follows
	 * keeps the music state; resume() clears it.
	 */
	public static boolean adViewBool ;
	/**
	 * Debounce for the BACK key: the earliest millisecond at which a press is handled again. The
	 * constructor sets it to now+500 so that a BACK still held from the previous screen is
	 * ignored, and each handled press pushes it 400 ms ahead.
	 */
	static long time ;


	public MainMenuScreen(Game splashGameObj, boolean adBool){
		time=(System.currentTimeMillis()+500);
		menuGameObj = splashGameObj ;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring the camera on half the frustum puts world (0,0) at the bottom-left of the
		// screen, which the draw calls assume.
		camera.position.set(frustrumwidth/2, frustrumheight/2, 0) ;
		batch = new SpriteBatch() ;
		touchPoint = new Vector3() ;

		// Centred on screen; for example, a 200x100 region gives x = 512-100 = 412 and y = 256-50
		// = 206.
		playButtonRectangle.set(frustrumwidth/2 - RunnerAssets.playButton.getRegionWidth()/2,
				frustrumheight/2 - RunnerAssets.playButton.getRegionHeight()/2,				
				RunnerAssets.playButton.getRegionWidth(),
				RunnerAssets.playButton.getRegionHeight()) ;

		menuButtonRectangle.set(frustrumwidth/2 - RunnerAssets.mainMenuButton.getRegionWidth()/2,
				0, RunnerAssets.mainMenuButton.getRegionWidth(), RunnerAssets.mainMenuButton.getRegionHeight()) ;
		settingButtonRectangle.set(0, 0, RunnerAssets.settingButton.getRegionWidth(), RunnerAssets.settingButton.getRegionHeight()) ;
		// Right-aligned with the menu button, one row above it (its height plus 10), and scaled by
		// 1/1.5 to match the draw call in drawMainMenu.
		notifyButtonRectangle.set(frustrumwidth/2 +RunnerAssets.mainMenuButton.getRegionWidth()/2 - RunnerAssets.notifyButton.getRegionWidth(), 
				RunnerAssets.mainMenuButton.getRegionHeight()+10,
				RunnerAssets.notifyButton.getRegionWidth()/1.5f,
				RunnerAssets.notifyButton.getRegionHeight()/1.5f) ;
		// Left-aligned with the menu button, on the same row as the notify button.
		highscoreRectangle.set(frustrumwidth/2 - RunnerAssets.mainMenuButton.getRegionWidth()/2,
				RunnerAssets.mainMenuButton.getRegionHeight()+10, RunnerAssets.highScoreButton.getRegionWidth(), RunnerAssets.highScoreButton.getRegionHeight());

		// These two hit boxes match the positions used in drawMainMenuFalse: "on" sits two widths
		// left of centre and "off" one width right of it, both two heights below centre.
		soundOnBtnRect.set( (frustrumwidth/2) - (RunnerAssets.soundOnButton.getRegionWidth()*2),
				(frustrumheight/2) - (RunnerAssets.soundOnButton.getRegionHeight()*2),
				RunnerAssets.soundOnButton.getRegionWidth(),
				RunnerAssets.soundOnButton.getRegionHeight());

		soundOffBtnRect.set((frustrumwidth/2)+(RunnerAssets.soundOffButton.getRegionWidth()),
				(frustrumheight/2)-(RunnerAssets.soundOffButton.getRegionHeight()*2),
				RunnerAssets.soundOffButton.getRegionWidth(),
				RunnerAssets.soundOffButton.getRegionHeight());
		
		// Mission defaults are written only when the stored game counter reads 1.
		if(missionPref.getGameCounter() ==1){
			setDefaultValuesForMissions() ;
		}
		// Without a resolver no banner or ad calls are made. adViewBool is set before the
		// interstitial is shown, so a pause() that arrives while it is up does not switch to the
		// sound prompt.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showBannerAds(false) ;
			Resolver.myActionResolver.adjustBannerPos(false);
			if(missionPref.getLevelInApp() && adBool){
				adViewBool=true ;
				Resolver.myActionResolver.showStartAppInterstitial() ;
			}
		}

		// Music starts only if both the static flag and the stored preference allow it.
		if(musicStateMain && missionPref.getMusic() ){
			RunnerAssets.music.play() ;
		}
	}
	/**
	 * Writes the starting mission state: every completion counter, the panda and theme unlock
	 * flags, the first three current missions and a save-me gem count of 2. The body runs only if
	 * the counter reads back as 1 right after it is written.
	 */
	private void setDefaultValuesForMissions() {
		missionPref.setGameCounter(1) ;
		if(missionPref.getGameCounter() ==1){
			World.powerCounter = 0 ;
			missionPref.setPrevMissionCounter(0) ;
			missionPref.setMissionCompleteCounter(MissionManagement.coinComplete, "Coin Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.distanceComplete, "Distance Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.powerComplete, "Power Collector Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.doubleJumComplete, "Double Jump Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.pitfallSaveComplete, "Pitfall Save Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.lukaEscapeComplete, "Luka Escape Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.scoreComplete, "Score Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.trapSaveComplete, "Trap Save Mission");			
			missionPref.setMissionCompleteCounter(MissionManagement.tornadoPowerComplete,"Tornado Power Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.shieldPowerComplete,"Shield Power Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.coin2xComplete, "Coin2x Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.coin3XComplete, "Coin3x Mission");
			missionPref.setMissionCompleteCounter(MissionManagement.flyPowerComplete,"Fly Power Mission") ;			
			missionPref.setMissionCompleteCounter(MissionManagement.unlockPandaComplete, "Panda Unlock Mission") ;	
			missionPref.setPandaUnlockMissionBool(false) ;
			missionPref.setPandaUnlockCounter(0) ;
			missionPref.setPandaIncRatio(0) ;
			missionPref.setMissionPack(1) ;			
			// The list is emptied first, so a menu built again before the first game stores
			// these three names once.
			MissionManagement.currentMissionNames.clear() ;
			MissionManagement.currentMissionNames.add(0,"Power Collector Mission") ;
			MissionManagement.currentMissionNames.add(1,"Distance Mission") ;
			MissionManagement.currentMissionNames.add(2,"Pitfall Save Mission") ;
			MissionPrefrences.completedMisionList.clear() ;
			missionPref.setCompletedMissionValues(MissionPrefrences.completedMisionList)  ;	
			missionPref.setCurrentMissionNo(1) ;			
			missionPref.setCurrentMissionNameFirstTime(MissionManagement.currentMissionNames) ;			
			missionPref.setSaveMeGem(2) ;
			missionPref.setPandaSelectionBool("bobba", false) ;
			missionPref.setPandaSelectionBool("guppy", false) ;
			missionPref.setPandaSelectionBool("pampoo", false) ;			
			missionPref.setThemeSelectionBool("desert",false);
			missionPref.setThemeSelectionBool("seashore",false);
			missionPref.setThemeSelectionBool("snow",false);

			missionPref.setCompletedMission(-1, "Power Collector Mission") ;					
			missionPref.setCompletedMission(-1, "Distance Mission") ;
			missionPref.setCompletedMission(-1, "Pitfall Save Mission") ;
		}
	}	

	@Override
	public void render(float delta) {
		// when music was turned off by a pause, ask the player whether to enable sound again
		if(musicStateMain){
			updateMainMenu() ;
			drawMainMenu() ;
		}
		else{
			// Each frame in this mode keeps the music paused and stores the preference as off
			// until the player picks a button or presses BACK.
			RunnerAssets.music.pause() ;
			missionPref.setMusic(false) ;
			updateMainMenuFalse() ;
			drawMainMenuFalse() ;
		}
	}	
	/**
	 * Dialog drawn on a black clear. The text is centred by subtracting half its measured width.
	 * The two buttons are drawn at the same coordinates as soundOnBtnRect and soundOffBtnRect, so
	 * the two must change together.
	 */
	private void drawMainMenuFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1) ;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT) ;

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending() ;	
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, (frustrumwidth/2 - RunnerAssets.saveMeBase.getRegionWidth()/2), 
				+(frustrumheight/2 - RunnerAssets.saveMeBase.getRegionHeight()/1.3f) ) ;
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", 
				frustrumwidth/2- RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,
				(frustrumheight/2)  );

		batch.draw(RunnerAssets.soundOnButton, (frustrumwidth/2) - RunnerAssets.soundOnButton.getRegionWidth()*2,
				(frustrumheight/2) - RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, (frustrumwidth/2)+(RunnerAssets.soundOffButton.getRegionWidth()),
				(frustrumheight/2)-(RunnerAssets.soundOffButton.getRegionHeight()*2));
		
		batch.end() ;		
	}
	private void updateMainMenuFalse() {

		// In the prompt, BACK counts as choosing sound on.
		if(Gdx.input.isKeyPressed(Keys.BACK) && time<System.currentTimeMillis()){
			time=(System.currentTimeMillis()+400);
			musicStateMain = true ;
			missionPref.setMusic(true) ;
			RunnerAssets.music.play() ;
		}
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0)) ;
			if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y)){
				missionPref.setMusic(true) ;
				RunnerAssets.music.play();
				musicStateMain=true;
			}else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y)){
				missionPref.setMusic(false) ;
				RunnerAssets.music.pause();
				// Choosing "off" still sets musicStateMain to true so the normal menu comes back,
				// while the stored preference stays false and keeps the music paused.
				musicStateMain = true ;
			}
		}

	}
	/**
	 * Draw order matters: background, then fixed buttons, then the two bars, so the bars and their
	 * toggle buttons appear on top.
	 */
	private void drawMainMenu() {
		camera.update();

		Gdx.gl.glClearColor(1, 1, 1, 1) ;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT) ;
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending() ;
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.mainMenuButton, frustrumwidth/2 - RunnerAssets.mainMenuButton.getRegionWidth()/2, 0) ;
		batch.draw(RunnerAssets.NameOfGame, frustrumwidth/2 - RunnerAssets.NameOfGame.getRegionWidth()/2,
				frustrumheight - 1.2f*RunnerAssets.NameOfGame.getRegionHeight()) ;
		batch.draw(RunnerAssets.playButton, frustrumwidth/2 - RunnerAssets.playButton.getRegionWidth()/2,
				frustrumheight/2 - RunnerAssets.playButton.getRegionHeight()/2) ;		
		batch.draw(RunnerAssets.highScoreButton, frustrumwidth/2 - RunnerAssets.mainMenuButton.getRegionWidth()/2
				,RunnerAssets.mainMenuButton.getRegionHeight()+10) ;
		batch.draw(RunnerAssets.notifyButton,frustrumwidth/2 + RunnerAssets.mainMenuButton.getRegionWidth()/2 - RunnerAssets.notifyButton.getRegionWidth(), 
				RunnerAssets.mainMenuButton.getRegionHeight()+10,
				RunnerAssets.notifyButton.getRegionWidth()/1.5f,
				RunnerAssets.notifyButton.getRegionHeight()/1.5f) ;
		drawSettingBar() ;
		drawNotifyBar() ;
		batch.end() ;		
	}

	private void drawNotifyBar() {
		// The bar's top edge sits at notifyBarY, so at 0 it lies fully below the screen and slides
		// up as notifyBarY grows.
		batch.draw(RunnerAssets.blankBarNotify, frustrumwidth-RunnerAssets.blankBarNotify.getRegionWidth(), notifyBarY-RunnerAssets.blankBarNotify.getRegionHeight()) ;
		drawSocialIcon() ;
		// A second copy of the notify icon, rotated 90 degrees at the bottom-right corner and
		// scaled by 1/1.5, drawn last so the sliding bar passes under it.
		batch.draw(RunnerAssets.notifyButton, frustrumwidth-RunnerAssets.notifyButton.getRegionWidth(), 0.0f, 
				-RunnerAssets.notifyButton.getRegionWidth()/2,
				RunnerAssets.notifyButton.getRegionHeight()/2,	
				RunnerAssets.notifyButton.getRegionWidth()/1.5f, 
				RunnerAssets.notifyButton.getRegionWidth()/1.5f, 
				1.0f, 1.0f, 90.0f);
	}
	private void drawSocialIcon() {
		batch.draw(RunnerAssets.fbButton, fbButtonRectangle.x, fbButtonRectangle.y) ;
		batch.draw(RunnerAssets.whatsAppButton, whatsAppButtonRectangle.x, whatsAppButtonRectangle.y) ;
		batch.draw(RunnerAssets.feedbackButton, feedbackButtonrRectangle.x, feedbackButtonrRectangle.y) ;
	}
	private void drawSettingBar() {
		// Same scheme as the share bar: the top edge follows settingBarY, and the settings button
		// is drawn afterwards at (0,0) so it stays above the bar.
		batch.draw(RunnerAssets.blankBarSetting, 0, 0 + settingBarY -RunnerAssets.blankBarSetting.getRegionHeight()) ;
		batch.draw(RunnerAssets.helpButton, 15,  
				+settingBarY-72f - (RunnerAssets.helpButton.getRegionHeight())) ;
		drawSoundNMusic() ;
		batch.draw(RunnerAssets.settingButton, 0, 0) ;
	}
	private void drawSoundNMusic() {
		drawSoundBtn() ;		
	}
	/**
	 * The icon follows the stored music preference. Both branches use the "on" icon's height for
	 * y, so either icon lands inside soundButtonRectangle.
	 */
	private void drawSoundBtn() {
		if(missionPref.getMusic())
			batch.draw(RunnerAssets.soundOnButton, 10, 
					+settingBarY-20f - (RunnerAssets.soundOnButton.getRegionHeight())) ;
		else{
			batch.draw(RunnerAssets.soundOffButton, 10, +settingBarY-20f - (RunnerAssets.soundOnButton.getRegionHeight())) ;
		}
	}
	private void updateMainMenu() {
		// BACK asks the platform for an exit dialog, or exits the process outright when there is
		// no resolver.
		if(Gdx.input.isKeyPressed(Keys.BACK) && time<System.currentTimeMillis()){
			time=(System.currentTimeMillis()+400);
			if(Resolver.myActionResolver != null){
				Resolver.myActionResolver.showExitDialog() ;
			}else{
				System.exit(0) ;
			}
		}		
		settingButtonRectangle.set(0, 0, RunnerAssets.settingButton.getRegionWidth(), RunnerAssets.settingButton.getRegionHeight()) ;
		updateSettingBarRectangle() ;		
		updateNotifyBarRectangle() ;
		// The bar moves 10 units per frame toward its limit. Upward it stops at the bar height/1.5
		// plus half the settings button height; for example, 300 and 80 give 240, reached after 24
		// frames. Downward it stops once the value is no longer positive, so a value that is not a
		// multiple of 10 can end slightly below 0.
		if(settingBarUpBool){
			if(settingBarY < (RunnerAssets.blankBarSetting.getRegionHeight()/1.5f+0+RunnerAssets.settingButton.getRegionHeight()/2))
				settingBarY+=10.0f ;
		}else{
			if(settingBarY>0)
				settingBarY-=10.0f ;
		}
		// The share bar's upper limit is its height minus the notify button height/1.6; it
		// retracts in the same way as the settings bar.
		if(notifyBarBoolUp){
			if(notifyBarY < (RunnerAssets.blankBarNotify.getRegionHeight()+0- RunnerAssets.notifyButton.getRegionHeight()/1.6f) )
				notifyBarY+=10.0f ;
		}else{
			if(notifyBarY>0)
				notifyBarY-=10.0f ;
		}
		// One else-if chain, so each touch triggers at most one button, and overlaps are settled
		// by this order. When a bar is down, its buttons have negative y and cannot be hit.
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0)) ;
			if(playButtonRectangle.contains(touchPoint.x, touchPoint.y) ){				
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("MainMenu Play Btn Clicked") ;
				}
				// setScreen calls hide() on this screen immediately, while render() is still
				// running.
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj, 0)) ;
			}
			else if(menuButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Menu Btn Clicked") ;
				menuGameObj.setScreen(new GameMenuScreen(menuGameObj)) ;
			}
			else if(settingButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MainMenu Setting Btn Clicked") ;
				// Each tap on the settings button reverses the bar's direction, even in mid-slide.
				if(settingBarUpBool){
					settingBarUpBool = false ;
				}else{
					settingBarUpBool = true ;			
				}
			}
			else if(notifyButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Share Button Clicked") ;
				if(notifyBarBoolUp){
					notifyBarBoolUp = false ;			
				}else{
					notifyBarBoolUp = true ;			
				}
			}
			else if(soundButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MainMenu Sound Btn Clicked") ;
				RunnerAssets.playSound(RunnerAssets.clicksound) ;
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Sound btn clicked") ;
				// Toggles the music and stores the new state; musicStateMain is left unchanged.
				if(missionPref.getMusic()){
					RunnerAssets.music.pause() ;
					missionPref.setMusic(false) ;
				}else{
					RunnerAssets.music.play() ;
					missionPref.setMusic(true) ;
				}
			}
			else if(helpButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Main Menu Help btn Clicked") ;
				menuGameObj.setScreen(new HelpScreen(menuGameObj)) ;
			}		
			else if(fbButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				// Flag set first, so the pause caused by leaving for the sharing app keeps the
				// music state rather than triggering the prompt.
				adViewBool= true ;
				if(Resolver.myActionResolver != null){	
					Resolver.myActionResolver.flurry("FB Button Clicked") ;
					Resolver.myActionResolver.facebook(sharedPref.getFirstHighscore()) ;
				}
			}
			else if(whatsAppButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				adViewBool = true ;
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("whatsApp Button Clicked") ;
					Resolver.myActionResolver.openWhatsAppSharing() ;
				}
			}
			else if(feedbackButtonrRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Feedback Button Clicked") ;
				menuGameObj.setScreen(new FeedBackScreen(menuGameObj)) ;
			}
			else if(highscoreRectangle.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Highscore Button Clicked") ;
				menuGameObj.setScreen(new Highscorescreen(menuGameObj, 0)) ;
			}
		}
	}
	private void updateNotifyBarRectangle() {
		// A column centred in the notify bar, following notifyBarY down from its top edge.
		fbButtonRectangle.set(frustrumwidth-RunnerAssets.blankBarNotify.getRegionWidth()/2-RunnerAssets.fbButton.getRegionWidth()/2, notifyBarY-20f-RunnerAssets.fbButton.getRegionHeight(),
				RunnerAssets.fbButton.getRegionWidth(), RunnerAssets.fbButton.getRegionHeight()) ;
		// Each following icon is placed 10 units below the bottom of the one above it.
		whatsAppButtonRectangle.set(frustrumwidth-RunnerAssets.blankBarNotify.getRegionWidth()/2-RunnerAssets.whatsAppButton.getRegionWidth()/2, fbButtonRectangle.y-10f-RunnerAssets.whatsAppButton.getRegionHeight(),
				RunnerAssets.whatsAppButton.getRegionWidth(), RunnerAssets.whatsAppButton.getRegionHeight()) ;
		feedbackButtonrRectangle.set(frustrumwidth-RunnerAssets.blankBarNotify.getRegionWidth()/2-RunnerAssets.feedbackButton.getRegionWidth()/2, whatsAppButtonRectangle.y-10f-RunnerAssets.feedbackButton.getRegionHeight(),
				RunnerAssets.feedbackButton.getRegionWidth(), RunnerAssets.feedbackButton.getRegionHeight()) ;
	}
	/**
	 * These use the same y formulas as drawSoundBtn and drawSettingBar, so the hit boxes rise with
	 * settingBarY.
	 */
	private void updateSettingBarRectangle() {
		soundButtonRectangle.set(10, (settingBarY-20f - (RunnerAssets.soundOnButton.getRegionHeight())) , 
				RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight()) ;
		helpButtonRectangle.set(10, (settingBarY-70f - RunnerAssets.helpButton.getRegionHeight()) , 
				RunnerAssets.helpButton.getRegionWidth(), RunnerAssets.helpButton.getRegionHeight()) ;
	}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void show() {
	}

	/**
	 * Called from setScreen in the middle of updateMainMenu, before drawMainMenu runs in the same
	 * render(); the batch is therefore scheduled for disposal on the next frame instead of being
	 * freed now.
	 */
	@Override
	public void hide() {
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.flurry("googlePlusBtn Btn clicked") ;
			Resolver.myActionResolver.googlePlusRating(false);
		}
		missionPref.setGooglePlusEnable(true);
		RunnerAssets.disposeNextFrame(batch);
	}
	@Override
	public void pause() {
		// A pause not caused by an ad or sharing action clears both the static flag and the stored
		// preference, so the screen shows the sound prompt when it comes back.
		if(!adViewBool){
			musicStateMain = false ;
			missionPref.setMusic(false) ;
			RunnerAssets.music.pause() ;
		}
	}

	@Override
	public void resume() {

		// After an ordinary pause the preference reads false, so music stays paused and
		// musicStateMain stays false, and render() shows the prompt. After an ad pause the
		// preference is unchanged, so musicStateMain is set true.
		if(adViewBool){
			adViewBool = false ;
		}
		if(!missionPref.getMusic()){
			RunnerAssets.music.pause() ;
		}else{
			musicStateMain = true ;
		}
	}

	/**
	 * Nothing to release here; the batch is handed off in hide().
	 */
	@Override
	public void dispose() {
	}

}
