/*
 * Loads the game's graphics, fonts and audio and exposes them as public static fields that any
 * screen can read. Loading runs in two phases. loadAssets queues atlases, textures and fonts on
 * the shared AssetManager and creates the sounds and music directly. getLoadAssets runs once the
 * manager has finished; it fetches the loaded objects, switches them to linear filtering, looks up
 * named regions in the atlases and builds the frame animations. The small load/get helpers wrap
 * the manager by asset type, playSound checks the global sound flag, and disposeNextFrame defers
 * releasing resources to the start of the next frame on the render thread.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Every member is static, so the assets are shared process-wide and stay in these fields until
 * some other code replaces or disposes them.
 */
public class RunnerAssets {

	/**
	 * Public and mutable; this class itself never reads it.
	 */
	public static float pandaSpeed = 0.08f;
	/**
	 * One manager serves both phases: the paths queued in loadAssets are read back from this same
	 * instance in getLoadAssets. It is created when the class is first initialised.
	 */
	public static AssetManager manager = new AssetManager();

	/**
	 * The animations assigned here stay null until getLoadAssets builds them. Each one picks its
	 * frame from elapsed time divided by its frame duration, and whether it loops is decided by
	 * the caller when it asks for a frame.
	 */
	public static Animation anim, slowAnim, poweranim, tornadoPowerAnimation,
			trapAnimation, shieldPowerUpAnimation,
			lukaAnimation, bobbaPandaAnimation, guppyPandaAnimation,
			pampooPandaAnimation, springAnimation,bloodAnimation,insectAnimation;
	/**
	 * Built from four lightning frames at 0.01 s each, so one cycle lasts only 0.04 s.
	 */
	public static Animation lighteningAnim;
	/**
	 * Filled by name lookups in getLoadAssets. TextureAtlas.findRegion returns null rather than
	 * throwing when no region has the given name, so a misspelt name shows up later as a null
	 * field, not at load time.
	 */
	public static TextureRegion CommondialogBox, getCoinButton, freeCoinButton,
			PowerUpShowButton, coinHudIcon, coin2xHudIcon, coin3xHudIcon,
			displayAvailableCoinBar, commonBlankButton, loveItButtonRegion,
			nextPandaButton, statsButton, meButton, facebookIcon,
			googlePlusIcon, whatsAppIcon, feedBackIcon, coinBag1, coinBag2,
			coinBag3, coinBag4, buyButtonBase, detailBase, characterBase,
			objectiveButton, themesButton, moreGameButton, backButton,
			getupandrun1, pandaLifeIcon, scoreBaseRegion, scoreIcon,
			tapTextRegion, pauseButtonRegion, magnetRegion, powerRegion,
			shieldIconRegion, coin2xIconRegion, coin3xIconRegion,
			surprizeBoxRegion, coinRegion, coin2X, coin3X, tornadoIconRegion,
			improvementButtonRegion, laterButton, payNowButtonRegion,
			googlePlaySignInButton, googlePlayAchievementButton,
			googlePlayLeaderboardButton, mainMenuButton, settingButton,
			highScoreButton, shareButton, fbButton, googlePlusButton,
			feedbackButton, soundOnButton, soundOffButton, musicOnButton,
			nextButtonRegion, skipButtonRegion, powerSetterBlank,
			musicOffButton, removAddButton, helpButton, blankBarSetting,
			saveMeBase, saveMeButtonRegion, saveMeDisplayBar, lockRegion,
			buyCoinsTextRegion, freeCoinsTextRegion, powerUpsTextRegion,
			glowRays, score1, starTextRegion, mainMenuButtonRegion,
			checkBoxRegion, checkBoxRightRegion, faceBookButtonGameOver,
			enemies1, shopButton, newhighscore11, unlocktext, feedbackScreen,
			prevScoreBase, snowLandIcon, bushyJungleIcon,
			seaShoreIcon, desertIcon, snowLandNameIcon, bushyNameIcon,
			seaShoreNameIcon, desertNameIcon, fillBarReg, emptyBarReg,
			resumeGameButtonRegion, restartGameButtonRegion, shopBG,
			shopBGMidBar, shopBGTopBar, nameBar, coinBagRegion, helpBtn,novice1,
			survival1, completedMissions, target1, bewild1, beachamp1,
			avoidhurdles1, unlocksea1, powers1, longestRun, upgrades1, gameStats,
			unlocksnowy1, triumph1, newhighscore1, flyPowerBuyIcon,notifyButton,
			magnetBuyIcon, shieldBuyIcon, tornadoBuyIcon, coin2xBuyIcon,
			coin3xBuyIcon, totalCoinsCollected,
			googlePlayServicesButton, menuButton, totalDistanceCovered,
			flyPowerBarIcon, magnetPowerBarIcon, shieldPowerBarIcon,
			tornadoPowerBarIcon, playButton, victoNameRegion,
			gostring1, bobbaNameRegion, guppyNameRegion, pampooNameRegion,
			bushyBonus, desertBonus, levelFillBar,
			levelBlankBar, saveme1, pause1, totalGamePlayed,
			whatsAppButton, snowyBonus,
			saveMeBuyIcon, saveMeGem, seashoreBonus,
			bambooleft,bamboomiddle,bambooright,
			region, BuyCoinbase, NameOfGame, NumberOfPowerBuyReg, blankBarNotify,
			completedMissionButton, currentMissionButton,
			desertPlatformLeft, desertPlatformMiddle, desertPlatformRight,
			lifeIncRegion, negativeRegion, positiveRegion, objectiveScreen,
			quitButtonRegion, scoreTextRegion, seaPatformRight, seaPlatformLeft,
			seaPlatformMiddle, skipSaveMeButton, snowPatformRight, snowPlatformLeft,
			snowPlatformMiddle, soundButton, startingRegion, tapTextAgainRegion,
			titleBase;

