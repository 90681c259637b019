/*
 * Stands in for Unity's player (com.unity3d.player.UnityPlayer): there is no Unity engine here,
 * so UnitySendMessage only keeps the last message in static fields that a test can read.
 */
package com.unity3d.player;

public class UnityPlayer {

	public static String lastObjectName;
	public static String lastMethodName;
	public static String lastMessage;

	public static void UnitySendMessage(String objectName, String methodName, String message) {
		lastObjectName = objectName;
		lastMethodName = methodName;
		lastMessage = message;
	}
}
