/*
 * Stands in for DataEye's analytics agent (com.dataeye.DCAgent): nothing is reported; the
 * settings and the resume/pause calls are kept in static fields that a test can read.
 */
package com.dataeye;

import android.content.Context;

public class DCAgent {

	public static int reportMode;
	public static String appId;
	public static String channelId;
	public static int resumeCount;
	public static int pauseCount;

	public static void setReportMode(int mode) {
		reportMode = mode;
	}

	public static void initConfig(Context context, String appId, String channelId) {
		DCAgent.appId = appId;
		DCAgent.channelId = channelId;
	}

	public static void onResume(Context context) {
		resumeCount++;
	}

	public static void onPause(Context context) {
		pauseCount++;
	}
}