    /**
     * Atlas handles fetched from the manager. textureAtlasFileHandle also holds whichever atlas
     * getTextureAtlas returned most recently, because that helper writes to it on every call.
     */
    public static TextureAtlas textureAtlasFileHandle,mainSheetAtlas,shopSheetAtalas,
    powerNobstacleAtlas,pandaAnimationAtlas,jackPotAtlas,magicBoxAtlas,platformAtlas,lightSheetAtlas,shopBGAtlas,BarAtlas;

	/**
	 * All fonts except characterFont come from the manager; characterFont is built directly from
	 * its files in getLoadAssets.
	 */
	public static BitmapFont commonFont, statsFont,scoreFont,titleFont,characterFont,hudFont,missionFont;

	/**
	 * AssetManager.load only records a request, and the files are read as the manager is updated
	 * or told to finish. So none of the atlas, texture or font fields is usable when this returns.
	 * The audio further down is created right away instead.
	 */
	public static void loadAssets() {
		// The manager keys assets by this exact path string, so each path here must match,
		// character for character, the one passed to the matching get call in getLoadAssets.
		loadTextureAtlas("data/main sheet.txt");
		loadTextureAtlas("data/panda animation sheet.txt");
		loadTextureAtlas("data/power and obstical sheet.txt");
        loadTextureAtlas("data/shop sheet.txt");
        loadTextureAtlas("data/jackpot.txt");
		loadTextureAtlas("data/platforms.txt");
		loadTextureAtlas("data/light sheet.txt");
		loadTextureAtlas("data/shop bg.txt");
		loadTexture("data/shop bg.png");
		loadTexture("data/Backgrounds/coin-bag-bg.jpg");
		loadTexture("data/Backgrounds/layer1.jpg");
		loadTexture("data/Backgrounds/layer2.png");
		loadTexture("data/Backgrounds/layer3.png");
		loadTexture("data/Backgrounds/desertLayer1.jpg");
		loadTexture("data/Backgrounds/desertLayer2.png");
		loadTexture("data/Backgrounds/desertLayer3.png");
		loadTexture("data/Backgrounds/sea-layer-1.jpg");
		loadTexture("data/Backgrounds/sea-layer-2.png");
		loadTexture("data/Backgrounds/winterLayer1.jpg");
		loadTexture("data/Backgrounds/winterLayer2.png");
		loadTexture("data/Backgrounds/winterLayer3.png");
		loadTexture("data/Backgrounds/main-menu-bg.jpg");
		loadTexture("data/Backgrounds/transparent-base.png");
		loadTexture("data/game_waves.png");
		loadFont("data/fonts/common.fnt");
		loadFont("data/fonts/common1.fnt");
		loadFont("data/fonts/score.fnt");
		loadFont("data/fonts/stats.fnt");
		loadFont("data/fonts/tiitle.fnt");
		loadFont("data/fonts/hud.fnt");
		loadFont("data/fonts/mission.fnt");
			
		
		// Music streams from the file instead of decoding it all into memory, which suits the long
		// background loop and the game-over track. The short effects further down use Sound, which
		// is held fully in memory.
		music = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bg.ogg"));
		// Looping keeps the background track playing indefinitely once started; both tracks play
		// at half volume.
		music.setLooping(true);
		music.setVolume(0.5f);
		// The game-over track is set not to loop, so it plays once each time it is started.
		gameOverSound= Gdx.audio.newMusic(Gdx.files.internal("data/sound/game_over.ogg"));
		gameOverSound.setLooping(false);
		gameOverSound.setVolume(0.5f);
		// The background loop starts at load time only when the sound flag is already on.
		// Otherwise it stays stopped until other code plays it.
		if(RunnerSplashScreen.soundState){music.play();}
		
		// These effects are created directly through Gdx.audio and not through the manager, so
		// unloading or clearing the manager does not release them; each needs its own dispose
		// call.
		coinSound= Gdx.audio.newSound(Gdx.files.internal("data/sound/coins.ogg"));
		bonusound=Gdx.audio.newSound(Gdx.files.internal("data/sound/bonus.ogg"));
		clicksound=Gdx.audio.newSound(Gdx.files.internal("data/sound/click.ogg"));
		trapsound=Gdx.audio.newSound(Gdx.files.internal("data/sound/life_down.ogg"));
		powersound=Gdx.audio.newSound(Gdx.files.internal("data/sound/power.ogg"));
		lightsound=Gdx.audio.newSound(Gdx.files.internal("data/sound/lightening_bolt.ogg"));
		scoreDown=Gdx.audio.newSound(Gdx.files.internal("data/sound/score_down.ogg"));
		gameOver=Gdx.audio.newSound(Gdx.files.internal("data/sound/game_over.ogg"));
	}

