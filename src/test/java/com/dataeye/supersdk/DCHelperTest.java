/*
 * Checks the two config helpers: readProperties loads the game's properties for the running app
 * under Robolectric, and parsePaycode picks from a Properties object only the entries whose keys
 * start with a given prefix.
 */
package com.dataeye.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DCHelperTest {
	@Test
	public void readPropertiesReadsGameConfigFromAssets() {
		Properties prop = DCHelper.readProperties(RuntimeEnvironment.getApplication());
		assertEquals("Wechat,SinaWeibo", prop.getProperty("SHARESDK.Platform"));
		assertEquals("30000000000102", prop.getProperty("MM.PAYCODE.2"));
	}

	@Test
	public void parsePaycodeKeepsPrefixedKeysOrGivesNull() {
		Properties prop = new Properties();
		prop.setProperty("WO.PAYCODE.1", "001");
		prop.setProperty("WO.PAYAMOUNT.1", "5");
		prop.setProperty("MM.PAYCODE.1", "301");
		HashMap<String, String> expected = new HashMap<String, String>();
		expected.put("WO.PAYCODE.1", "001");
		expected.put("WO.PAYAMOUNT.1", "5");
		// With the prefix "WO.PAY" both WO entries come back with their keys unchanged and
		// "MM.PAYCODE.1" is left out; a prefix that matches no key gives null rather than an empty
		// map.
		assertEquals(expected, DCHelper.parsePaycode(prop, "WO.PAY"));
		assertNull(DCHelper.parsePaycode(prop, "EGAME.PAY"));
	}
}
