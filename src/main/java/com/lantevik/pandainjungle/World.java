package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/**
 * The run: platforms scroll left under the actor, who stays at x 90. Each update call is one fixed
 * step; every movement below is per step, so the delta is not used. All platforms stand at one
 * level, their tops at GROUND_TOP. A life is lost when RunnerPlayingScreen finds the actor below
 * -40 (fallen into a gap) or overlapping a bamboo's sheildRect (an armed obstacle).
 */
public class World {

	public static final float TILE = 64;
	public static final float GROUND_Y = 0;
	public static final float GROUND_TOP = GROUND_Y + 120;
	/** Below this the actor is in a gap and only falls. */
	public static final float PIT_Y = GROUND_TOP - 6;
	/** Height the fly and tornado powers hold the actor at: above every obstacle. */
	public static final float POWER_Y = 200;
	public static final float COIN_Y = GROUND_TOP + 60, COIN_SIZE = 32, COIN_SPACE = 64;
	/** Power items and the box need a jump (or flight) to be reached. */
	public static final float POWER_ITEM_Y = GROUND_TOP + 130, POWER_ITEM_SIZE = 48;
	public static final float OBSTACLE_SIZE = 64;
	public static final float START_SPEED = 8, MAX_SPEED = 14, SPEED_STEP = 0.001f;
	public static final int START_TILES = 24, MIN_TILES = 6, MAX_TILES = 12;
	public static final int MIN_GAP = 96, MAX_GAP = 192;
	/** Platforms are made until the last one ends this far right. */
	public static final float AHEAD = 2048;
	/** Platforms are kept until they end this far left of the screen: on a fall RunnerPlayingScreen
	 * removes the first one, which must then be one the actor has already passed. */
	public static final float BEHIND = 2048;
	public static final float MAGNET_RANGE = 300;
	public static final int SCORE_PER_METER = 2, SCORE_PER_COIN = 10;
	public static final int BOX = 7;

	/** Mission order. The first pack is the one MainMenuScreen sets; nothing unlocks a panda, so
	 * "Panda Unlock Mission" is left out. */
	static final String[] MISSIONS = { "Power Collector Mission", "Distance Mission", "Pitfall Save Mission",
			"Coin Mission", "Double Jump Mission", "Luka Escape Mission", "Score Mission", "Trap Save Mission",
			"Tornado Power Mission", "Shield Power Mission", "Coin2x Mission", "Coin3x Mission", "Fly Power Mission" };
	/** Indexed by currentActivePower. */
	static final String[] POWER_NAMES = { "", "Magnet Power", "Fly Power", "Shield Power", "Tornado Power",
			"Coin2X Power", "Coin3X Power" };

	public static int scoreCounter, coinCounter, lukaSaveCounter, pitfallSaveCounter, tornadoCounter,
			shieldCounter, powerCounter, doubleJumpCounter, dropPitFallCounter;
	public static float distanceCounter;
	public static boolean jumpState, jump_actor, powerActor;
	public static int index;
	/** 1 magnet, 2 fly, 3 shield, 4 tornado, 5 coin2x, 6 coin3x. */
	public static int currentActivePower;
	/** Deadlines in ms; a power is active while its deadline is in the future. */
	public static long magnetEnableTime, Flytime, Shieldtime, TornadoTime, Coin2XTime, Coin3XTime;
	public static long gameRunningTime;
	/** Base durations in ms; the bought time of the power is added. */
	public static final long magnetPowerUpTime = 10000, flyPowerUpTime = 10000, shieldUpTime = 10000,
			tornadoUpTime = 10000, coinPowerUpTime = 10000;
	/** Whole seconds left of each power, (deadline - now - 1) / 1000, for the HUD bars. */
	public static int magnet_powerUp_time_local, fly_powerUp_time_local, shieldTimeLocal, tornadoTimeLocal;

	public Actor actorObj;
	public ArrayList<Bamboos> bambooarlst = new ArrayList<Bamboos>();
	/** Obstacles, each standing on a type 4 tile; once scrolled off the left they go to the save list. */
	public ArrayList<Rectangle> trap_arrlist = new ArrayList<Rectangle>();
	public ArrayList<Rectangle> trap_save_arrlist = new ArrayList<Rectangle>();
	public ArrayList<Rectangle> luka_arrlist = new ArrayList<Rectangle>();
	public ArrayList<Rectangle> luka_savearrlist = new ArrayList<Rectangle>();
	public ArrayList<Rectangle> web_arrlist = new ArrayList<Rectangle>();
	public String ShowScoreStr;
	public PowerPurchase powerPurchase;
	public float gameSpeed = START_SPEED;

	ArrayList<Rectangle> coins = new ArrayList<Rectangle>();
	/** The one power item or box on the way, null when there is none; powerType 1..6 or BOX. */
	Rectangle powerRect;
	int powerType;

