package com.zenbevio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: passes the JSON given as -Dparams=... to InMobiPluginExtra and prints the log, where the
 * InMobiSdk stand-in writes one line per setter that was called.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalParamsExample {

	@Test
	public void setOptionalParams() {
		ShadowLog.stream = System.out;
		InMobiPluginExtra.setOptionalParams(System.getProperty("params"));
	}
}
