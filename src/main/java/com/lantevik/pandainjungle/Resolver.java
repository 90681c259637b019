/*
 * Stores the given ActionResolver statically for screens such as PowerUpBuyScreen.
 */
package com.lantevik.pandainjungle;

class Resolver extends StartGame {
	public static ActionResolver myActionResolver;

	public Resolver(ActionResolver runpandarunMission) {
		myActionResolver = runpandarunMission;
	}
}