	/**
	 * Precondition: the manager must already hold every path queued in loadAssets, because
	 * AssetManager.get throws for an asset that has not finished loading. Calling this again
	 * reassigns the same managed objects and builds new Animation instances.
	 */
	public static void getLoadAssets() {
		//0
		mainSheetAtlas			= getTextureAtlas("data/main sheet.txt");
        //1
		pandaAnimationAtlas = getTextureAtlas("data/panda animation sheet.txt");
        //2
		powerNobstacleAtlas	= getTextureAtlas("data/power and obstical sheet.txt");
        //3
        shopSheetAtalas         = getTextureAtlas("data/shop sheet.txt");
		// magicBoxAtlas and jackPotAtlas are fetched with the same path, and the manager keeps one
		// instance per path, so both fields refer to one atlas object.
		magicBoxAtlas       = getTextureAtlas("data/jackpot.txt");
        //4
		jackPotAtlas         = getTextureAtlas("data/jackpot.txt");
        //5
		platformAtlas           = getTextureAtlas("data/platforms.txt");
        //6
		lightSheetAtlas         = getTextureAtlas("data/light sheet.txt");
        //7
		shopBGAtlas         = getTextureAtlas("data/shop bg.txt");

		// Linear filtering on each font's page texture blends neighbouring texels, so glyphs drawn
		// larger or smaller than their native size look smooth instead of blocky. The same call is
		// repeated for every font below.
		commonFont = getFont("data/fonts/common.fnt");
		commonFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Built directly from its .fnt descriptor and its page image, with flip false so glyphs
		// are laid out for a y-up coordinate system. The manager does not track this font, so it
		// has to be disposed separately.
		characterFont = new BitmapFont(Gdx.files.internal("data/fonts/character.fnt"),Gdx.files.internal("data/fonts/character.png"), false);
		characterFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		statsFont = getFont("data/fonts/stats.fnt");
		statsFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		scoreFont = getFont("data/fonts/score.fnt");
		scoreFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		titleFont = getFont("data/fonts/tiitle.fnt");
		titleFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		hudFont = getFont("data/fonts/hud.fnt");
		hudFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		missionFont = getFont("data/fonts/mission.fnt");
		missionFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The background and screen textures get the same linear filtering so they stay smooth
		// when stretched to the screen size.
		surprizePowerBG = getTexture("data/Backgrounds/coin-bag-bg.jpg");
		surprizePowerBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		shopBgTesting = getTexture("data/shop bg.png");
		shopBgTesting.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		layer1 = getTexture("data/Backgrounds/layer1.jpg");
		layer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		layer2 = getTexture("data/Backgrounds/layer2.png");
		layer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		layer3 = getTexture("data/Backgrounds/layer3.png");
		layer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		desertLayer1 = getTexture("data/Backgrounds/desertLayer1.jpg");
		desertLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		desertLayer2 = getTexture("data/Backgrounds/desertLayer2.png");
		desertLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		desertLayer3 = getTexture("data/Backgrounds/desertLayer3.png");
		desertLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		seaLayer1   = getTexture("data/Backgrounds/sea-layer-1.jpg");
		seaLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		seaLayer2	= getTexture("data/Backgrounds/sea-layer-2.png");
		seaLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer1 = getTexture("data/Backgrounds/winterLayer1.jpg");
		winterLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer2 = getTexture("data/Backgrounds/winterLayer2.png");
		winterLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer3 = getTexture("data/Backgrounds/winterLayer3.png");
		winterLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		transParentBase = getTexture("data/Backgrounds/transparent-base.png");
		transParentBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		MainMenuScreenTextureObj = getTexture("data/Backgrounds/main-menu-bg.jpg");
		MainMenuScreenTextureObj.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		gamewaves = getTexture("data/game_waves.png");
		gamewaves.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// findRegion with index -1 returns the first region with that name whose index in the
		// atlas file is -1, meaning it is not part of a numbered frame sequence. It returns null
		// if there is none.
		CommondialogBox = mainSheetAtlas.findRegion("dialoguebox-2",-1);
		getCoinButton = mainSheetAtlas.findRegion("buy-coin icon",-1);
		freeCoinButton = mainSheetAtlas.findRegion("free-coin-icon",-1);
		PowerUpShowButton = mainSheetAtlas.findRegion("powerups-icon",-1);
		displayAvailableCoinBar = mainSheetAtlas.findRegion("coins-icon",-1);
		commonBlankButton = mainSheetAtlas.findRegion("common-btn",-1);
		nextPandaButton = mainSheetAtlas.findRegion("",-1);

		currentMissionButton = shopSheetAtalas.findRegion("current",-1);
		completedMissionButton = shopSheetAtalas.findRegion("complete",-1);

		levelFillBar = shopSheetAtalas.findRegion("fill-bar",-1);
		levelBlankBar = shopSheetAtalas.findRegion("levelbar-blank",-1);
		BuyCoinbase = shopSheetAtalas.findRegion("list-view-bar",-1);
		coinBag1 = shopSheetAtalas.findRegion("coin-bag1",-1);
		coinBag2 = shopSheetAtalas.findRegion("coin-bag2",-1);
		coinBag3 = shopSheetAtalas.findRegion("coin-bag3",-1);
		coinBag4 = shopSheetAtalas.findRegion("coin-bag4",-1);
		buyButtonBase = shopSheetAtalas.findRegion("buy-btn",-1);
		magnetBuyIcon = shopSheetAtalas.findRegion("magnet-icon",-1);
		shieldBuyIcon = shopSheetAtalas.findRegion("shield-icon",-1);
		tornadoBuyIcon = shopSheetAtalas.findRegion("tornado-icon",-1);
		coin2xBuyIcon = shopSheetAtalas.findRegion("2x-icon",-1);
		coin3xBuyIcon = shopSheetAtalas.findRegion("3x-icon",-1);
		flyPowerBuyIcon = shopSheetAtalas.findRegion("bird-icon",-1);
		saveMeBuyIcon = shopSheetAtalas.findRegion("gem-icon",-1);
		getupandrun1=shopSheetAtalas.findRegion("getupandrun",-1);
		score1=shopSheetAtalas.findRegion("score",-1);
		target1=shopSheetAtalas.findRegion("target",-1);
		pause1=shopSheetAtalas.findRegion("pause",-1);
		saveme1=shopSheetAtalas.findRegion("saveme",-1);
		newhighscore11=shopSheetAtalas.findRegion("newhighscore",-1);
		upgrades1=shopSheetAtalas.findRegion("upgrade",-1);
		powers1=shopSheetAtalas.findRegion("powers",-1);
		enemies1=shopSheetAtalas.findRegion("enemies",-1);
		gameStats=shopSheetAtalas.findRegion("gamestats",-1);
		totalCoinsCollected=shopSheetAtalas.findRegion("totalcoins",-1);
		longestRun=shopSheetAtalas.findRegion("longestrun",-1);
		totalDistanceCovered = shopSheetAtalas.findRegion("totaldistance",-1);
		totalGamePlayed=shopSheetAtalas.findRegion("totalgameplayed",-1);
		novice1=shopSheetAtalas.findRegion("novice",-1);
		completedMissions=shopSheetAtalas.findRegion("completedmission",-1);

        objectiveScreen=shopSheetAtalas.findRegion("objectivescreen",-1);
		unlocktext = shopSheetAtalas.findRegion("unlock",-1);
		feedbackScreen = shopSheetAtalas.findRegion("feedbackscreen",-1);

		snowLandIcon = shopSheetAtalas.findRegion("winter",-1);
		bushyJungleIcon = shopSheetAtalas.findRegion("jungle",-1);
		seaShoreIcon = shopSheetAtalas.findRegion("sea",-1);
		desertIcon = shopSheetAtalas.findRegion("desert",-1);
		snowLandNameIcon = shopSheetAtalas.findRegion("snow-land",-1);
		bushyNameIcon = shopSheetAtalas.findRegion("bushy-jungle",-1);
		seaShoreNameIcon = shopSheetAtalas.findRegion("seashore",-1);
		desertNameIcon = shopSheetAtalas.findRegion("abandoned",-1);

		titleBase = mainSheetAtlas.findRegion("top-bar",-1);
		detailBase = mainSheetAtlas.findRegion("dialogue-box",-1);
		characterBase = mainSheetAtlas.findRegion("character-base",-1);
		objectiveButton = mainSheetAtlas.findRegion("objectives",-1);
		themesButton = mainSheetAtlas.findRegion("themes",-1);
		moreGameButton = mainSheetAtlas.findRegion("more-games",-1);
		backButton = mainSheetAtlas.findRegion("back btn",-1);
		shopButton = mainSheetAtlas.findRegion("shop",-1);
		statsButton = mainSheetAtlas.findRegion("states",-1);
		meButton = mainSheetAtlas.findRegion("me-btn",-1);


		nextButtonRegion = shopSheetAtalas.findRegion("next",-1);
		skipButtonRegion = shopSheetAtalas.findRegion("skip btn",-1);
		pandaLifeIcon = shopSheetAtalas.findRegion("life",-1);

		prevScoreBase=powerNobstacleAtlas.findRegion("previous-score-base",-1);
		scoreBaseRegion = powerNobstacleAtlas.findRegion("score-base",-1);
		scoreIcon = powerNobstacleAtlas.findRegion("score-icon",-1);
		coinHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon",-1);
		coin2xHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon1",-1);
		coin3xHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon2",-1);

        // The shop background pieces come from a separate atlas (shop bg.txt), distinct from the
        // shop sheet used for the shop buttons.
        shopBG=shopBGAtlas.findRegion("shop-bg-bottom",-1);
		shopBGMidBar = shopBGAtlas.findRegion("upper-bg",-1);
		shopBGTopBar =shopBGAtlas.findRegion("shop-bg-top",-1);
		nameBar = shopBGAtlas.findRegion("bar",-1);
		loveItButtonRegion = shopSheetAtalas.findRegion("i-love",-1);
		improvementButtonRegion = shopSheetAtalas.findRegion("improvements",-1);
		laterButton =  shopSheetAtalas.findRegion("later",-1);
		payNowButtonRegion = shopSheetAtalas.findRegion("pay-now",-1);
		googlePlaySignInButton = shopSheetAtalas.findRegion("signin",-1);
		googlePlayAchievementButton = shopSheetAtalas.findRegion("achievements",-1);
		googlePlayLeaderboardButton = shopSheetAtalas.findRegion("leaderboard",-1);


		NameOfGame = mainSheetAtlas.findRegion("game-name-text",-1);
		mainMenuButton = mainSheetAtlas.findRegion("menubtn",-1);
		settingButton = mainSheetAtlas.findRegion("setting",-1);
		helpBtn = mainSheetAtlas.findRegion("help",-1);

		playButton = mainSheetAtlas.findRegion("play_btn",-1);
		notifyButton = mainSheetAtlas.findRegion("play btn",-1);
		shareButton = mainSheetAtlas.findRegion("share",-1);
		fbButton = mainSheetAtlas.findRegion("fb",-1);
		googlePlusButton = mainSheetAtlas.findRegion("g+",-1);

		whatsAppButton = mainSheetAtlas.findRegion("whatsapp",-1);
		feedbackButton = mainSheetAtlas.findRegion("feedback",-1);
		soundOnButton = mainSheetAtlas.findRegion("sound-on",-1);
		soundOffButton = mainSheetAtlas.findRegion("sound-off",-1);
		musicOnButton = mainSheetAtlas.findRegion("music-on",-1);
		musicOffButton = mainSheetAtlas.findRegion("music-off",-1);
		removAddButton = mainSheetAtlas.findRegion("remove-ads",-1);
		helpButton = mainSheetAtlas.findRegion("help",-1);
		highScoreButton = mainSheetAtlas.findRegion("highscore",-1);

		googlePlayServicesButton = mainSheetAtlas.findRegion("google_service",-1);
		blankBarSetting = mainSheetAtlas.findRegion("setting_base",-1);
		blankBarNotify = mainSheetAtlas.findRegion("socialicon-base",-1);

		coinBagRegion = shopSheetAtalas.findRegion("coin-bag",-1);
		victoNameRegion = mainSheetAtlas.findRegion("victo",-1);
		bobbaNameRegion = mainSheetAtlas.findRegion("bobba",-1);
		guppyNameRegion = mainSheetAtlas.findRegion("guppy",-1);
		pampooNameRegion =mainSheetAtlas.findRegion("pampoo",-1);
		gostring1 = mainSheetAtlas.findRegion("gostring",-1);
		bewild1 = mainSheetAtlas.findRegion("bewild",-1);
		beachamp1 = mainSheetAtlas.findRegion("beachamp",-1);
		survival1 = mainSheetAtlas.findRegion("survival",-1);
		avoidhurdles1 = mainSheetAtlas.findRegion("avoidhurdles",-1);
		unlocksea1 = mainSheetAtlas.findRegion("unlocksea",-1);
		triumph1=mainSheetAtlas.findRegion("triumph",-1);
		unlocksnowy1=mainSheetAtlas.findRegion("unlocksnowy",-1);
		newhighscore1=mainSheetAtlas.findRegion("newhighscore",-1);

		// These look up the same names as fbButton, googlePlusButton, whatsAppButton and
		// feedbackButton above. Since findRegion returns the atlas's own region object, each pair
		// of fields refers to one region.
		facebookIcon =mainSheetAtlas.findRegion("fb",-1);
		googlePlusIcon =mainSheetAtlas.findRegion("g+",-1);
		whatsAppIcon =mainSheetAtlas.findRegion("whatsapp",-1);
		feedBackIcon =mainSheetAtlas.findRegion("feedback",-1);


		// Three frames at 0.1 s each give a 0.3 s cycle.
		springAnimation = new Animation(0.1F, powerNobstacleAtlas.findRegion("spring-first",-1),
				powerNobstacleAtlas.findRegion("spring-mid",-1), powerNobstacleAtlas.findRegion("spring-third",-1));
		// Three frames at 0.25 s each give a 0.75 s cycle.
		trapAnimation = new Animation(0.25F, powerNobstacleAtlas.findRegion("cactus1",-1),
				powerNobstacleAtlas.findRegion("cactus2",-1), powerNobstacleAtlas.findRegion("cactus3",-1));
		// Five frames at 0.25 s each give a 1.25 s cycle.
		lukaAnimation = new Animation(0.25F, powerNobstacleAtlas.findRegion("crop-walk1",-1),
				powerNobstacleAtlas.findRegion("crop-walk2",-1),powerNobstacleAtlas.findRegion("crop-walk3",-1)
				,powerNobstacleAtlas.findRegion("crop-walk4",-1),powerNobstacleAtlas.findRegion("crop-walk5",-1));
		startingRegion = powerNobstacleAtlas.findRegion("go",-1);

		bambooleft=platformAtlas.findRegion("left jungle",-1);
		bambooright=platformAtlas.findRegion("left jungle",-1);
		bamboomiddle=platformAtlas.findRegion("mid jungle",-1);

		desertPlatformRight=platformAtlas.findRegion("left desert",-1);
		desertPlatformLeft=platformAtlas.findRegion("left desert",-1);
		desertPlatformMiddle=platformAtlas.findRegion("mid desert",-1);

		snowPlatformLeft = platformAtlas.findRegion("left winter",-1);
		snowPatformRight=platformAtlas.findRegion("left winter",-1);
		snowPlatformMiddle=platformAtlas.findRegion("mid winter",-1);

		seaPlatformLeft=platformAtlas.findRegion("left-beach",-1);
		seaPatformRight=platformAtlas.findRegion("left-beach",-1);
		seaPlatformMiddle=platformAtlas.findRegion("mid-beach",-1);

		// Themed bonus pickups; bushyBonus and snowyBonus look up the same name and so share one
		// region.
		bushyBonus=powerNobstacleAtlas.findRegion("cherry",-1);
		desertBonus=powerNobstacleAtlas.findRegion("Acorn256",-1);
		seashoreBonus=powerNobstacleAtlas.findRegion("strawberry",-1);
		snowyBonus=powerNobstacleAtlas.findRegion("cherry",-1);

		tapTextAgainRegion = powerNobstacleAtlas.findRegion("run-again",-1);
		tapTextRegion = powerNobstacleAtlas.findRegion("tap-to-run",-1);
		
		// Regions for the +100, -100 and extra-life indicators, all taken from the power and
		// obstacle atlas.
		positiveRegion = powerNobstacleAtlas.findRegion("+100",-1);
		negativeRegion = powerNobstacleAtlas.findRegion("-100",-1);
		lifeIncRegion= powerNobstacleAtlas.findRegion("life",-1);
		
		mainMenuButtonRegion = mainSheetAtlas.findRegion("main-menu-btn",-1);
		resumeGameButtonRegion = mainSheetAtlas.findRegion("restart",-1);
		restartGameButtonRegion = mainSheetAtlas.findRegion("restart",-1);
		quitButtonRegion = mainSheetAtlas.findRegion("main-menu-btn",-1);
		starTextRegion = mainSheetAtlas.findRegion("star",-1);
		checkBoxRightRegion  = mainSheetAtlas.findRegion("check-box-right",-1);
		checkBoxRegion  = mainSheetAtlas.findRegion("check-box",-1);
		faceBookButtonGameOver=shopSheetAtalas.findRegion("fb-login-btn",-1);
		saveMeGem=powerNobstacleAtlas.findRegion("diamond",-1);
		skipSaveMeButton=shopSheetAtalas.findRegion("skip",-1);
		saveMeBase=shopSheetAtalas.findRegion("saveme-dialogue",-1);
		saveMeButtonRegion=shopSheetAtalas.findRegion("save-me-btn",-1);
		saveMeDisplayBar=shopSheetAtalas.findRegion("gem-base",-1);
		lockRegion=shopSheetAtalas.findRegion("lock",-1);

		buyCoinsTextRegion=shopSheetAtalas.findRegion("buy-coin",-1);
		freeCoinsTextRegion=shopSheetAtalas.findRegion("Freecoins",-1);
		powerUpsTextRegion=shopSheetAtalas.findRegion("powerups",-1);

		pauseButtonRegion=powerNobstacleAtlas.findRegion("pause-btn",-1);

		
		
		// The explicit array is equivalent to passing the four frames as varargs: 4 frames × 0.01
		// s = 0.04 s per cycle.
		lighteningAnim = new Animation(0.01F, new TextureRegion[] {lightSheetAtlas.findRegion("light1",-1),
				lightSheetAtlas.findRegion("light2",-1),lightSheetAtlas.findRegion("light3",-1),lightSheetAtlas.findRegion("light4",-1)});

		magnetRegion = powerNobstacleAtlas.findRegion("magnet",-1);
		powerRegion = powerNobstacleAtlas.findRegion("magic-bird2",-1);
		shieldIconRegion = powerNobstacleAtlas.findRegion("shield",-1);
		tornadoIconRegion= powerNobstacleAtlas.findRegion("tornado",-1);
		coin2xIconRegion = powerNobstacleAtlas.findRegion("2X",-1);
		coin3xIconRegion = powerNobstacleAtlas.findRegion("3X",-1);
		surprizeBoxRegion = powerNobstacleAtlas.findRegion("magic-box",-1);
		coinRegion = powerNobstacleAtlas.findRegion("coins",-1);
		coin2X = powerNobstacleAtlas.findRegion("coins1",-1);
		coin3X = powerNobstacleAtlas.findRegion("coins3",-1);

		// power animation

		tornadoPowerAnimation = new Animation(0.08F, powerNobstacleAtlas.findRegion("tornado",-1),
				powerNobstacleAtlas.findRegion("tornado1",-1),
				powerNobstacleAtlas.findRegion("tornado3",-1),
				powerNobstacleAtlas.findRegion("tornado4",-1));

		// Seven frames at 0.08 s give a 0.56 s cycle. powerRegion, assigned above, uses the second
		// of these frames as a still image.
		poweranim = new Animation(0.08F, powerNobstacleAtlas.findRegion("magic-bird1",-1),
				powerNobstacleAtlas.findRegion("magic-bird2",-1),
				powerNobstacleAtlas.findRegion("magic-bird3",-1),
				powerNobstacleAtlas.findRegion("magic-bird4",-1),
				powerNobstacleAtlas.findRegion("magic-bird5",-1),
				powerNobstacleAtlas.findRegion("magic-bird6",-1),
                powerNobstacleAtlas.findRegion("magic-bird7",-1));

		// Seven frames at 0.08 s, so one cycle takes 0.56 s.
		shieldPowerUpAnimation = new Animation(0.08F, powerNobstacleAtlas.findRegion("shield1",-1),
				powerNobstacleAtlas.findRegion("shield2",-1), powerNobstacleAtlas.findRegion("shield3",-1),
				powerNobstacleAtlas.findRegion("shield4",-1), powerNobstacleAtlas.findRegion("shield5",-1),
				powerNobstacleAtlas.findRegion("shield6",-1), powerNobstacleAtlas.findRegion("shield7",-1));

		// Three frames at 0.08 s, so one cycle takes 0.24 s.
		bloodAnimation = new Animation(0.08F, powerNobstacleAtlas.findRegion("1",-1),
				powerNobstacleAtlas.findRegion("2",-1), powerNobstacleAtlas.findRegion("3",-1));

		// Six frames at 0.08 s, so one cycle takes 0.48 s.
		insectAnimation = new Animation(0.08F, powerNobstacleAtlas.findRegion("insect1",-1),
				powerNobstacleAtlas.findRegion("insect2",-1), powerNobstacleAtlas.findRegion("insect3",-1),
				powerNobstacleAtlas.findRegion("insect4",-1), powerNobstacleAtlas.findRegion("insect5",-1),
				powerNobstacleAtlas.findRegion("insect6",-1));

		glowRays=powerNobstacleAtlas.findRegion("rotate-raise",-1);

		// These HUD icons come from the power and obstacle atlas. The shop's buy icons with
		// similar names come from the shop sheet, so they are different regions.
		flyPowerBarIcon = powerNobstacleAtlas.findRegion("bird-icon",-1);
		magnetPowerBarIcon = powerNobstacleAtlas.findRegion("magnet-icon",-1);
		shieldPowerBarIcon = powerNobstacleAtlas.findRegion("shield-icon",-1);
		tornadoPowerBarIcon = powerNobstacleAtlas.findRegion("tornado-icon",-1);
		emptyBarReg = powerNobstacleAtlas.findRegion("empty-bar",-1);
		fillBarReg = powerNobstacleAtlas.findRegion("fill-bar",-1);
		// NumberOfPowerBuyReg looks up the same shop-sheet name as levelFillBar, so both fields
		// point to one region.
		powerSetterBlank = shopSheetAtalas.findRegion("frequency-bar",-1);
		NumberOfPowerBuyReg =  shopSheetAtalas.findRegion("fill-bar",-1);

		//hero animation
		bobbaPandaAnimation = new Animation(0.08F,
				pandaAnimationAtlas.findRegion(
						"bobba1",-1), pandaAnimationAtlas.findRegion("bobba2",-1),
				pandaAnimationAtlas.findRegion("bobba3",-1), pandaAnimationAtlas.findRegion("bobba4",-1),
				pandaAnimationAtlas.findRegion("bobba5",-1), pandaAnimationAtlas.findRegion("bobba6",-1),
				pandaAnimationAtlas.findRegion("bobba7",-1), pandaAnimationAtlas.findRegion("bobba8",-1),
				pandaAnimationAtlas.findRegion("bobba9",-1), pandaAnimationAtlas.findRegion("bobba10",-1));

		// Like the other runner characters, ten frames at 0.08 s make one 0.8 s cycle.
		guppyPandaAnimation = new Animation(0.08F, pandaAnimationAtlas.findRegion(
				"guppy1",-1), pandaAnimationAtlas.findRegion("guppy2",-1),
				pandaAnimationAtlas.findRegion("guppy3",-1), pandaAnimationAtlas.findRegion("guppy4",-1),
				pandaAnimationAtlas.findRegion("guppy5",-1), pandaAnimationAtlas.findRegion("guppy6",-1),
				pandaAnimationAtlas.findRegion("guppy7",-1), pandaAnimationAtlas.findRegion("guppy8",-1),
				pandaAnimationAtlas.findRegion("guppy9",-1), pandaAnimationAtlas.findRegion("guppy10",-1));

		// Ten frames at 0.08 s, so one cycle takes 0.8 s.
		pampooPandaAnimation = new Animation(0.08F, pandaAnimationAtlas.findRegion(
						"pampoo1",-1), pandaAnimationAtlas.findRegion("pampoo2",-1),
				pandaAnimationAtlas.findRegion("pampoo3",-1), pandaAnimationAtlas.findRegion("pampoo4",-1),
				pandaAnimationAtlas.findRegion("pampoo5",-1), pandaAnimationAtlas.findRegion("pampoo6",-1),
				pandaAnimationAtlas.findRegion("pampoo7",-1), pandaAnimationAtlas.findRegion("pampoo8",-1),
				pandaAnimationAtlas.findRegion("pampoo9",-1), pandaAnimationAtlas.findRegion("pampoo10",-1));

		// anim holds the victo frames and follows the same ten-frame, 0.08 s layout as the other
		// characters.
		anim = new Animation(0.08F,pandaAnimationAtlas.findRegion(
						"victo1",-1), pandaAnimationAtlas.findRegion("victo2",-1),
				pandaAnimationAtlas.findRegion("victo3",-1), pandaAnimationAtlas.findRegion("victo4",-1),
				pandaAnimationAtlas.findRegion("victo5",-1), pandaAnimationAtlas.findRegion("victo6",-1),
				pandaAnimationAtlas.findRegion("victo7",-1), pandaAnimationAtlas.findRegion("victo8",-1),
				pandaAnimationAtlas.findRegion("victo9",-1), pandaAnimationAtlas.findRegion("victo10",-1));
	}

