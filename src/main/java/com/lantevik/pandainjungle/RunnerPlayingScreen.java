/*
 * Runs one play session of a side-scrolling runner as a libGDX Screen, driving a World and a
 * WorldRenderer through a small state machine held in the static state field. Each render call
 * first runs the update method for the current state, which reads input, steps the world and may
 * change state. It then draws the world, followed by that state's overlay, inside a single
 * SpriteBatch pass. Power-up deadlines, the life count, the score and the distance live in static
 * fields of this class and of World. So pausing must save and restore the remaining power time,
 * and leaving a run must record high scores and stats before those counters are zeroed. Exits hand
 * control to other screens through the Game passed to the constructor.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.nio.FloatBuffer;

public class RunnerPlayingScreen implements Screen{

	/**
	 * State codes read by both switch statements in drawPlaying and updatePlaying; no constant
	 * uses the value 3. Ready waits for a tap and running steps the world. Collision lets the
	 * panda drop before returning to ready or game over, save-me offers a gem-paid continue, and
	 * surprise power shows the reward box.
	 */
	public static final int SAVEME_STATE=6;
	public static final int SURPRISEPOWER=5; 
	public static final int GAME_OVER = 4;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_READY = 0;
	public static final int COLLISIONSTATE=7;

	/**
	 * Static, so other classes and any later instance see one current state; the constructor
	 * resets it to ready.
	 */
	public static int state;
	public static boolean gameStart = false;
	/**
	 * Current pixel widths of the four power bars. settingBarWidth starts them at the full
	 * fill-bar width, and each bar's draw method recomputes its own width while the power lasts
	 * and zeroes it afterwards.
	 */
	public static float flyPowerWidth, magnetPowerWidth, tornadoPowerWidth, shieldPowerWidth;
	/**
	 * Milliseconds left on each timed power at the moment of pausing, written by setPauseTime and
	 * added back to the current time by GetResumePowerTime.
	 */
	public static long saveTimeMagnet, saveTimeFly, saveTimeShield, saveTimeTornado, saveTimeCoin2x, saveTimeCoin3x;
	static long timeforchangingGameState;
	static boolean checkAdds = true,inReadyState=false;
	/**
	 * life counts lives already lost, not lives left: 0 shows three panda icons, 1 shows two and 2
	 * shows one. A crash at 2 or more leads to the save-me offer instead of another ready state.
	 */
	public static int life=0,readyJump=1;
	public static long blinkingPandaTime=0;
	PrefrenceHighscore pref; 
	public FloatBuffer fbbb;
	
	float stateTime,Y_Cord;
	private Vector3 touchPoint;

	/***Spine Animation **/
	SpineAnimation spineAnimationOpenBox,spineAnimationCloseBox;
	/** end **/
	
	/**Player Status  Information **/
	 private int pandaRegion;
	 /**
	  * Height at which the collision state draws the still panda frame; updateCollisionState
	  * lowers it by 2 each frame.
	  */
	 private float pandaCollisionY; 
	 /** End **/
	/**Dialog Information  **/
	private String headStartReward="恭喜你，喜中头奖！";
	private String surprizeReward="点击百宝箱，获取更多惊喜！";
	/**
	 * Coins granted by the surprise box, drawn between 100 and 300 when the box result is not the
	 * head start.
	 */
	private	int  numberOfCoinGettingAsReward;
	/** End**/
	MissionPrefrences missionPref ;
	/** Game Object information**/
	public int ThemeStateInt,bonusTypeInt;
	public DirectionalLight dlight;
	/**
	 * Holds the actor, bamboos, trap lists and game speed that this screen steps and inspects;
	 * worldrenderer draws it first in every frame.
	 */
	public World world;
	public WorldRenderer worldrenderer;
	/** End**/

	/** Camera **/
	public int frustrumwidth = 1024;
	public int frustrumheight = 512;
	/**
	 * The camera spans 1024 by 512 world units whatever the screen size, and every rectangle and
	 * draw position in this class uses those units.
	 */
	private OrthographicCamera camera = new OrthographicCamera( frustrumwidth,
			frustrumheight);
	/** End **/
	
	/**Floor,tree,background,Camera Rectangle **/
	float layer1x = 0f, layer2x = 0f, layer3x = 0f,newlayer1x=frustrumwidth,newlayer2x=frustrumwidth,newlayer3x=frustrumwidth,newBambooX=frustrumwidth;
	float camx, camy,bamboowidth=25.0f;
	/** End **/
	
	/** Recangle Information**/
	public   Rectangle resumeBtnRect,quitBtnRect,shareBtnRectangle,gameOverRect,leaderBoard,fbBtnRectangle,checkin,playAgainRectangle,
	heyzapRectangle,restartGameRect,surprizePowerRectangle,mainMenuRectangle,saveMeButtonRectangle,skipButtonRectangle,
	pauseButtonRectangle,facebookButtonRectangle;
	/** End**/
	
	/**SaveMe **/
	private int collectedSaveMeGem;
	/**
	 * Gems needed for the next save-me. It starts at 1 and rises by one after each paid continue
	 * in this run, so the second continue costs 2.
	 */
	private int requiredGem=1;
	/** End**/

	/** Game Over Condition **/
	private int coinCounter;
	public int longestRun;
	public int totalDistanceCovered;
	public int totalcoinCollected;
	private boolean playAgainBool;
	/**
	 * Set when a crash with no lives left opens the save-me offer, then cleared on the first
	 * game-over frame after manageScore has run once.
	 */
	private boolean gameOverBool;
	/** End **/

	/** Fixed-step update information **/
	float mAccomulated = 0f;
	/**
	 * Fixed physics step of one sixtieth of a second; updatePhysicWorld counts how many of these
	 * fit in the frame time.
	 */
	float mTimeStep = 1f/60f;
	int mVelocityIterations = 8;
	int mPositionIterations = 3;
	/** End**/
	public  boolean showPaused = false;
	float fogColor[] = { 0.5f, 0.5f, 0.5f, 1 };
	private SpriteBatch batch;
	/**
	 * Becomes true on the first tap on the surprise box, which blocks further taps and switches
	 * drawing from the closed box to the opening animation.
	 */
	private boolean IsjackPotBoxPressed;
	private Game GamePlayingObj;
	long time;

	/**
	 * True after an interstitial request made on leaving a run, so the pause callback that the ad
	 * causes does not force the paused state.
	 */
	private boolean adViewBool;
	/**
	 * Scale factor for the pulsing tap prompt and reward image, moved by 0.007 per frame between
	 * about 0.7 and 1.
	 */
	private float scaleBtn;
	private boolean counterScaleUp;

	
	/**
	 * gameLife carries the lives already lost into the static life field, which both the ready and
	 * running overlays read.
	 */
	public RunnerPlayingScreen(Game menuGameObj,int themeValue,float PosY,int gameLife) {
		
		// Centring the camera on half the frustum puts the world origin at the lower-left corner
		// of the screen.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		life=gameLife;
		GamePlayingObj = menuGameObj;
		ThemeStateInt = themeValue;		
		// state is static, so this reset matters when a new screen replaces one that ended in
		// another state.
		state = GAME_READY;
		batch = new SpriteBatch();
		
		world = new World();
		worldrenderer = new WorldRenderer( batch, world, ThemeStateInt);
		resumeBtnRect = new Rectangle();
		quitBtnRect = new Rectangle();
		shareBtnRectangle = new Rectangle();
		gameOverRect = new Rectangle();
		leaderBoard = new Rectangle();
		fbBtnRectangle = new Rectangle();
		checkin = new Rectangle();
		playAgainRectangle = new Rectangle();
		heyzapRectangle = new Rectangle();
		restartGameRect = new Rectangle();
		surprizePowerRectangle=new Rectangle();
		mainMenuRectangle = new Rectangle();
		saveMeButtonRectangle=new Rectangle();
		skipButtonRectangle=new Rectangle();
		pauseButtonRectangle=new Rectangle();
		facebookButtonRectangle=new Rectangle();
		missionPref = new MissionPrefrences();
		
		
		// The resume hit area sits where drawPaused draws the play button, with the same size
		// scaled by 1/1.25.
		resumeBtnRect.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight/3-RunnerAssets.playButton.getRegionHeight(),RunnerAssets.playButton.getRegionWidth()/1.25f,RunnerAssets.playButton.getRegionHeight()/1.25f);
		shareBtnRectangle.set(610,130,58,58);
		heyzapRectangle.set(680,130,58, 58);
		fbBtnRectangle.set(770,130,58, 58);
		pref = new PrefrenceHighscore();
		touchPoint = new Vector3();

		settingBarWidth();		

		// Banner calls are made only when an action resolver exists and the in-app level flag is
		// set. The pause, game-over and save-me overlays hide the banner again.
		if (Resolver.myActionResolver != null && missionPref.getLevelInApp()) {
			Resolver.myActionResolver.showBannerAds(true);
			Resolver.myActionResolver.adjustBannerPos(true);
		}
		// Fixed 200 by 200 hit area around the centre, where the closed surprise box is drawn.
		surprizePowerRectangle.set(frustrumwidth/2-110,frustrumheight/2-70,200,200);
		facebookButtonRectangle.set(frustrumwidth/2-RunnerAssets.faceBookButtonGameOver.getRegionWidth()/2,frustrumheight/2-RunnerAssets.faceBookButtonGameOver.getRegionHeight()*2,RunnerAssets.faceBookButtonGameOver.getRegionWidth(),RunnerAssets.faceBookButtonGameOver.getRegionHeight());
		
		// Two animations of the same jackpot skeleton at the screen centre. The first starts on
		// open_box, and drawSurprisePower waits for its close_box track to finish; the second is
		// drawn while the box is still closed.
		spineAnimationOpenBox=new SpineAnimation("jackpot",frustrumwidth/2,frustrumheight/2, false,"open_box", "close_box", false);
		spineAnimationCloseBox=new SpineAnimation("jackpot",frustrumwidth/2,frustrumheight/2, false, "close_box","close_box", true);

		// Starting at 1 with counterScaleUp false, the pulse begins by shrinking.
		scaleBtn=1;
		counterScaleUp=false;
		
		RunnerAssets.missionFont.setScale(0.75f);
	}

	/**
	 * Fills all four power bars to the full fill-bar region width. Each bar's draw method
	 * overwrites its value on the first frame that power is active.
	 */
	private void settingBarWidth() {

		flyPowerWidth = RunnerAssets.fillBarReg.getRegionWidth();
		magnetPowerWidth = RunnerAssets.fillBarReg.getRegionWidth();
		shieldPowerWidth = RunnerAssets.fillBarReg.getRegionWidth();
		tornadoPowerWidth = RunnerAssets.fillBarReg.getRegionWidth();

	}

	@Override
	public void render(float delta) {
		// time counts render calls, and stateTime adds up elapsed seconds.
		time++;		
		stateTime += Gdx.graphics.getDeltaTime();		
		// Update runs before draw, so a state change made by input this frame is drawn in the same
		// frame. Both calls receive a fifth of the frame time.
		updatePlaying(Gdx.graphics.getDeltaTime()/5);
		drawPlaying(Gdx.graphics.getDeltaTime()/5);		
	}

	private void drawPlaying(float delta) {
		// One batch pass per frame: the world is drawn first and the current state's overlay on
		// top of it.
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		worldrenderer.render(Y_Cord);
		switch(state)
		{
		case GAME_READY:
			drawReady();break;
		case GAME_RUNNING:
			drawRunning(delta);break;
		case GAME_PAUSED:
			drawPaused();break;
		case GAME_OVER:
			drawGameOver();break;
		case SURPRISEPOWER:
			drawSurprisePower();break;
		case SAVEME_STATE:
			drawSaveMe();break;
		case COLLISIONSTATE:
			drawCollisionState();break;
		}
		batch.end();
	}

	private void drawCollisionState() {
		// Draws the first frame of the selected panda's animation at the actor's x and the falling
		// height; a selection outside 0 to 3 draws nothing.
		pandaRegion=missionPref.getCurrentSelectedPanda();
		switch(pandaRegion)
		{
		case 0:
			   batch.draw(RunnerAssets.anim.getKeyFrame(0, false), world.actorObj.actor_X, pandaCollisionY);
			   break;
		case 1:
			   batch.draw(RunnerAssets.bobbaPandaAnimation.getKeyFrame(0, false), world.actorObj.actor_X, pandaCollisionY);break;
		case 2:
			   batch.draw(RunnerAssets.guppyPandaAnimation.getKeyFrame(0, false), world.actorObj.actor_X, pandaCollisionY);break;
		case 3:
			   batch.draw(RunnerAssets.pampooPandaAnimation.getKeyFrame(0, false), world.actorObj.actor_X, pandaCollisionY);break;
		}
	
	}

	private void drawSaveMe() {
		// Hides the banner only on non-tablet devices; on tablets it stays as drawRunning left it.
		if (Resolver.myActionResolver != null && missionPref.getLevelInApp() && !missionPref.getIsTab()) {
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.skipSaveMeButton, frustrumwidth/2-RunnerAssets.skipSaveMeButton.getRegionWidth()/2,0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2,frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/2);
		
		batch.draw(RunnerAssets.saveMeDisplayBar, frustrumwidth/2+RunnerAssets.saveMeDisplayBar.getRegionWidth(),frustrumheight/2+RunnerAssets.saveMeDisplayBar.getRegionHeight()/2+10);
		batch.draw(RunnerAssets.saveMeGem, frustrumwidth/2 + RunnerAssets.saveMeDisplayBar.getRegionWidth(),frustrumheight/2+RunnerAssets.saveMeDisplayBar.getRegionHeight()/2+15,RunnerAssets.saveMeGem.getRegionWidth()/4,RunnerAssets.saveMeGem.getRegionWidth()/4);
		// Shows the gems held. The number next to the save button is requiredGem, the price of
		// this continue.
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getSaveMeGem(),frustrumwidth / 2 + RunnerAssets.saveMeDisplayBar.getRegionWidth()*1.5f+5,frustrumheight/2+RunnerAssets.saveMeDisplayBar.getRegionHeight()*1.5f+10);
		
		batch.draw(RunnerAssets.saveMeButtonRegion, frustrumwidth/2-RunnerAssets.saveMeButtonRegion.getRegionWidth()/2,frustrumheight/2-RunnerAssets.saveMeButtonRegion.getRegionHeight()/2-20);
		batch.draw(RunnerAssets.saveMeGem, frustrumwidth/2-RunnerAssets.saveMeGem.getRegionWidth()/2+10,frustrumheight/2-RunnerAssets.saveMeGem.getRegionHeight()/2-20,RunnerAssets.saveMeGem.getRegionWidth()/2,RunnerAssets.saveMeGem.getRegionHeight()/2);
		
		batch.draw(RunnerAssets.saveme1, frustrumwidth/2-RunnerAssets.titleFont.getBounds("Save Me !").width/2,frustrumheight / 2 + RunnerAssets.titleFont.getBounds("Save Me").height);
		RunnerAssets.commonFont.draw(batch, ""+requiredGem, frustrumwidth/2+RunnerAssets.titleFont.getBounds(""+requiredGem).width/2+10f,frustrumheight/2-RunnerAssets.commonFont.getBounds(""+requiredGem).height  + 5);
		
	}

	private void drawSurprisePower() {
		batch.draw(RunnerAssets.surprizePowerBG,0,0);
		 
		// Three phases: a closed box waiting for a tap, then the opening animation until its
		// close_box track finishes, then a pulsing reward.
		if(!(IsjackPotBoxPressed))
		{
			spineAnimationCloseBox.update(Gdx.graphics.getDeltaTime(), frustrumwidth / 2-60,frustrumheight/2-50,0);
			spineAnimationCloseBox.draw(batch);
			RunnerAssets.characterFont.draw(batch, surprizeReward, frustrumwidth/2-RunnerAssets.titleFont.getBounds(surprizeReward).width/2, RunnerAssets.titleFont.getBounds(surprizeReward).height+50);
		}
		else if(!spineAnimationOpenBox.isAnimationFinished("close_box"))
		{
			spineAnimationOpenBox.update(Gdx.graphics.getDeltaTime(), frustrumwidth / 2-60,frustrumheight/2-50,0);
			spineAnimationOpenBox.draw(batch);
			
		}
		else
		{
			// Pulse: shrink by 0.007 a frame until below 0.7, grow until above 1, then shrink
			// again. Starting from 1, it takes 43 frames to fall below 0.7 (1 - 43 × 0.007 =
			// 0.699).
			if(scaleBtn>1 && counterScaleUp)
			{
				counterScaleUp=false;
			}
			else if(!counterScaleUp)
			{
				if(scaleBtn<0.7f)
				{
					counterScaleUp=true;
				}
			}
			if(counterScaleUp)
			{
				scaleBtn=scaleBtn+0.007f;
			}
			else
				scaleBtn=scaleBtn-0.007f;
			// Result 5 is the head start. Any other result, which the tap handler limits to 4,
			// shows the coin bag and the counting text.
			if(missionPref.getSurprizePower()==5)
			{
				batch.draw(RunnerAssets.powerRegion, frustrumwidth/2-RunnerAssets.powerRegion.getRegionWidth()/2,frustrumheight/2-RunnerAssets.powerRegion.getRegionHeight()/2,RunnerAssets.powerRegion.getRegionWidth()/2,RunnerAssets.powerRegion.getRegionHeight()/2,RunnerAssets.powerRegion.getRegionWidth(),RunnerAssets.powerRegion.getRegionHeight(),scaleBtn,scaleBtn,0);
				RunnerAssets.characterFont.draw(batch, headStartReward, frustrumwidth/2-RunnerAssets.characterFont.getBounds(headStartReward).width/2,RunnerAssets.characterFont.getBounds(headStartReward).height+50);
			}
			else{
				batch.draw(RunnerAssets.coinBagRegion, frustrumwidth/2-RunnerAssets.coinBagRegion.getRegionWidth()/4,frustrumheight/2-RunnerAssets.coinBagRegion.getRegionHeight()/4,RunnerAssets.coinBagRegion.getRegionWidth()/4,RunnerAssets.coinBagRegion.getRegionHeight()/4,RunnerAssets.coinBagRegion.getRegionWidth()/2,RunnerAssets.coinBagRegion.getRegionHeight()/2,scaleBtn,scaleBtn,0);
				// The displayed count climbs by reward/80 (integer) per frame and stops at the
				// reward. With 250 it steps by 3 and ends at 250.
				if(coinCounter<numberOfCoinGettingAsReward)
				{		
					coinCounter=Math.min(coinCounter+(numberOfCoinGettingAsReward/80), numberOfCoinGettingAsReward);
				}			
				RunnerAssets.titleFont.draw(batch, "You Get  "+coinCounter+" Coins as Reward!", frustrumwidth/2-RunnerAssets.titleFont.getBounds("You Get  "+coinCounter+" Coins as Reward!").width/2,RunnerAssets.titleFont.getBounds("You Get "+numberOfCoinGettingAsReward+"as Reward!").height+50);						
			}
		}
	}

	private void drawGameOver() {

		// Same panel layout as drawPaused: a title bar at the top and a detail panel below it.
		// Total coins and this run's score sit in the middle, with the main-menu and play buttons
		// on either side.
		if (Resolver.myActionResolver != null && missionPref.getLevelInApp() && !missionPref.getIsTab()) {
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth/2 - RunnerAssets.titleBase.getRegionWidth()/2, frustrumheight - RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20);
		batch.draw(RunnerAssets.getupandrun1, frustrumwidth/2 -35,frustrumheight-50);

		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumwidth/2-RunnerAssets.displayAvailableCoinBar.getRegionWidth()/2,frustrumheight/2+RunnerAssets.displayAvailableCoinBar.getRegionHeight()+10);
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getTotalCoin(),frustrumwidth/2-RunnerAssets.scoreFont.getBounds(""+missionPref.getTotalCoin()).width/2,frustrumheight/2+95);
		
		batch.draw(RunnerAssets.score1, frustrumwidth/2-RunnerAssets.titleFont.getBounds("Score").width/2+8,frustrumheight/2+RunnerAssets.displayAvailableCoinBar.getRegionHeight()-30);
		RunnerAssets.hudFont.drawMultiLine(batch, ""+World.scoreCounter, frustrumwidth/2-RunnerAssets.titleFont.getBounds(""+World.scoreCounter).width/2 ,frustrumheight/2+RunnerAssets.displayAvailableCoinBar.getRegionHeight()-30);		
		// Two stars flank the score label; the second is offset by the label width plus 1.2 star
		// widths.
		for (int i = 0; i <2; i++) {
			batch.draw(RunnerAssets.starTextRegion, frustrumwidth/2-RunnerAssets.titleFont.getBounds("Score").width+i*(RunnerAssets.titleFont.getBounds("Score").width + RunnerAssets.starTextRegion.getRegionWidth()*1.2f), frustrumheight / 2 +10);
		}
		batch.draw(RunnerAssets.mainMenuButtonRegion, frustrumwidth/2- RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.mainMenuButtonRegion.getRegionWidth(), frustrumheight/3-RunnerAssets.playButton.getRegionHeight());
		batch.draw(RunnerAssets.playButton, frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight/3-RunnerAssets.playButton.getRegionHeight(),RunnerAssets.playButton.getRegionWidth()/1.25f,RunnerAssets.playButton.getRegionHeight()/1.25f);

	}

	private void drawPaused() {
		if (Resolver.myActionResolver != null && missionPref.getLevelInApp() && !missionPref.getIsTab()) {
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth/2 - RunnerAssets.titleBase.getRegionWidth()/2, frustrumheight - RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20);
		batch.draw(RunnerAssets.pause1, frustrumwidth / 2 - RunnerAssets.titleFont.getBounds("Pause").width / 2, frustrumheight  - RunnerAssets.titleFont.getBounds("Pause").height + 5);
		batch.draw(RunnerAssets.score1, frustrumwidth/2-RunnerAssets.titleFont.getBounds("Score").width/2+1, frustrumheight / 2 +  RunnerAssets.displayAvailableCoinBar.getRegionHeight()+60);
		RunnerAssets.titleFont.drawMultiLine(batch, "", frustrumwidth/2-RunnerAssets.titleFont.getBounds("Score").width/2 +1 ,frustrumheight / 2 + RunnerAssets.displayAvailableCoinBar.getRegionHeight()+60);
		for (int i = 0; i <2; i++) {
			batch.draw(RunnerAssets.starTextRegion, frustrumwidth/2-RunnerAssets.titleFont.getBounds("Score").width+i*(RunnerAssets.titleFont.getBounds("Score").width+RunnerAssets.starTextRegion.getRegionWidth()*1.2f), frustrumheight / 2 +60);
		}
		RunnerAssets.hudFont.drawMultiLine(batch, ""+World.scoreCounter, frustrumwidth/2-RunnerAssets.titleFont.getBounds(""+World.scoreCounter).width/2 ,frustrumheight / 2 + RunnerAssets.displayAvailableCoinBar.getRegionHeight()+20);
		// The paused panel also lists the three current missions and their progress counters.
		drawCurrentMission();
		batch.draw(RunnerAssets.mainMenuButtonRegion, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.mainMenuButtonRegion.getRegionWidth(), frustrumheight/4-RunnerAssets.mainMenuButtonRegion.getRegionHeight());
		batch.draw(RunnerAssets.playButton, frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight/3-RunnerAssets.playButton.getRegionHeight(),RunnerAssets.playButton.getRegionWidth()/1.25f,RunnerAssets.playButton.getRegionHeight()/1.25f);
		// updatePaused sets restartGameRect earlier in the same frame, so the restart button is
		// drawn exactly over its hit area.
		batch.draw(RunnerAssets.restartGameButtonRegion, restartGameRect.x, restartGameRect.y);
	}
	private void drawCurrentMission() 
	{
		// Three mission rows, each 1.2 checkbox heights lower than the last. The check mark
		// appears when getCompletedMission for the row's mission name equals the row index, and
		// any exception from that lookup just leaves the box empty.
		for (int i = 0; i <3; i++) 
		{
			batch.draw(RunnerAssets.checkBoxRegion, frustrumwidth/2-RunnerAssets.checkBoxRegion.getRegionWidth()*2.4f,frustrumheight/2.4f-RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f );
			try {
				if (missionPref.getCompletedMission(missionPref.getCurrentMissionName(i)) == i)
						batch.draw(RunnerAssets.checkBoxRightRegion,frustrumwidth/2-RunnerAssets.checkBoxRegion.getRegionWidth()*2.4f,frustrumheight/2.4f-RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f );
				} catch (Exception e) {}
			
			RunnerAssets.commonFont.draw(batch, ""+missionPref.getCurrentMissionName(i), frustrumwidth/2 - RunnerAssets.checkBoxRegion.getRegionWidth(), frustrumheight/1.85f -RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f);
			batch.draw(RunnerAssets.target1, frustrumwidth/2 - RunnerAssets.checkBoxRegion.getRegionWidth(), frustrumheight/2.08f -RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f);
			RunnerAssets.scoreFont.draw(batch, " : "+missionPref.getMissionCompleteCounter(missionPref.getCurrentMissionName(i)), frustrumwidth/2 - RunnerAssets.checkBoxRegion.getRegionWidth(), frustrumheight/2.08f -RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f);

		}

	}

	private void drawRunning(float delta) {

		// Running always asks for the banner, which undoes the hide done by the paused and
		// game-over overlays.
		if (Resolver.myActionResolver != null && missionPref.getLevelInApp()) {
			Resolver.myActionResolver.showBannerAds( true);
			Resolver.myActionResolver.adjustBannerPos(true);			
		}	
		// Same life icons as drawReady; at life 3 or more no icon is drawn.
		switch(life)
		{
		case 0: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 90, 480);
				break;
		case 1: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
				break;
		case 2: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				break;
		}
		// The pause button sits below the life icons. updateRunning builds pauseButtonRectangle
		// from the same expression, so taps match the drawing.
		batch.draw(RunnerAssets.pauseButtonRegion, 0, frustrumheight-(RunnerAssets.pandaLifeIcon.getRegionHeight())-1.2f*(RunnerAssets.pauseButtonRegion.getRegionHeight()));
		drawScoreHUD();
		// All four power bars share one spot at the top centre, so when several powers are active
		// the later bars draw over the earlier ones.
		drawMagnetBar();
		drawFlyPowerBar();
		drawShieldBar();
		drawTornadoBar();
		drawHighScore();
		
	}

	private void drawScoreHUD() {
		// Two stacked bases at the top right: the score on the upper one and the run's coins on
		// the lower one.
		batch.draw(RunnerAssets.scoreBaseRegion, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.5f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight());
		batch.draw(RunnerAssets.scoreIcon, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight()-1,RunnerAssets.scoreIcon.getRegionWidth()/1.2f,RunnerAssets.scoreIcon.getRegionHeight()/1.2f);
		RunnerAssets.hudFont.draw(batch, "" + world.ShowScoreStr, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/2f, frustrumheight);
		
		batch.draw(RunnerAssets.scoreBaseRegion, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.5f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight()*2);
		// The coin icon shows the active multiplier by comparing absolute deadlines with the
		// clock, and 2x wins if both are running. All three icons are drawn at the coin2X region's
		// size.
		if (World.Coin2XTime > System.currentTimeMillis()) {
			batch.draw(RunnerAssets.coin2xHudIcon, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight()*2-1,RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());			
		}

		else if (World.Coin3XTime > System.currentTimeMillis()) {
			batch.draw(RunnerAssets.coin3xHudIcon, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight()*2-1,RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());
		}

		else {		
			batch.draw(RunnerAssets.coinHudIcon, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f, frustrumheight-RunnerAssets.scoreBaseRegion.getRegionHeight()*2-1,RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());
		}			
		RunnerAssets.hudFont.draw(batch, "" + World.coinCounter, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/2.2f,frustrumheight - RunnerAssets.scoreBaseRegion.getRegionHeight());

	}

	private void drawHighScore() {
		// Shows the points still needed to beat the best score: with a best of 1200 and a score of
		// 900 it shows 300. The box disappears once the score reaches the best.
		if(pref.getFirstHighscore()>World.scoreCounter)
		{
		batch.draw(RunnerAssets.prevScoreBase, frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/3.2f, frustrumheight-3.5f* RunnerAssets.prevScoreBase.getRegionHeight());
		RunnerAssets.hudFont.draw(batch, ""+(pref.getFirstHighscore()-World.scoreCounter), frustrumwidth-RunnerAssets.scoreBaseRegion.getRegionWidth()/3, frustrumheight -2.8f*RunnerAssets.scoreBaseRegion.getRegionHeight());
		}

	}

	private void drawTornadoBar() {
		// The bar is drawn with the width computed on the previous frame and then updated for the
		// next one, so the first active frame uses the starting width.
		if(World.TornadoTime > System.currentTimeMillis())
		{
			batch.draw(RunnerAssets.emptyBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.tornadoPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2);
			batch.draw(RunnerAssets.fillBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.tornadoPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2,tornadoPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.tornadoPowerBarIcon, frustrumwidth/2-RunnerAssets.emptyBarReg.getRegionWidth()/1.8f, frustrumheight-RunnerAssets.tornadoPowerBarIcon.getRegionHeight());
			// The full bar width is scaled by the local tornado timer over the power's total
			// length, which adds the purchased time and converts the sum by (sum - 1) / 1000. With
			// a divisor of 10 and a timer of 5, the bar is half full.
			tornadoPowerWidth = RunnerAssets.fillBarReg.getRegionWidth()*((float)World.tornadoTimeLocal/ ((World.tornadoUpTime+world.powerPurchase.getCurrentPowerTime("Tornado Power") - 1L) / 1000L));

		}
		else
		{
			// A zero width keeps the bar empty after the deadline passes, until the next
			// activation recomputes it.
			tornadoPowerWidth = 0;
		}

	}

	private void drawShieldBar() {
		if(World.Shieldtime > System.currentTimeMillis())
		{
			batch.draw(RunnerAssets.emptyBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.shieldPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2);
			batch.draw(RunnerAssets.fillBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.shieldPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2,shieldPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.shieldPowerBarIcon, frustrumwidth/2-RunnerAssets.emptyBarReg.getRegionWidth()/1.8f,frustrumheight-RunnerAssets.shieldPowerBarIcon.getRegionHeight());
			// Same ratio as the tornado bar, using the shield timer and the purchased shield time.
			shieldPowerWidth = RunnerAssets.fillBarReg.getRegionWidth()*((float)World.shieldTimeLocal/ ((World.shieldUpTime+world.powerPurchase.getCurrentPowerTime("Shield Power") - 1L) / 1000L));
		}
		else
		{			
			shieldPowerWidth = 0;
		}

	}

	private void drawFlyPowerBar() {
		if(World.Flytime > System.currentTimeMillis())
		{
			batch.draw(RunnerAssets.emptyBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.flyPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2);
			batch.draw(RunnerAssets.fillBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.flyPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2,flyPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.flyPowerBarIcon, frustrumwidth/2-RunnerAssets.emptyBarReg.getRegionWidth()/1.8f, frustrumheight-RunnerAssets.flyPowerBarIcon.getRegionHeight());
			// Same ratio, using the fly timer and the purchased fly time.
			flyPowerWidth = RunnerAssets.fillBarReg.getRegionWidth()*((float)World.fly_powerUp_time_local/ ((World.flyPowerUpTime+world.powerPurchase.getCurrentPowerTime("Fly Power") - 1L) / 1000L));
		}
		else
		{
			flyPowerWidth = 0;
		}

	}

	private void drawMagnetBar() {	
		if(World.magnetEnableTime > System.currentTimeMillis())
		{

			batch.draw(RunnerAssets.emptyBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.magnetPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2);
			batch.draw(RunnerAssets.fillBarReg, frustrumwidth/2-RunnerAssets.fillBarReg.getRegionWidth()/2, frustrumheight-RunnerAssets.magnetPowerBarIcon.getRegionHeight()/2-RunnerAssets.emptyBarReg.getRegionHeight()/2,magnetPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.magnetPowerBarIcon, frustrumwidth/2-RunnerAssets.emptyBarReg.getRegionWidth()/1.8f, frustrumheight-RunnerAssets.magnetPowerBarIcon.getRegionHeight());
			// Same ratio, using the magnet timer and the purchased magnet time.
			magnetPowerWidth = RunnerAssets.fillBarReg.getRegionWidth()*((float)World.magnet_powerUp_time_local/ ((World.magnetPowerUpTime+world.powerPurchase.getCurrentPowerTime("Magnet Power") - 1L) / 1000L));								
		}
		else
		{
			magnetPowerWidth = 0;		
		}

	}

	private void drawReady() {
		switch(life)
		{
		case 0: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 90, 480);
				break;
		case 1: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
				break;
		case 2: batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
				break;
		}
		stateTime += Gdx.graphics.getDeltaTime();
        // With no lives lost the first tap prompt is shown, and after a crash the tap-again
        // prompt; both pulse with scaleBtn around their centres.
        if((life) == 0 )
        {
		batch.draw(RunnerAssets.tapTextRegion, frustrumwidth/2-RunnerAssets.tapTextRegion.getRegionWidth()/2,250,RunnerAssets.tapTextRegion.getRegionWidth()/2,RunnerAssets.tapTextRegion.getRegionHeight()/2, RunnerAssets.tapTextRegion.getRegionWidth(),RunnerAssets.tapTextRegion.getRegionHeight(),scaleBtn, scaleBtn, 0);
        }
        else
        {
        	batch.draw(RunnerAssets.tapTextAgainRegion, frustrumwidth/2-RunnerAssets.tapTextAgainRegion.getRegionWidth()/2,250,RunnerAssets.tapTextAgainRegion.getRegionWidth()/2, RunnerAssets.tapTextAgainRegion.getRegionHeight()/2, RunnerAssets.tapTextAgainRegion.getRegionWidth(),RunnerAssets.tapTextAgainRegion.getRegionHeight(),scaleBtn, scaleBtn, 0);	
        	
        }
	}

	private void updatePlaying(float delta) {
		// Converts the pointer to world units before the state handlers run; the handlers that
		// react to taps unproject again themselves.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));		
		switch(state)
		{
		case GAME_READY:
			updateReady();break;
		case GAME_RUNNING:
			updateRunning(delta);break;
		case GAME_PAUSED:
			updatePaused();break;
		case GAME_OVER:
			updateGameOver();break;	
		case SURPRISEPOWER:
			updateSurprisePower();break;
		case SAVEME_STATE:
			updateSaveMe();break;
		case COLLISIONSTATE:
			updateCollisionState();break;
		}
	}

	private void updateCollisionState() {
		// With life at 2 or more the state turns to game over at once. Otherwise the panda keeps
		// dropping 2 units a frame until it is below -100, and then the run returns to ready.
		if(pandaCollisionY<-100 && life<2)	{
			 state =GAME_READY;
		    }
		else if(life>=2)	{
			   state =GAME_OVER;
		    }
		else
		{
		  pandaCollisionY=pandaCollisionY-2;
		}
	
		
	
	}

	private void updateSaveMe() {
		// Hit areas are rebuilt each frame from the region sizes to match the save button drawn in
		// drawSaveMe. The skip area uses the save button's size at the bottom centre.
		saveMeButtonRectangle.set(frustrumwidth/2-RunnerAssets.saveMeButtonRegion.getRegionWidth()/2,frustrumheight/2-RunnerAssets.saveMeButtonRegion.getRegionHeight()/2-20,RunnerAssets.saveMeButtonRegion.getRegionWidth(),RunnerAssets.saveMeButtonRegion.getRegionHeight());
		skipButtonRectangle.set(frustrumwidth/2-RunnerAssets.saveMeButtonRegion.getRegionWidth()/2,0,RunnerAssets.saveMeButtonRegion.getRegionWidth(),RunnerAssets.saveMeButtonRegion.getRegionHeight());
		
		// Back is debounced through the shared MainMenuScreen.time: it acts only after the 400 ms
		// deadline set by the last accepted press has passed.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			if ( Resolver.myActionResolver != null &&  missionPref.getLevelInApp()) {
				// Marks that an ad is being shown, so the pause callback it causes is ignored.
				adViewBool = true;
				Resolver.myActionResolver.showAdmobInterestialOnExit(true,"end");
			}
			state =GAME_OVER;			
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (saveMeButtonRectangle.contains(touchPoint.x,touchPoint.y)) {
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen SaveMe Clicked"); 
					}
				// Paying example: holding 3 gems with requiredGem 1 leaves 2 gems and raises the
				// price to 2. The panda returns to height 176, the speed goes back to 8, and the
				// trap, luka and web lists are emptied before ready.
				collectedSaveMeGem=missionPref.getSaveMeGem();
				if(collectedSaveMeGem>=requiredGem)
				{
					collectedSaveMeGem=collectedSaveMeGem - requiredGem;
					requiredGem++;
					missionPref.setSaveMeGem(collectedSaveMeGem);					
					world.actorObj.actor_Y=176;
					world.gameSpeed=8f;
					world.trap_arrlist.clear();
					world.trap_save_arrlist.clear();
					world.luka_arrlist.clear();
					world.luka_savearrlist.clear();
					world.web_arrlist.clear();
					state=GAME_READY;
				}
				else
				{
					// With too few gems the purchase screen opens instead, and this screen's state
					// stays save-me.
					GamePlayingObj.setScreen(new BuyCoinScreen(GamePlayingObj));
				}

			}
			else if (skipButtonRectangle.contains(touchPoint.x,touchPoint.y)) {
				if ( Resolver.myActionResolver != null &&  missionPref.getLevelInApp()) {
					adViewBool = true;
					Resolver.myActionResolver.showAdmobInterestialOnExit(true,"end");
				}								
				state =GAME_OVER;
			}
		}
	}

	private void updateSurprisePower() {
		// Back leaves the run: a new best goes to the high-score screen; otherwise play-again
		// leads to the theme screen and quit to the main menu. The screen is chosen before
		// highScore runs, because after highScore stores the score the new-best comparison would
		// no longer be true.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) { 
				Resolver.myActionResolver.flurry("PlayScreen SurprizeBack Clicked"); 
				}
			if (World.scoreCounter > pref.getFirstHighscore()) {				
				GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj, World.scoreCounter,playAgainBool));
			}
			else if (playAgainBool) {
				GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj,0));
			}
			else {			
				GamePlayingObj.setScreen(new MainMenuScreen(GamePlayingObj,true));
			}
			highScore();
			resetValuesForNextRun();
			statsManagement();
			resetAllPowerUpsTimes();
		}
		if(Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Only the first tap counts. The result is a random 4 or 5: 5 sets the surprise
			// status, and 4 adds 100 to 300 coins straight to the stored total.
			if(surprizePowerRectangle.contains(touchPoint.x, touchPoint.y) && !(IsjackPotBoxPressed))
			{
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen surprizeRect Clicked"); 
					}
				IsjackPotBoxPressed=true;
			   missionPref.setSurprizePower(MathUtils.random(4, 5));
			   if(missionPref.getSurprizePower()==5)
				 missionPref.setSurprisePowerStatus(true);
			   else
			   {
			     numberOfCoinGettingAsReward=MathUtils.random(100, 300);//min 100 and max 300
				 missionPref.setTotalCoins(missionPref.getTotalCoin()+numberOfCoinGettingAsReward);
				
			   }
			}
		}

	}

	private void updateGameOver() {
		
		// Quit and play-again hit areas sit to the left and right of the detail panel.
		quitBtnRect.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.backButton.getRegionWidth(),(RunnerAssets.backButton.getRegionHeight()));
		playAgainRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		// Runs manageScore once for each entry from a crash, submitting the best score held in
		// preferences at that moment.
		if (gameOverBool) {
			gameOverBool = false;
			manageScore();		
		}

		if (Gdx.input.isKeyPressed(Keys.BACK)&& MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			// The named event is reported only when the run did not beat the stored best.
			if (pref.getFirstHighscore() >= World.scoreCounter && Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("PlayScreen Back key clicked");

			}
			screenDisplay();
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			 
			if (quitBtnRect.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen Quit Clicked");
				}
				screenDisplay();
			} else if (facebookButtonRectangle.contains(touchPoint.x, touchPoint.y)) {		
				    if (Resolver.myActionResolver != null)
						Resolver.myActionResolver.facebook(pref.getFirstHighscore());	
			 }
			else if (playAgainRectangle.contains(touchPoint.x,touchPoint.y)) {
				// A new best prefers the surprise screen when its status is set, and otherwise
				// opens the high-score screen with play-again true. Without a new best, the
				// surprise screen or the theme screen follows. The surprise path records stats
				// later, in updateSurprisePower.
				if (World.scoreCounter > pref.getFirstHighscore()) {
						if(missionPref.getSurprisePowerStatus()){
							playAgainBool=true;
						    state=SURPRISEPOWER;			
						}
						else{
							GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj, World.scoreCounter,true));
							highScore();
							resetValuesForNextRun();
							statsManagement();
							resetAllPowerUpsTimes();
					     }
				}
				
				else if(missionPref.getSurprisePowerStatus()){
					playAgainBool = true;
					state=SURPRISEPOWER;
				}
				else {

		        GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj,0));
				highScore();
				resetValuesForNextRun();
				statsManagement();
				statsManagement();
				resetAllPowerUpsTimes();
				
				}

			}
		}
	}

	/**
	 * Submits the first stored high score through the action resolver; nothing happens without
	 * one.
	 */
	public void manageScore() {
		if (Resolver.myActionResolver != null)
			Resolver.myActionResolver.submitScoreGooglePlay(pref.getFirstHighscore());
	}

	/**
	 * Shared quit path for game over, back and pause. It makes the same choice as play again, but
	 * the fallback is the main menu and the high-score screen gets false.
	 */
	private void screenDisplay() {
		if (World.scoreCounter > pref.getFirstHighscore()) {
			if(missionPref.getSurprisePowerStatus()){
				state=SURPRISEPOWER;
			}
			else
			{
				GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj, World.scoreCounter, false));
				highScore();
				
				resetValuesForNextRun();
				statsManagement();
				resetAllPowerUpsTimes();
			}
		
		} else if(missionPref.getSurprisePowerStatus()){
			state=SURPRISEPOWER;
		}
		else{
			highScore();				
			resetValuesForNextRun();
			statsManagement();
			resetAllPowerUpsTimes();
			GamePlayingObj.setScreen(new MainMenuScreen(GamePlayingObj,true));
		}
	}

	/**
	 * Asks World to set up its level for the next run.
	 */
	private void resetValuesForNextRun() {	
		world.updateLevelOfGame();	
	}

	/**
	 * Must run after highScore and after any screen has read World.scoreCounter, because it zeroes
	 * the score and the save counters. Coins and distance are folded into the mission preferences
	 * first.
	 */
	private void statsManagement() {
		coinMgmt();
		longestRunMgmt();
		totalDistanceMgmt();
		World.scoreCounter=0;
		World.lukaSaveCounter=0;
		World.pitfallSaveCounter=0;
		World.tornadoCounter=0;
		World.shieldCounter=0;
	}

	/**
	 * Adds this run's coins to the saved total: 1500 saved plus 120 collected stores 1620. It then
	 * clears the run counter, so a repeated call adds nothing more.
	 */
	private void coinMgmt() {
		totalcoinCollected = missionPref.getTotalCoin();
		totalcoinCollected = totalcoinCollected + World.coinCounter;
		missionPref.setTotalCoins(totalcoinCollected);
		World.coinCounter = 0;
		
	}

	/**
	 * Stores the distance, truncated to int, only when it beats the saved longest run. It must run
	 * before totalDistanceMgmt, which zeroes the distance.
	 */
	private void longestRunMgmt() {
		longestRun = missionPref.getLongestRun();
		if (World.distanceCounter > longestRun) {
			missionPref.setLongestRun((int)World.distanceCounter);			
		}

	}

	/**
	 * Adds the run distance, truncated to int, to the lifetime total, then zeroes it.
	 */
	private void totalDistanceMgmt() {
		totalDistanceCovered = missionPref.getTotalDistance();
		totalDistanceCovered = totalDistanceCovered + (int)World.distanceCounter;
		missionPref.setTotalDistance(totalDistanceCovered);
		World.distanceCounter = 0;
	}

	private void updatePaused() {
		// Paused hit areas: quit to the left of the panel, restart centred and play-again to the
		// right. Resume uses resumeBtnRect from the constructor.
		quitBtnRect.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.backButton.getRegionWidth(),RunnerAssets.backButton.getRegionHeight());
		playAgainRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		restartGameRect.set(frustrumwidth/2-RunnerAssets.restartGameButtonRegion.getRegionWidth()/2,frustrumheight - RunnerAssets.titleBase.getRegionHeight()- RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.restartGameButtonRegion.getRegionWidth(),RunnerAssets.restartGameButtonRegion.getRegionHeight());

		// Back while paused resumes the run after storing high scores and restoring the active
		// power's deadline.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			highScore();
			if (Resolver.myActionResolver != null) { 
				Resolver.myActionResolver.flurry("Back key clicked"); 
			}
			GetResumePowerTime();
			state = GAME_RUNNING;
		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (resumeBtnRect.contains(touchPoint.x, touchPoint.y)) {
				if ( missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				GetResumePowerTime();
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen Resume button clicked"); 
				}
				state = GAME_RUNNING;
			} else if (quitBtnRect.contains(touchPoint.x, touchPoint.y)) {
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}	
				highScore();
				statsManagement();
				resetValuesForNextRun();		
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen Quit button clicked"); 
				}
			   screenDisplay();			
			} else if (restartGameRect.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PlayScreen Restart button clicked"); 
				}

		        // Restart goes straight to the theme screen without recording this run.
		        GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj,0));
				
			}			
		}
	}

	/**
	 * Rebuilds the deadline of the one active power from the time saved at pause: 3000 ms left
	 * before a one-minute pause gives a deadline 3000 ms after resuming. Codes are 1 magnet, 2
	 * fly, 3 shield, 4 tornado, 5 double coins and 6 triple coins.
	 */
	private void GetResumePowerTime() {
		if (World.currentActivePower == 2)
			World.Flytime = (System.currentTimeMillis() + saveTimeFly);

		if (World.currentActivePower == 1)
			World.magnetEnableTime = (System.currentTimeMillis() + saveTimeMagnet);

		if (World.currentActivePower == 3)
			World.Shieldtime = (System.currentTimeMillis() + saveTimeShield);

		if (World.currentActivePower == 4)
			World.TornadoTime = (System.currentTimeMillis() + saveTimeTornado);

		if (World.currentActivePower == 5)
			World.Coin2XTime = (System.currentTimeMillis() + saveTimeCoin2x);

		if (World.currentActivePower == 6)
			World.Coin3XTime = (System.currentTimeMillis() + saveTimeCoin3x);

	}

	/**
	 * Zeroing the deadlines ends every power, since each counts as active only while its deadline
	 * is ahead of the clock.
	 */
	private void resetAllPowerUpsTimes() {
		World.magnetEnableTime = 0;
		World.Flytime = 0;
		World.Shieldtime = 0;
		World.TornadoTime = 0;
		World.Coin2XTime = 0;
		World.Coin3XTime = 0;
	}

	/**
	 * Keeps the three best scores in order. With 500, 300 and 100 stored, 400 gives 500, 400, 300
	 * and 600 gives 600, 500, 300. A score not above the third changes nothing.
	 */
	private void highScore() {
		if (World.scoreCounter>pref.getFirstHighscore())
    	{
    	  int previousFirst=pref.getFirstHighscore();
    	  pref.setFirstHighscore(World.scoreCounter);
    	  int previousSecond=pref.getSecondHighscore();
    	  pref.setSecondHighscore(previousFirst);
    	  pref.setThirdHighscore(previousSecond);
         }
		else if (World.scoreCounter > pref.getSecondHighscore()) {
			int previousSecond = pref.getSecondHighscore();
			pref.setSecondHighscore(World.scoreCounter);
			pref.setThirdHighscore(previousSecond);

		} else if (World.scoreCounter > pref.getThirdHighscore()) {
			pref.setThirdHighscore(World.scoreCounter);
		}
	}

	/**
	 * Runs as many world updates as whole fixed steps fit in the frame time plus the leftover in
	 * mAccomulated, capped at 0.1 s, which allows about five updates per frame. A frame shorter
	 * than one step runs no update and carries all its time forward.
	 */
	public void updatePhysicWorld() {

	    float frameTime = Gdx.graphics.getDeltaTime();

	    frameTime += mAccomulated;

	    // clamp long frames so the world does not take too many steps at once
	    if (frameTime > 0.1) {

	        frameTime = 0.1f;

	    }

	    float i;
	    

	    for (i = mTimeStep; i < frameTime; i += mTimeStep) {         
	    	world.update(Gdx.graphics.getDeltaTime());           
	    }
	        
	    // i has overshot by one step, so consumedTime is the time actually consumed. For example,
	    // 0.05 - 0.0167 = 0.0333, which leaves 0.04 - 0.0333 = 0.0067 s for the next frame.
	    float consumedTime = i-mTimeStep;
	        
	    mAccomulated = frameTime - consumedTime;

	}
	private void updateRunning(float delta) {
		// Stamps the current time into World on every running frame.
		World.gameRunningTime=System.currentTimeMillis();
		pauseButtonRectangle.set(0,frustrumheight-(RunnerAssets.pandaLifeIcon.getRegionHeight())-1.2f*(RunnerAssets.pauseButtonRegion.getRegionHeight()),RunnerAssets.pauseButtonRegion.getRegionWidth(),RunnerAssets.pauseButtonRegion.getRegionHeight());
		if (Gdx.input.isKeyPressed(Keys.BACK) &&	MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("Back key clicked");
			}
			setPauseTime();
			state = GAME_PAUSED;
		}
		// Pause uses isTouched, so holding a finger on the button also triggers it. setPauseTime
		// runs before the state change so the power time left is saved.
		if (Gdx.input.isTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (pauseButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) { 
					Resolver.myActionResolver.flurry("PandaSelectionScreen Pause Clicked"); 
				}
				setPauseTime();
				state = GAME_PAUSED;
			}

		}
		
	   // World steps happen before the crash check, so the check sees this frame's positions.
	   updatePhysicWorld();	   
	   // Crashes are checked only while no tornado is active. The fall test sits inside the bamboo
	   // loop, so it is made only when the bamboo list has entries.
	   if(World.TornadoTime < System.currentTimeMillis())//Not Present in effect of Tornado
	   {
		   for(int i=0;i<world.bambooarlst.size();i++) {
				Bamboos bamboo=world.bambooarlst.get(i);
				if(world.actorObj.actorRectObj.overlaps(bamboo.sheildRect) || world.actorObj.actor_Y < -40)
				{
				  world.actorObj.actorRectObj.y=world.actorObj.actorRectObj.y-200;

					// With two lives lost, the save-me offer opens and gameOverBool arms the
					// one-time score submission. Otherwise a life is used and the pit-fall counter
					// rises. The run then restarts from ready at height 176 and speed 8, with the
					// hit bamboo removed.
					if(life>=2)
					{
			         gameOverBool = true;
					 state =SAVEME_STATE;
					 if ( missionPref.getMusic()) {					
						RunnerAssets.playSound(RunnerAssets.gameOver);
					}	
					 world.actorObj.actor_X=90;
					}
					else
					{
						life=life+1;
						World.dropPitFallCounter=World.dropPitFallCounter+1;
						if ( missionPref.getMusic()) {					
							RunnerAssets.playSound(RunnerAssets.trapsound);
						}
				      state =GAME_READY;
				      world.actorObj.actor_Y=176;
				      world.bambooarlst.remove(bamboo);
				      world.gameSpeed=8f;
					}

				}
			}
	   }
	
	}

	/**
	 * Saves the milliseconds left on the one active power, so time spent paused is not taken from
	 * it; GetResumePowerTime reverses this.
	 */
	private void setPauseTime() {
		if (World.currentActivePower == 2)
			saveTimeFly = World.Flytime - System.currentTimeMillis();

		if (World.currentActivePower == 1)
			saveTimeMagnet = World.magnetEnableTime - System.currentTimeMillis();

		if (World.currentActivePower == 3)
			saveTimeShield = World.Shieldtime - System.currentTimeMillis();

		if (World.currentActivePower == 4)
			saveTimeTornado = World.TornadoTime - System.currentTimeMillis();

		if (World.currentActivePower == 5)
			saveTimeCoin2x = World.Coin2XTime - System.currentTimeMillis();

		if (World.currentActivePower == 6)
			saveTimeCoin3x = World.Coin3XTime - System.currentTimeMillis();
	}

	private void updateReady() {
		// In ready, back only pushes this instance's time deadline 400 ms ahead.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& time < System.currentTimeMillis()) {
			time = System.currentTimeMillis() + 400;
		}		
			// Same pulse as the surprise reward, here driving the size of the tap prompt.
			if (scaleBtn > 1 && counterScaleUp) {
				counterScaleUp = false;
			} else if (!counterScaleUp) {
				if (scaleBtn < 0.7f) {
					counterScaleUp = true;
				}
			}
			if (counterScaleUp) {
				scaleBtn = scaleBtn + 0.007f;
			} else
				scaleBtn = scaleBtn - 0.007f;
			
			
		// While Y_Cord is negative, taps are not read and the state stays ready.
		if(Y_Cord < 0)
			return ;
		
		// A tap starts the run: it raises jump_actor and gameStart and makes the first jump unless
		// the actor's stopJump is set. It then switches to running.
		if (Gdx.input.justTouched())  {
		   camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		   World.jumpState=true;		  
		 if(World.jumpState)
		   {	   
		    World.jumpState=false;
		    World.jump_actor=true;
		    gameStart=true;			
		   }
		  if(!world.actorObj.stopJump)
		   world.actorObj.jump(World.jump_actor,world.bambooarlst,World.index,world.gameSpeed);
		  state=GAME_RUNNING;			
			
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

	}

	@Override
	public void pause() {
		// The platform pause callback freezes the run like the pause button does, unless it came
		// from an ad shown on leaving.
		if (!adViewBool) {
			setPauseTime();
			state = RunnerPlayingScreen.GAME_PAUSED;
		}
	}

	@Override
	public void resume() {
		// Clears the ad flag so later pause callbacks pause the game again.
		adViewBool = false;
	}

	/** The theme screen calls this when a new run replaces this one. */
	@Override
	public void dispose() {
		// Only the batch is released. The world renderer was given this same batch, so neither may
		// draw after this.
		batch.dispose();
	}

}
