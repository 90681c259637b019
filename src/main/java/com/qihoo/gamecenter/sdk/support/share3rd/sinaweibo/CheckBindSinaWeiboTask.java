/*
 * Performs a background lookup and reports the outcome. doInBackground gathers appid and nonce as
 * query parameters and access_token and sdkver as signing parameters, then builds url from them
 * inside an anonymous connection object. It returns a string that onPostExecute receives on the UI
 * thread, reads as JSON and passes to the callback, either directly or through the reply of
 * b.access$2500. outer.a_4 is written before url is built and read again when the reply is
 * processed, so both steps in one run use the same value.
 */
package com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo;

import android.content.Intent;
import android.os.AsyncTask;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.common.j.v;
import com.qihoo.gamecenter.sdk.login.plugin.j.d;
import com.qihoo.gamecenter.sdk.login.plugin.j.f;
import com.qihoo.gamecenter.sdk.support.utils.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CheckBindSinaWeiboTask extends AsyncTask<Void, Void, String>
{
	final b outer;
	final Intent intent;
	/**
	 * May be null, in which case the outcome is never reported.
	 */
	final IDispatcherCallback callback;

	CheckBindSinaWeiboTask(b outer, Intent intent, IDispatcherCallback callback)	{
		this.outer = outer;
		this.intent = intent;
		this.callback = callback;
	}

	protected String doInBackground(Void[] params)
	{
		com.qihoo.gamecenter.sdk.support.share3rd.a.a connection = new com.qihoo.gamecenter.sdk.support.share3rd.a.a()
		{
			public String getConnectionResult()
			{
				List queryParams = new ArrayList();
				String appId = v.s(outer.b_3);
				String nonce = f.c();
				String accessToken = d.h();
				queryParams.add(new f.a("appid", appId));
				queryParams.add(new f.a("nonce", nonce));

				List signParams = new ArrayList();
				signParams.add(new f.a("access_token", accessToken));
				String sdkVer = f.e();
				signParams.add(new f.a("sdkver", sdkVer));

				outer.a_4 = f.a();
				String url = f.a("http://relation.gamebox.360.cn/11/sinaweibo/gettoken?", queryParams, signParams, signParams, outer.a_4);
				c.a("Plugin.CheckBindSinaWeiboTask", ("appid=" + appId));
				c.a("Plugin.CheckBindSinaWeiboTask", ("nonce=" + nonce));
				c.a("Plugin.CheckBindSinaWeiboTask", "sdkver = ", sdkVer);
				c.a("Plugin.CheckBindSinaWeiboTask", ("url=" + url));
				String result = f.a(com.qihoo.gamecenter.sdk.login.plugin.d.b.a(outer.b_3, url, outer.a_4), outer.a_4);
				c.a("Plugin.CheckBindSinaWeiboTask", ("result=" + result));
				return result;
			}
		};
		// Whatever this call returns becomes the result argument of onPostExecute.
		return com.qihoo.gamecenter.sdk.support.share3rd.a.a.a(outer.b_3, connection);
	}

	protected void onPostExecute(String result)
	{
		c.a("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + result);
		// Without a callback, the result is not interpreted or reported.
		if (this.callback != null)
		{
			// A null result is reported as f.a(400, "http request exception") instead of being
			// parsed.
			if (result == null)
			{
				c.a("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask check result is " + f.a(400, "http request exception"));
				this.callback.onFinished(f.a(400, "http request exception"));
				return;
			}
			c.a("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  Json is " + result);
			try
			{
				JSONObject response = new JSONObject(result);
				// An errno other than 0 forwards the raw reply string unchanged.
				if (response.getInt("errno") == 0)
				{
					JSONObject data = response.getJSONObject("data");
					int status = data.getInt("status");
					// Status 1: bindurl is removed if present, then the whole response is
					// re-serialized and reported, so the callback never sees that key.
					if (1 == status)
					{
						if (data.has("bindurl"))
							data.remove("bindurl");
						c.a("Plugin.CheckBindSinaWeiboTask","CheckBindSinaWeiboTask  result is " + response.toString());
						this.callback.onFinished(response.toString());
					} else if (-11 == status){
							b.access$2500(CheckBindSinaWeiboTask.this.outer, CheckBindSinaWeiboTask.this.intent, 	data, new IDispatcherCallback()
							{
								public void onFinished(String resp)
								{
									CheckBindSinaWeiboTask.this.callback.onFinished(resp);
								}
							});
					}else {
						b.access$2500(CheckBindSinaWeiboTask.this.outer, CheckBindSinaWeiboTask.this.intent, data, new IDispatcherCallback()
						{
							public void onFinished(String resp)
							{
								CheckBindSinaWeiboTask.this.callback.onFinished(resp);
							}
						});
					}
				}else {
					c.a("Plugin.CheckBindSinaWeiboTask","CheckBindSinaWeiboTask  result is " + result);
					this.callback.onFinished(result);
				}
			}catch (Exception e){
					c.a("Plugin.CheckBindSinaWeiboTask","CheckBindSinaWeiboTask  result is " + result);
					this.callback.onFinished(result);
			}
		}
	}
}