	/**
	 * Only queues the atlas. The manager's atlas loader also loads the page images that the atlas
	 * file lists, as dependencies.
	 */
	public static void loadTextureAtlas(String string){
		manager.load(string, TextureAtlas.class);
	}
	
	/**
	 * Fetches from the manager, which throws if the path is not loaded yet, and also overwrites
	 * the shared textureAtlasFileHandle field with the result.
	 */
	public static TextureAtlas getTextureAtlas(String string){
		textureAtlasFileHandle = manager.get(string, TextureAtlas.class);
		return textureAtlasFileHandle;
	}
	
	/**
	 * Only queues the texture; getTexture can read it once the manager has finished loading.
	 */
	public static void loadTexture(String string) {
		manager.load(string, Texture.class);
	}
	
	/**
	 * Fetches a texture the manager has already loaded; it throws if loading has not finished for
	 * this path.
	 */
	public static Texture getTexture(String file) {
		return manager.get(file, Texture.class);
	}
	
	/**
	 * Only queues the font, which the manager loads together with its page image.
	 */
	public static void loadFont(String string) {
		manager.load(string, BitmapFont.class);
	}

	/**
	 * Fetches a font the manager has already loaded; it throws if loading has not finished for
	 * this path.
	 */
	public static BitmapFont getFont(String file) {
		return manager.get(file, BitmapFont.class);
	}

