/*
 * Wraps one libGDX Preferences store in typed getters and setters, and each getter gives a fixed
 * default when its key is absent. Per-item values use keys made of a prefix plus the caller's name
 * or index, such as "PowerTime" + powerName. The completed-mission list is kept as one
 * comma-joined string. Every instance opens the same named store, so a value one screen writes is
 * what another reads.
 */
package com.lantevik.pandainjungle;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Stores the player's settings, coins, stats, unlocks, power-ups and mission progress in the
 * "MissionRunPandaRun" preferences. Every setter flushes, so each value is written at once.
 */
public class MissionPrefrences {
	/**
	 * Public, so callers can put values directly; such writes are saved only once something calls
	 * flush.
	 */
	public Preferences pref;

	/**
	 * Names of the completed missions, saved with setCompletedMissionValues.
	 */
	public static ArrayList<String> completedMisionList = new ArrayList<String>();

	public MissionPrefrences() {
		// The store is requested by name, so all instances share its keys and saved values.
		pref = Gdx.app.getPreferences("MissionRunPandaRun");
	}

	public void setMusic(boolean value) {
		pref.putBoolean("Music", value);
		pref.flush();
	}

	public boolean getMusic() {
		// An absent key reads as true, so a fresh install starts with music on.
		return pref.getBoolean("Music", true);
	}

	public void setLevelInApp(boolean value) {
		pref.putBoolean("LevelInApp", value);
		pref.flush();
	}

	/**
	 * True while ads are shown; a coin purchase sets it false.
	 */
	public boolean getLevelInApp() {
		return pref.getBoolean("LevelInApp", true);
	}

	public void setIsTab(boolean value) {
		pref.putBoolean("IsTab", value);
		pref.flush();
	}

	public boolean getIsTab() {
		return pref.getBoolean("IsTab", false);
	}

	public void setTotalCoins(int value) {
		pref.putInteger("TotalCoins", value);
		pref.flush();
	}

	public int getTotalCoin() {
		return pref.getInteger("TotalCoins", 0);
	}

	public void setTotalDistance(int value) {
		pref.putInteger("TotalDistance", value);
		pref.flush();
	}

	public int getTotalDistance() {
		return pref.getInteger("TotalDistance", 0);
	}

	public void setLongestRun(int value) {
		pref.putInteger("LongestRun", value);
		pref.flush();
	}

	public int getLongestRun() {
		return pref.getInteger("LongestRun", 0);
	}

	public void setGameCounter(int value) {
		pref.putInteger("GameCounter", value);
		pref.flush();
	}

	/**
	 * Games played, counted from 1; MainMenuScreen resets the missions while it is 1.
	 */
	public int getGameCounter() {
		return pref.getInteger("GameCounter", 1);
	}

	public void setSaveMeGem(int value) {
		pref.putInteger("SaveMeGem", value);
		pref.flush();
	}

	public int getSaveMeGem() {
		return pref.getInteger("SaveMeGem", 0);
	}

	public void setResponseDialogBox(boolean value) {
		pref.putBoolean("ResponseDialogBox", value);
		pref.flush();
	}

	public boolean getResponseDialogBox() {
		return pref.getBoolean("ResponseDialogBox", false);
	}

	public void setSurprizePower(int value) {
		pref.putInteger("SurprizePower", value);
		pref.flush();
	}

	public int getSurprizePower() {
		return pref.getInteger("SurprizePower", 0);
	}

	public void setSurprisePowerStatus(boolean value) {
		pref.putBoolean("SurprisePowerStatus", value);
		pref.flush();
	}

	public boolean getSurprisePowerStatus() {
		return pref.getBoolean("SurprisePowerStatus", false);
	}

	public void setCurrentSelectedTheme(int value) {
		pref.putInteger("CurrentSelectedTheme", value);
		pref.flush();
	}

	public int getCurrentSelectedTheme() {
		// The theme index reads as 0 when none is stored.
		return pref.getInteger("CurrentSelectedTheme", 0);
	}

	public int getCurrentSelectedPanda() {
		return pref.getInteger("CurrentSelectedPanda", 0);
	}

	public void setThemeSelectionBool(String themeName, boolean value) {
		// The key is "Theme" + themeName, so name "X" is stored as "ThemeX"; a name never saved
		// reads as false.
		pref.putBoolean("Theme" + themeName, value);
		pref.flush();
	}

	public boolean getThemeSelectionBool(String themeName) {
		return pref.getBoolean("Theme" + themeName, false);
	}

	public void setPandaSelectionBool(String pandaName, boolean value) {
		pref.putBoolean("Panda" + pandaName, value);
		pref.flush();
	}

	public void setPowerSlider(String powerName, int value) {
		// Slider values are kept per power under "PowerSlider" + powerName and read 0 until set.
		pref.putInteger("PowerSlider" + powerName, value);
		pref.flush();
	}

