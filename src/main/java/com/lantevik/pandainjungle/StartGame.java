package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

/**
 * The libGDX game. It keeps the BACK key for the screens, which each handle it themselves, and
 * starts on the splash screen.
 */
public class StartGame extends Game {

	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		setScreen(new RunnerSplashScreen(this));
	}
}
