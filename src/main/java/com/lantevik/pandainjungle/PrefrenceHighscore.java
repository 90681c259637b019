/*
 * Keeps three high scores as integers in the "MissionHighScoreRunPandaRun" preferences, under the
 * keys HighScore, HighScore1 and HighScore2. Each setter flushes at once so the value is written
 * to storage, and each getter returns 0 when no value has been saved yet.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrenceHighscore {
	public Preferences pref;
	public int firstScore, secondScore, thirdScore;
	
	public static boolean gethelpbool;
	public static int counter = 0;

	public PrefrenceHighscore() {
		pref = Gdx.app.getPreferences("MissionHighScoreRunPandaRun");
	}

	public void setFirstHighscore(int Highscore) {
		pref.putInteger("HighScore", Highscore);
		pref.flush();
	}

	public int getFirstHighscore() {
		return (pref.getInteger("HighScore", 0));

	}

	public void setSecondHighscore(int Highscore) {
		pref.putInteger("HighScore1", Highscore);
		pref.flush();
	}

	public int getSecondHighscore() {
		return (pref.getInteger("HighScore1", 0));

	}

	public void setThirdHighscore(int Highscore) {
		pref.putInteger("HighScore2", Highscore);
		pref.flush();
	}

	public int getThirdHighscore() {
		return (pref.getInteger("HighScore2", 0));

	}

	
}
