/*
 * Static holder for the current Activity and for fixed strings used in sharing, feedback, outside
 * links, images and the in-app item key.
 */
package com.lantevik.pandainjungle;

import android.app.Activity;

public class ApplicationConstant
{

	/**
	 * Null until setActivity is called. All callers share this field, and each setActivity call
	 * replaces it.
	 */
	public static Activity activity;
	// variable for use by Activties

	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";
	public static final String gameImageName = "Panda.png";
	public static final String BugSenseId = "YOUR_BUGSENSE_ID";
	/**
	 * Appends gameImageName to a fixed folder address, so renaming the image changes this value
	 * too.
	 */
	public static final String FBImage = "http://studio.example/ourforum/images/"+gameImageName;
	public static final String FB_ID = "";
	public static final String FeedBackSubject="Feedback for Run Panda Run Game";
	public static final String ShareSubject="Wow !! Cute Panda provided great fun";
	public static final String packageName="com.example.pandarun";
	public static final String ShareBody="lets check out friends !! Challenge me and score more to beat me.";
	/**
	 * Built by appending packageName, so changing the package id also changes RateThisAppLink,
	 * which is the same string.
	 */
	public static final String GooglePlayLink="https://play.google.com/store/apps/details?id="+packageName;
	public static final String MoreGameLink="http://moregames.example/webmoreapp/games/latestGames.php?packagename=com.common.game";
	public static final String RateThisAppLink=GooglePlayLink;
	public static final String inAppKey ="remove_ads";

	public static Activity getActivity ()
	{
		return activity;
	}

	public static void setActivity (Activity activity)
	{
		ApplicationConstant.activity = activity;
	}
}
