/*
 * Stands in for the 360 SDK's Sina Weibo sharing plugin
 * (com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo.b): b_3 is its context, a_4 the key of
 * the current request. access$2500 is the binding step for an account not yet bound; there is no
 * Sina Weibo here, so it answers at once that the account is not bound, with the status as errno.
 */
package com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.login.plugin.j.f;

import org.json.JSONObject;

public class b {

	public Context b_3;
	public String a_4;

	public b(Context context) {
		b_3 = context;
	}

	static void access$2500(b outer, Intent intent, JSONObject data, IDispatcherCallback callback) {
		callback.onFinished(f.a(data.optInt("status"), "sina weibo not bound"));
	}
}