	public int getPowerSlider(String powerName) {
		return pref.getInteger("PowerSlider" + powerName, 0);
	}

	public void setPowerTime(String powerName, long value) {
		// Stored with putLong, so durations past the int range keep their value.
		pref.putLong("PowerTime" + powerName, value);
		pref.flush();
	}

	/**
	 * Bought time of the power in ms.
	 */
	public long getPowerTime(String powerName) {
		return pref.getLong("PowerTime" + powerName, 0);
	}

	public String getPurchaseToken(String sku) {
		return pref.getString("PurchaseToken" + sku, "");
	}

	public void setGooglePlusEnable(boolean value) {
		pref.putBoolean("GooglePlusEnable", value);
		pref.flush();
	}

	/**
	 * The value comes first and the name second, the reverse of the name-first theme, panda and
	 * power setters.
	 */
	public void setMissionCompleteCounter(int value, String missionName) {
		pref.putInteger("MissionCompleteCounter" + missionName, value);
		pref.flush();
	}

	/**
	 * Target of the mission, shown beside its name.
	 */
	public int getMissionCompleteCounter(String missionName) {
		return pref.getInteger("MissionCompleteCounter" + missionName, 0);
	}

	/**
	 * Same value-then-name order as above; completion is kept per mission name.
	 */
	public void setCompletedMission(int value, String missionName) {
		pref.putInteger("CompletedMission" + missionName, value);
		pref.flush();
	}

	/**
	 * Row index (0..2) of the mission once completed, -1 before.
	 */
	public int getCompletedMission(String missionName) {
		return pref.getInteger("CompletedMission" + missionName, -1);
	}

	/**
	 * Name of the mission in row i (0..2).
	 */
	public String getCurrentMissionName(int i) {
		return pref.getString("CurrentMissionName" + i, "");
	}

	/**
	 * Stores the first three names of the list as the current missions.
	 */
	public void setCurrentMissionNameFirstTime(ArrayList<String> missionNames) {
		// Reads indices 0 to 2: a shorter list throws IndexOutOfBoundsException before the flush,
		// and names after the third are ignored.
		for (int i = 0; i < 3; i++) {
			pref.putString("CurrentMissionName" + i, missionNames.get(i));
		}
		pref.flush();
	}

	public void setCurrentMissionNo(int value) {
		pref.putInteger("CurrentMissionNo", value);
		pref.flush();
	}

	public int getCurrentMissionNo() {
		// CurrentMissionNo and MissionPack both read 1 when absent.
		return pref.getInteger("CurrentMissionNo", 1);
	}

	public void setMissionPack(int value) {
		pref.putInteger("MissionPack", value);
		pref.flush();
	}

	public int getMissionPack() {
		return pref.getInteger("MissionPack", 1);
	}

	public void setPrevMissionCounter(int value) {
		pref.putInteger("PrevMissionCounter", value);
		pref.flush();
	}

	public int getPrevMissionCounter() {
		return pref.getInteger("PrevMissionCounter", 0);
	}

	/**
	 * Saves the names as one comma separated string.
	 */
	public void setCompletedMissionValues(ArrayList<String> missionNames) {
		// Joins with commas, so ["a", "b"] becomes "a,b" and an empty list becomes an empty
		// string.
		StringBuilder values = new StringBuilder();
		for (String name : missionNames) {
			if (values.length() > 0)
				values.append(",");
			values.append(name);
		}
		pref.putString("CompletedMissionValues", values.toString());
		pref.flush();
	}

	public ArrayList<String> getCompletedMissionValues() {
		ArrayList<String> missionNames = new ArrayList<String>();
		String values = pref.getString("CompletedMissionValues", "");
		// The length check keeps an absent or empty value from turning into a list that holds one
		// empty name, which split would give.
		if (values.length() > 0) {
			// A name containing a comma comes back as two names, so only comma-free names survive
			// a round trip.
			for (String name : values.split(","))
				missionNames.add(name);
		}
		// A new list on each call; changing it saves nothing until it is passed to
		// setCompletedMissionValues.
		return missionNames;
	}

	public void setPandaUnlockMissionBool(boolean value) {
		pref.putBoolean("PandaUnlockMissionBool", value);
		pref.flush();
	}

	public boolean getPandaUnlockMissionBool() {
		return pref.getBoolean("PandaUnlockMissionBool", false);
	}

	public void setPandaUnlockCounter(int value) {
		pref.putInteger("PandaUnlockCounter", value);
		pref.flush();
	}

	public int getPandaUnlockCounter() {
		return pref.getInteger("PandaUnlockCounter", 0);
	}

	public void setPandaIncRatio(int value) {
		pref.putInteger("PandaIncRatio", value);
		pref.flush();
	}

	public int getPandaIncRatio() {
		return pref.getInteger("PandaIncRatio", 0);
	}
}
