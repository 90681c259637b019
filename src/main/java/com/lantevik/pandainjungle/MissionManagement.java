package com.lantevik.pandainjungle;

import java.util.ArrayList;

/**
 * Targets of the missions, stored by MainMenuScreen as each mission's complete counter, and the
 * names of the three missions being played.
 */
public class MissionManagement {
	public static int coinComplete = 100;
	public static int distanceComplete = 500;
	public static int powerComplete = 3;
	public static int doubleJumComplete = 5;
	public static int pitfallSaveComplete = 3;
	public static int lukaEscapeComplete = 3;
	public static int scoreComplete = 1000;
	public static int trapSaveComplete = 3;
	public static int tornadoPowerComplete = 1;
	public static int shieldPowerComplete = 1;
	public static int coin2xComplete = 1;
	public static int coin3XComplete = 1;
	public static int flyPowerComplete = 1;
	public static int unlockPandaComplete = 1;

	public static ArrayList<String> currentMissionNames = new ArrayList<String>();
}
