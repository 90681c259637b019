package com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicReference;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.qihoo.stub.StandInServer;

/** The relation server's answers to the token request, as the task hands them to its callback. */
@RunWith(RobolectricTestRunner.class)
public class CheckBindSinaWeiboTaskTest {

	/** Runs the task as its outer class does, with the server answering body, and gives the callback's data. */
	private static String check(String body) throws Exception {
		StandInServer.start();
		StandInServer.sinaWeiboTokenBody = body;
		AtomicReference<String> result = new AtomicReference<>();
		new CheckBindSinaWeiboTask(new b(RuntimeEnvironment.getApplication()), new Intent(), result::set).execute();
		long end = System.currentTimeMillis() + 10000;
		// The task answers on the main looper, so it is pumped until the callback fires or 10
		// seconds pass; a timeout returns null, which then fails the JSON parsing.
		while (result.get() == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		return result.get();
	}

	@Test
	public void noAnswerGivesHttpRequestException() throws Exception {
		// A null body makes the server answer 500, which the task reports as this error.
		JSONObject error = new JSONObject(check(null));
		assertEquals(400, error.getInt("errno"));
		assertEquals("http request exception", error.getString("errmsg"));
	}

	@Test
	public void errnoNotZeroGivesTheRawAnswer() throws Exception {
		String answer = "{\"errno\":4010201,\"errmsg\":\"token invalid\"}";
		assertEquals(answer, check(answer));
	}

	@Test
	public void boundGivesTheAnswerWithoutBindUrl() throws Exception {
		JSONObject answer = new JSONObject(check(
				"{\"errno\":0,\"data\":{\"status\":1,\"token\":\"sina-token\",\"bindurl\":\"http://example.com/bind\"}}"));
		assertEquals(0, answer.getInt("errno"));
		JSONObject data = answer.getJSONObject("data");
		assertEquals("sina-token", data.getString("token"));
		// Status 1 counts as bound, and the bind URL is stripped from the answer.
		assertFalse(data.has("bindurl"));
	}

	@Test
	public void otherStatusGoesThroughBinding() throws Exception {
		// Both statuses go through the binding step, which returns the status as errno.
		for (int status : new int[] { -11, 2 }) {
			JSONObject answer = new JSONObject(check("{\"errno\":0,\"data\":{\"status\":" + status + "}}"));
			assertEquals(status, answer.getInt("errno"));
			assertEquals("sina weibo not bound", answer.getString("errmsg"));
		}
	}
}
