/*
 * Stands in for the 360 SDK's entry point (com.qihoo.gamecenter.sdk.matrix.Matrix): no screen is
 * shown. execute answers a sign-in with a fresh access token; invokeActivity answers a payment
 * with the error code in payErrorCode (unpaid unless a test sets 0). Both answer on the main
 * looper.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.UUID;

public class Matrix {

	/** error_code of every payment answer: 0 paid, 1 (the default) not paid. */
	public static int payErrorCode = 1;

	/** The access token of the last sign-in, null before one. */
	public static String accessToken;

	public static void init(Activity activity) {
	}

	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		accessToken = UUID.randomUUID().toString().replace("-", "");
		answer(callback, "{\"errno\":0,\"data\":{\"access_token\":\"" + accessToken + "\"}}");
	}

	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
		int code = payErrorCode;
		answer(callback, "{\"error_code\":" + code + ",\"error_msg\":\"" + (code == 0 ? "paid" : "not paid") + "\"}");
	}

	private static void answer(final IDispatcherCallback callback, final String data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFinished(data);
			}
		});
	}
}
