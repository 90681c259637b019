/*
 * Stands in for the 360 SDK's sign-in state (com.qihoo.gamecenter.sdk.login.plugin.j.d): h gives
 * the access token of the last sign-in through the stand-in Matrix, null before one.
 */
package com.qihoo.gamecenter.sdk.login.plugin.j;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class d {

	public static String h() {
		return Matrix.accessToken;
	}
}
