/*
 * Shows a 26-frame logo animation on a white screen while RunnerAssets loads, then switches the
 * game to MainMenuScreen. The constructor starts loading, requests a login through
 * Resolver.myActionResolver and builds the camera, batch and atlas. render advances the clock,
 * polls loading in update and draws in draw.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class RunnerSplashScreen implements Screen{
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	public static boolean soundState=false;
	private TextureAtlas companyTextureAtlas;
	private Animation logoAnimation;
	private float stateTime;
	private Game splashGameObj;
	int frustrumwidth = 960;
	int frustrumheight = 640;
	MissionPrefrences sharedPref = new MissionPrefrences();
	public static int gameCounter;
	static long time;
	@Override
	public void render(float delta) {
		stateTime+=Gdx.graphics.getDeltaTime();
		update();
		draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on this screen when it replaces it; the batch and atlas are
		// released from here, not from dispose.
		RunnerAssets.disposeNextFrame(batch, companyTextureAtlas);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
	}

	public RunnerSplashScreen(StartGame startGame) {
		RunnerAssets.loadAssets();
		Resolver.myActionResolver.qihooLogin();
		
		this.splashGameObj = startGame;
		// Centering the 960 × 640 camera at (480, 320) maps world x 0 to 960 and y 0 to 640 onto
		// the screen.
		this.camera = new OrthographicCamera(frustrumwidth,
		frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2,
		0);
		batch = new SpriteBatch();
		companyTextureAtlas = new TextureAtlas(
		Gdx.files.internal("data/logo.txt"));
		logoAnimation = new Animation(0.2f,
		companyTextureAtlas.findRegion("1", -1),
		companyTextureAtlas.findRegion("2", -1),
		companyTextureAtlas.findRegion("3", -1),
		companyTextureAtlas.findRegion("4", -1),
		companyTextureAtlas.findRegion("5", -1),
		companyTextureAtlas.findRegion("6", -1),
		companyTextureAtlas.findRegion("7", -1),
		companyTextureAtlas.findRegion("8", -1),
		companyTextureAtlas.findRegion("9", -1),
		companyTextureAtlas.findRegion("10", -1),
		companyTextureAtlas.findRegion("11", -1),
		companyTextureAtlas.findRegion("12", -1),
		companyTextureAtlas.findRegion("13", -1),
		companyTextureAtlas.findRegion("14", -1),
		companyTextureAtlas.findRegion("15", -1),
		companyTextureAtlas.findRegion("16", -1),
		companyTextureAtlas.findRegion("17", -1),
		companyTextureAtlas.findRegion("18", -1),
		companyTextureAtlas.findRegion("19", -1),
		companyTextureAtlas.findRegion("20", -1),
		companyTextureAtlas.findRegion("21", -1),
		companyTextureAtlas.findRegion("22", -1),
		companyTextureAtlas.findRegion("23", -1),
		companyTextureAtlas.findRegion("24", -1),
		companyTextureAtlas.findRegion("25", -1),
		companyTextureAtlas.findRegion("26", -1));
	}

	private void draw() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		// A 200 × 100 frame is drawn 400 × 200 at (280, 270), spanning x 280 to 680 around 480.
		// Frame 0's size is used for every frame, so the logo never shifts.
		batch.begin();
		
		// logo drawn at double size, centered
		batch.draw(logoAnimation.getKeyFrame(stateTime,false),
		frustrumwidth/2 - logoAnimation.getKeyFrame(0,false).getRegionWidth(),
		frustrumheight/2 - logoAnimation.getKeyFrame(0,false).getRegionHeight(),
		logoAnimation.getKeyFrame(0,false).getRegionWidth() * 2,
		logoAnimation.getKeyFrame(0,false).getRegionHeight() * 2);
		batch.end();
	}

	private void update() {
		// Once every queued asset is loaded, this branch runs on every frame, calling
		// getLoadAssets and applying the music preference each time.
		if (RunnerAssets.manager.update()) {
			RunnerAssets.getLoadAssets();
			if(sharedPref.getMusic()){
				
			 soundState=true;
			}
			else
			{
				
				RunnerAssets.music.pause();
				 soundState=false;
			}
		    // The non-looping animation holds its last frame, so the switch waits for both loading
		    // and the full 26 × 0.2 = 5.2 seconds.
		    if(logoAnimation.isAnimationFinished(stateTime)){
		    	splashGameObj.setScreen(new MainMenuScreen(splashGameObj,true));
		    }	
		  }
	}
}