	private MissionPrefrences missionPref;
	/** Powers collected in this run, by type. */
	private int[] powersTaken = new int[BOX];

	public World() {
		actorObj = new Actor();
		missionPref = new MissionPrefrences();
		powerPurchase = new PowerPurchase(PowerUpBuyScreen.maxSliderCount, PowerUpBuyScreen.defaultRequiredCoin);
		index = 0;
		jumpState = false;
		jump_actor = false;
		powerActor = false;
		currentActivePower = 0;
		Actor.check = false;
		// Every run starts from zero. The other ways out of a run bank and zero the counters
		// first; restart leaves them as they were, so the abandoned run's coins are dropped here.
		scoreCounter = coinCounter = lukaSaveCounter = pitfallSaveCounter = tornadoCounter = shieldCounter = 0;
		powerCounter = doubleJumpCounter = dropPitFallCounter = 0;
		distanceCounter = 0;
		magnetEnableTime = Flytime = Shieldtime = TornadoTime = Coin2XTime = Coin3XTime = 0;
		addBamboo(0, START_TILES, 1);
		addPlatforms();
		ShowScoreStr = "" + scoreCounter;

		missionPref.setGameCounter(missionPref.getGameCounter() + 1);
		missionPref.setSurprisePowerStatus(false);
		// The box's head start: the stored power 5 is used once, as a fly power.
		if (missionPref.getSurprizePower() == 5) {
			missionPref.setSurprizePower(0);
			startPower(2);
		}
	}

	public void update(float delta) {
		long now = System.currentTimeMillis();
		if (gameSpeed < MAX_SPEED)
			gameSpeed = gameSpeed + SPEED_STEP;
		moveBamboos();
		index = findIndex();
		updatePowers(now);
		moveActor();
		actorObj.update(actorObj.actor_X, actorObj.actor_Y);

		// Obstacles arm their tile's sheildRect unless the shield is on.
		boolean armed = Shieldtime <= now;
		for (Bamboos bamboo : bambooarlst)
			bamboo.sheildRect.set(0, 0, 0, 0);
		moveObstacles(trap_arrlist, trap_save_arrlist, armed);
		lukaSaveCounter += moveObstacles(luka_arrlist, luka_savearrlist, armed);
		moveObstacles(web_arrlist, null, armed);

		checkPitFallSave();
		moveCoins(now);
		movePowerItem();

		distanceCounter += gameSpeed / TILE;
		scoreCounter = (int) distanceCounter * SCORE_PER_METER + coinCounter * SCORE_PER_COIN;
		ShowScoreStr = "" + scoreCounter;
	}

	private void moveBamboos() {
		for (int i = bambooarlst.size() - 1; i >= 0; i--) {
			Bamboos bamboo = bambooarlst.get(i);
			bamboo.BambooPosX -= gameSpeed;
			bamboo.update(bamboo.BambooPosX, bamboo.BamboosY, tiles(bamboo));
			bamboo.updatePitFallSaver(bamboo.BambooPosX, GROUND_TOP);
			if (bamboo.BambooPosX + bamboo.bambooRect.width < -BEHIND)
				bambooarlst.remove(i);
		}
		addPlatforms();
	}

	/** The first platform not wholly behind the actor: the one under it, or else the next one. */
	private int findIndex() {
		for (int i = 0; i < bambooarlst.size(); i++) {
			Rectangle rect = bambooarlst.get(i).bambooRect;
			if (rect.x + rect.width > actorObj.actor_X)
				return i;
		}
		return bambooarlst.size() - 1;
	}

	private void moveActor() {
		if (powerActor) {
			jump_actor = false;
			jumpState = false;
			Actor.check = false;
			if (actorObj.actor_Y < POWER_Y)
				actorObj.actor_Y += actorObj.jumpSpeedUp;
		} else if (actorObj.actor_Y < PIT_Y) {
			actorObj.actor_Y -= actorObj.jumpSpeedDown;
		} else {
			if (jumpState && Gdx.input.justTouched()) {
				jumpState = false;
				jump_actor = true;
			}
			actorObj.jump(jump_actor, bambooarlst, index, gameSpeed);
			if (!jump_actor && !Actor.check) {
				if (bambooarlst.get(index).bambooRect.x < actorObj.actor_X + actorObj.actor_width) {
					actorObj.actor_Y = GROUND_TOP;
				} else {
					// walked off the edge: Actor.jump makes it fall from the next step
					Actor.check = true;
					jumpState = false;
				}
			}
		}
	}

