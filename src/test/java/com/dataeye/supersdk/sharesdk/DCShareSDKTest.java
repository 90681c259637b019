/*
 * Checks the share wrapper: initShareSDK registers the platforms named in the config together with
 * their keys, and share opens an Android chooser.
 */
package com.dataeye.supersdk.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.dataeye.supersdk.DCHelper;

@RunWith(RobolectricTestRunner.class)
public class DCShareSDKTest {
	private Activity activity;

	@Before
	public void init() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		DCShareSDK.getInstance().initShareSDK(activity, DCHelper.readProperties(activity));
	}

	@Test
	public void initRegistersEachListedPlatformWithItsKeys() {
		assertNotNull(ShareSDK.getPlatform("Wechat"));
		assertNotNull(ShareSDK.getPlatform("SinaWeibo"));
		// The config lists only "Wechat,SinaWeibo", so a platform outside that list stays
		// unregistered.
		assertNull(ShareSDK.getPlatform("QQ"));
		assertEquals("wx0000000000000001", ShareSDK.devInfos.get("Wechat").get("AppId"));
		// Wechat's settings map holds exactly six entries, AppId among them.
		assertEquals(6, ShareSDK.devInfos.get("Wechat").size());
		assertEquals("1000000001", ShareSDK.devInfos.get("SinaWeibo").get("AppKey"));
	}

	@Test
	public void shareOpensTheChooserWithTitleTextAndLink() {
		DCShareSDK.getInstance().share(activity);
		// share starts an ACTION_CHOOSER intent whose EXTRA_INTENT carries the real send intent;
		// the test checks both the chooser's title and the text of that inner intent.
		Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Panda Run", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Run with the panda through the jungle! http://www.example.com/pandarun",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
