/*
 * Stands in for the 360 SDK's activity that hosts its sign-in and payment screens
 * (com.qihoo.gamecenter.sdk.activity.ContainerActivity); the stand-in Matrix never starts it.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
