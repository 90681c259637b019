package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/**
 * Draws the world inside the batch that RunnerPlayingScreen has begun: the theme's background
 * layers, the platforms, coins, power items, obstacles and the selected panda.
 */
public class WorldRenderer {

	/** Scroll of each background layer per unit the world moves, back to front. */
	static final float[] LAYER_SPEED = { 0.1f, 0.3f, 0.6f };

	private SpriteBatch batch;
	private World world;
	private Texture[] layers;
	private TextureRegion platformLeft, platformMiddle, platformRight;
	private Animation panda;
	private float stateTime, offsetY;

	/** theme: 0 jungle, 1 desert, 2 sea shore, 3 snow. */
	public WorldRenderer(SpriteBatch batch, World world, int theme) {
		this.batch = batch;
		this.world = world;
		switch (theme) {
		case 1:
			layers = new Texture[] { RunnerAssets.desertLayer1, RunnerAssets.desertLayer2, RunnerAssets.desertLayer3 };
			platformLeft = RunnerAssets.desertPlatformLeft;
			platformMiddle = RunnerAssets.desertPlatformMiddle;
			platformRight = RunnerAssets.desertPlatformRight;
			break;
		case 2:
			layers = new Texture[] { RunnerAssets.seaLayer1, RunnerAssets.seaLayer2, RunnerAssets.gamewaves };
			platformLeft = RunnerAssets.seaPlatformLeft;
			platformMiddle = RunnerAssets.seaPlatformMiddle;
			platformRight = RunnerAssets.seaPatformRight;
			break;
		case 3:
			layers = new Texture[] { RunnerAssets.winterLayer1, RunnerAssets.winterLayer2, RunnerAssets.winterLayer3 };
			platformLeft = RunnerAssets.snowPlatformLeft;
			platformMiddle = RunnerAssets.snowPlatformMiddle;
			platformRight = RunnerAssets.snowPatformRight;
			break;
		default:
			layers = new Texture[] { RunnerAssets.layer1, RunnerAssets.layer2, RunnerAssets.layer3 };
			platformLeft = RunnerAssets.bambooleft;
			platformMiddle = RunnerAssets.bamboomiddle;
			platformRight = RunnerAssets.bambooright;
			break;
		}
		switch (new MissionPrefrences().getCurrentSelectedPanda()) {
		case 1: panda = RunnerAssets.bobbaPandaAnimation; break;
		case 2: panda = RunnerAssets.guppyPandaAnimation; break;
		case 3: panda = RunnerAssets.pampooPandaAnimation; break;
		default: panda = RunnerAssets.anim; break;
		}
	}

	/** yCord shifts the platforms, objects and panda up (0 in play). */
	public void render(float yCord) {
		stateTime += Gdx.graphics.getDeltaTime();
		offsetY = yCord;
		drawBackground();
		drawPlatforms();
		drawObjects();
		drawActor();
	}

	/**
	 * Each layer is drawn 1024 wide at its own height from the bottom, twice side by side. The
	 * scroll follows the distance, so it stops when the world stops.
	 */
	private void drawBackground() {
		for (int i = 0; i < layers.length; i++) {
			float x = -(World.distanceCounter * World.TILE * LAYER_SPEED[i]) % 1024;
			batch.draw(layers[i], x, 0, 1024, layers[i].getHeight());
			batch.draw(layers[i], x + 1024, 0, 1024, layers[i].getHeight());
		}
	}

	/**
	 * Tiles are TILE wide and bambooHeight tall. The end caps go only where a platform meets a
	 * gap. The right cap is the left region mirrored (the right fields hold the left region).
	 */
	private void drawPlatforms() {
		ArrayList<Bamboos> list = world.bambooarlst;
		for (int i = 0; i < list.size(); i++) {
			Bamboos bamboo = list.get(i);
			Rectangle rect = bamboo.bambooRect;
			if (rect.x > 1024)
				break;
			boolean leftEnd = i == 0 || rightEdge(list.get(i - 1)) < rect.x - 1;
			boolean rightEnd = i == list.size() - 1 || list.get(i + 1).bambooRect.x > rightEdge(bamboo) + 1;
			int tiles = World.tiles(bamboo);
			for (int t = 0; t < tiles; t++) {
				float x = rect.x + t * bamboo.bambooWidth, y = rect.y + offsetY;
				if (t == 0 && leftEnd)
					batch.draw(platformLeft, x, y, bamboo.bambooWidth, rect.height);
				else if (t == tiles - 1 && rightEnd)
					batch.draw(platformRight, x + bamboo.bambooWidth, y, -bamboo.bambooWidth, rect.height);
				else
					batch.draw(platformMiddle, x, y, bamboo.bambooWidth, rect.height);
			}
		}
	}

	private static float rightEdge(Bamboos bamboo) {
		return bamboo.bambooRect.x + bamboo.bambooRect.width;
	}

	private void drawObjects() {
		long now = System.currentTimeMillis();
		TextureRegion coin = World.Coin3XTime > now ? RunnerAssets.coin3X
				: World.Coin2XTime > now ? RunnerAssets.coin2X : RunnerAssets.coinRegion;
		for (Rectangle rect : world.coins)
			draw(coin, rect);
		if (world.powerRect != null)
			draw(powerItemRegion(world.powerType), world.powerRect);
		for (Rectangle rect : world.trap_arrlist)
			draw(RunnerAssets.trapAnimation.getKeyFrame(stateTime, true), rect);
		for (Rectangle rect : world.luka_arrlist)
			draw(RunnerAssets.lukaAnimation.getKeyFrame(stateTime, true), rect);
		for (Rectangle rect : world.web_arrlist)
			draw(RunnerAssets.insectAnimation.getKeyFrame(stateTime, true), rect);
	}

	private TextureRegion powerItemRegion(int type) {
		switch (type) {
		case 1: return RunnerAssets.magnetRegion;
		case 2: return RunnerAssets.powerRegion;
		case 3: return RunnerAssets.shieldIconRegion;
		case 4: return RunnerAssets.tornadoIconRegion;
		case 5: return RunnerAssets.coin2xIconRegion;
		case 6: return RunnerAssets.coin3xIconRegion;
		default: return RunnerAssets.surprizeBoxRegion;
		}
	}

	private void draw(TextureRegion region, Rectangle rect) {
		batch.draw(region, rect.x, rect.y + offsetY, rect.width, rect.height);
	}

	/** The panda at its hit box size, with the fly bird under it and the shield or tornado around it. */
	private void drawActor() {
		long now = System.currentTimeMillis();
		Actor actor = world.actorObj;
		float x = actor.actor_X, y = actor.actor_Y + offsetY;
		if (World.Flytime > now)
			batch.draw(RunnerAssets.poweranim.getKeyFrame(stateTime, true), x - 15, y - 40, actor.actor_width + 30, 60);
		batch.draw(panda.getKeyFrame(stateTime, true), x, y, actor.actor_width, actor.actor_Height);
		if (World.Shieldtime > now)
			batch.draw(RunnerAssets.shieldPowerUpAnimation.getKeyFrame(stateTime, true), x - 15, y - 10,
					actor.actor_width + 30, actor.actor_Height + 20);
		if (World.TornadoTime > now)
			batch.draw(RunnerAssets.tornadoPowerAnimation.getKeyFrame(stateTime, true), x - 15, y - 10,
					actor.actor_width + 30, actor.actor_Height + 20);
	}
}