	private void updatePowers(long now) {
		boolean held = Flytime > now || TornadoTime > now;
		if (powerActor && !held)
			Actor.check = true;
		powerActor = held;
		magnet_powerUp_time_local = secondsLeft(magnetEnableTime, now);
		fly_powerUp_time_local = secondsLeft(Flytime, now);
		shieldTimeLocal = secondsLeft(Shieldtime, now);
		tornadoTimeLocal = secondsLeft(TornadoTime, now);
	}

	private static int secondsLeft(long deadline, long now) {
		return deadline > now ? (int) ((deadline - now - 1) / 1000) : 0;
	}

	/** Returns how many obstacles scrolled off the left. An obstacle whose tile is gone is dropped. */
	private int moveObstacles(ArrayList<Rectangle> list, ArrayList<Rectangle> saveList, boolean armed) {
		int passed = 0;
		for (int i = list.size() - 1; i >= 0; i--) {
			Rectangle obstacle = list.get(i);
			obstacle.x -= gameSpeed;
			Bamboos tile = bambooAt(obstacle.x + obstacle.width / 2);
			if (obstacle.x + obstacle.width < 0) {
				list.remove(i);
				passed++;
				if (saveList != null)
					saveList.add(obstacle);
			} else if (tile == null) {
				list.remove(i);
			} else if (armed) {
				tile.updateSheild(obstacle.x, obstacle.y);
			}
		}
		return passed;
	}

	private Bamboos bambooAt(float x) {
		for (Bamboos bamboo : bambooarlst) {
			if (bamboo.bambooRect.x <= x && x < bamboo.bambooRect.x + bamboo.bambooRect.width)
				return bamboo;
		}
		return null;
	}

	/** A type 5 tile is the first one after a gap: reaching its left edge above the pit saves the actor. */
	private void checkPitFallSave() {
		for (Bamboos bamboo : bambooarlst) {
			if (bamboo.tilestype == 5 && actorObj.actor_Y >= PIT_Y
					&& actorObj.actorRectObj.overlaps(bamboo.pitFallSaveRectangle)) {
				pitfallSaveCounter++;
				bamboo.tilestype = 1;
				bamboo.pitFallSaveRectangle.set(0, 0, 0, 0);
			}
		}
	}

	private void moveCoins(long now) {
		int value = Coin3XTime > now ? 3 : Coin2XTime > now ? 2 : 1;
		boolean magnet = magnetEnableTime > now;
		Rectangle actorRect = actorObj.actorRectObj;
		for (int i = coins.size() - 1; i >= 0; i--) {
			Rectangle coin = coins.get(i);
			coin.x -= gameSpeed;
			if (magnet && coin.x < actorRect.x + MAGNET_RANGE) {
				coin.x += (actorRect.x - coin.x) / 4;
				coin.y += (actorRect.y - coin.y) / 4;
			}
			if (coin.overlaps(actorRect)) {
				coins.remove(i);
				coinCounter += value;
				playSound(RunnerAssets.coinSound);
			} else if (coin.x + coin.width < 0) {
				coins.remove(i);
			}
		}
	}

	private void movePowerItem() {
		if (powerRect == null)
			return;
		powerRect.x -= gameSpeed;
		if (powerRect.overlaps(actorObj.actorRectObj)) {
			if (powerType == BOX) {
				missionPref.setSurprisePowerStatus(true);
				playSound(RunnerAssets.bonusound);
			} else {
				startPower(powerType);
				powerCounter++;
				powersTaken[powerType]++;
				if (powerType == 3)
					shieldCounter++;
				if (powerType == 4)
					tornadoCounter++;
				playSound(RunnerAssets.powersound);
			}
			powerRect = null;
		} else if (powerRect.x + powerRect.width < 0) {
			powerRect = null;
		}
	}

	private void startPower(int type) {
		long base = type == 1 ? magnetPowerUpTime : type == 2 ? flyPowerUpTime : type == 3 ? shieldUpTime
				: type == 4 ? tornadoUpTime : coinPowerUpTime;
		long deadline = System.currentTimeMillis() + base + powerPurchase.getCurrentPowerTime(POWER_NAMES[type]);
		switch (type) {
		case 1: magnetEnableTime = deadline; break;
		case 2: Flytime = deadline; powerActor = true; break;
		case 3: Shieldtime = deadline; break;
		case 4: TornadoTime = deadline; powerActor = true; break;
		case 5: Coin2XTime = deadline; break;
		case 6: Coin3XTime = deadline; break;
		}
		currentActivePower = type;
	}