	/**
	 * Plays the effect at full volume (1.0) when the global sound flag is on; when the flag is off
	 * the call does nothing.
	 */
	public static void playSound(Sound sound) {
		if (RunnerSplashScreen.soundState) {
			sound.play(1.0f);
		}
	}

	/**
	 * Releases what a screen leaves behind at the start of the next frame: the render that leaves
	 * a screen still draws with its batch after setScreen returns.
	 */
	public static void disposeNextFrame(final Disposable... items) {
		// postRunnable queues the task so that it runs on the rendering thread at the start of the
		// next frame, before that frame's render. The varargs array is captured by the anonymous
		// runnable, which is why it is final.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Items are disposed in the order they were passed. Passing none queues a runnable
				// that does nothing.
				for (Disposable item : items)
					item.dispose();
			}
		});
	}
	
	/**
	 * Background and screen textures read from the manager in getLoadAssets. They are owned by the
	 * manager and shared by every screen that draws them.
	 */
	public static Texture layer1, layer2, layer3, shopBgTesting, desertLayer1,desertLayer2,
	desertLayer3,gamewaves,transParentBase, MainMenuScreenTextureObj,surprizePowerBG,
	seaLayer2,seaLayer1,winterLayer1,winterLayer2,winterLayer3;

	/**
	 * Effects created in loadAssets. gameOver opens the same game_over.ogg file as the
	 * gameOverSound music track, once as a Sound and once as streamed Music.
	 */
	public static Sound  coinSound, bonusound,clicksound,trapsound,powersound, lightsound,scoreDown, gameOver;

	/**
	 * The background loop and the one-shot game-over track, both created and configured in
	 * loadAssets.
	 */
	public static Music music,gameOverSound;

}