	private void addPlatforms() {
		while (lastRight() < AHEAD) {
			float x = lastRight() + MathUtils.random(MIN_GAP, MAX_GAP);
			int tiles = MathUtils.random(MIN_TILES, MAX_TILES);
			if (MathUtils.randomBoolean(0.35f)) {
				// [type 5 tiles][one type 4 tile with an obstacle][plain tiles]
				int before = MathUtils.random(3, tiles - 3);
				addBamboo(x, before, 5);
				addObstacle(x + before * TILE);
				addBamboo(x + (before + 1) * TILE, tiles - before - 1, 1);
			} else {
				addBamboo(x, tiles, 5);
				if (MathUtils.randomBoolean())
					for (float coinX = x + TILE; coinX + COIN_SIZE <= x + (tiles - 1) * TILE; coinX += COIN_SPACE)
						coins.add(new Rectangle(coinX, COIN_Y, COIN_SIZE, COIN_SIZE));
				if (powerRect == null && MathUtils.randomBoolean(0.3f)) {
					powerType = MathUtils.random(1, BOX);
					powerRect = new Rectangle(x + tiles * TILE / 2, POWER_ITEM_Y, POWER_ITEM_SIZE, POWER_ITEM_SIZE);
				}
			}
		}
	}

	private void addBamboo(float x, int tiles, int type) {
		Bamboos bamboo = new Bamboos(x, GROUND_Y, type);
		bamboo.update(x, GROUND_Y, tiles);
		bamboo.updatePitFallSaver(x, GROUND_TOP);
		bambooarlst.add(bamboo);
	}

	private void addObstacle(float x) {
		Bamboos tile = new Bamboos(x, GROUND_Y, 4);
		tile.update(x, GROUND_Y, 1);
		tile.sheildWidth = TILE;
		tile.sheildHeight = OBSTACLE_SIZE;
		bambooarlst.add(tile);
		Rectangle obstacle = new Rectangle(x, GROUND_TOP, TILE, OBSTACLE_SIZE);
		switch (MathUtils.random(2)) {
		case 0: trap_arrlist.add(obstacle); break;
		case 1: luka_arrlist.add(obstacle); break;
		default: web_arrlist.add(obstacle); break;
		}
	}

	private float lastRight() {
		Rectangle rect = bambooarlst.get(bambooarlst.size() - 1).bambooRect;
		return rect.x + rect.width;
	}

	static int tiles(Bamboos bamboo) {
		return Math.round(bamboo.bambooRect.width / bamboo.bambooWidth);
	}

	private void playSound(Sound sound) {
		if (missionPref.getMusic())
			RunnerAssets.playSound(sound);
	}

	/**
	 * Run end. Marks each current mission whose counter reached its target, moves to the next
	 * three once all three are done, then clears what statsManagement leaves.
	 */
	public void updateLevelOfGame() {
		int done = 0;
		for (int i = 0; i < 3; i++) {
			String name = missionPref.getCurrentMissionName(i);
			if (missionPref.getCompletedMission(name) != i
					&& missionValue(name) >= missionPref.getMissionCompleteCounter(name)) {
				missionPref.setCompletedMission(i, name);
				ArrayList<String> completed = missionPref.getCompletedMissionValues();
				completed.add(name);
				missionPref.setCompletedMissionValues(completed);
			}
			if (missionPref.getCompletedMission(name) == i)
				done++;
		}
		if (done == 3) {
			int pack = missionPref.getMissionPack() + 1;
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; i < 3; i++) {
				String name = MISSIONS[((pack - 1) * 3 + i) % MISSIONS.length];
				missionPref.setCompletedMission(-1, name);
				names.add(name);
			}
			missionPref.setMissionPack(pack);
			missionPref.setCurrentMissionNo(missionPref.getCurrentMissionNo() + 3);
			missionPref.setCurrentMissionNameFirstTime(names);
		}

		powerCounter = 0;
		doubleJumpCounter = 0;
		dropPitFallCounter = 0;
		currentActivePower = 0;
		jumpState = false;
		jump_actor = false;
		powerActor = false;
		index = 0;
		powersTaken = new int[BOX];
		trap_save_arrlist.clear();
		luka_savearrlist.clear();
	}

	/** This run's progress on a mission; -1 for a name that is not a mission. */
	private int missionValue(String name) {
		if (name.equals("Coin Mission")) return coinCounter;
		if (name.equals("Distance Mission")) return (int) distanceCounter;
		if (name.equals("Power Collector Mission")) return powerCounter;
		if (name.equals("Double Jump Mission")) return doubleJumpCounter;
		if (name.equals("Pitfall Save Mission")) return pitfallSaveCounter;
		if (name.equals("Luka Escape Mission")) return lukaSaveCounter;
		if (name.equals("Score Mission")) return scoreCounter;
		if (name.equals("Trap Save Mission")) return trap_save_arrlist.size();
		if (name.equals("Tornado Power Mission")) return tornadoCounter;
		if (name.equals("Shield Power Mission")) return shieldCounter;
		if (name.equals("Coin2x Mission")) return powersTaken[5];
		if (name.equals("Coin3x Mission")) return powersTaken[6];
		if (name.equals("Fly Power Mission")) return powersTaken[2];
		return -1;
	}
}
