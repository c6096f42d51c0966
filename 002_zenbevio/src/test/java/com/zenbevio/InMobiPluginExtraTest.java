/*
 * Checks how InMobiPluginExtra.setOptionalParams turns a JSON string into InMobiSdk setter calls.
 * The calls are read back from the lines the setters log under the tag InMobiSdk.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InMobiPluginExtraTest {

	/** What the InMobiSdk stand-in logged, one line per setter call. */
	private static Set<String> sdkCalls() {
		// A set, so the assertions ignore call order.
		Set<String> calls = new HashSet<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InMobiSdk"))
			calls.add(item.msg);
		return calls;
	}

	@Test
	public void everyRecognisedKeyReachesItsSetter() {
		InMobiPluginExtra.setOptionalParams("{\"gender\":\"Gender_Female\",\"income\":\"25000\",\"areaCode\":\"020\","
				+ "\"interests\":\"chess\",\"ethnicity\":\"ethnicity_Asian\",\"education\":\"Education_CollegeOrGraduate\","
				+ "\"age\":30,\"language\":\"mr\",\"postalCode\":\"411001\",\"houseHoldIncome\":\"between_usd_25k_and_50k\","
				+ "\"ageGroup\":\"Between_25_And_34\",\"login\":\"u-42\",\"session\":\"s-7\","
				+ "\"city\":\"Pune\",\"state\":\"MH\",\"country\":\"IN\"}");

		// Enum values arrive in mixed case with a prefix, such as Gender_Female, and must reach
		// the matching constant, FEMALE. City, state and country together give one location call.
		assertEquals(new HashSet<String>(Arrays.asList("setGender FEMALE", "setIncome 25000", "setAreaCode 020",
				"setInterests chess", "setEthnicity ASIAN", "setEducation COLLEGE_OR_GRADUATE", "setAge 30",
				"setLanguage mr", "setPostalCode 411001", "setHouseHoldIncome BETWEEN_USD_25K_AND_50K",
				"setAgeGroup BETWEEN_25_AND_34", "addIdType LOGIN u-42", "addIdType SESSION s-7",
				"setLocationWithCityStateCountry Pune MH IN")), sdkCalls());
	}

	@Test
	public void inputThatIsMissingUnknownOrIncompleteSetsNothing() {
		// None of these may call a setter: null, empty or cut-off JSON, enum names with no
		// constant, blank values, keys in the wrong case, and locations with a part missing or
		// blank.
		String[] inputs = { null, "", "{\"gender\":",
				// unknown enum names
				"{\"gender\":\"female\",\"ethnicity\":\"asian\",\"education\":\"college\","
						+ "\"houseHoldIncome\":\"usd_5k\",\"ageGroup\":\"teen\"}",
				// blank values
				"{\"gender\":\" \",\"income\":\"\",\"areaCode\":\" \",\"interests\":\" \",\"age\":\"\","
						+ "\"language\":\" \",\"postalCode\":\"\",\"login\":\" \",\"session\":\"\"}",
				// unknown keys
				"{\"colour\":\"red\",\"Gender\":\"GENDER_MALE\"}",
				// location without all of city, state and country
				"{\"city\":\"Pune\",\"country\":\"IN\"}", "{\"city\":\"Pune\",\"state\":\" \",\"country\":\"IN\"}",
				"{\"state\":\"MH\",\"country\":\"IN\"}" };
		for (String input : inputs) {
			InMobiPluginExtra.setOptionalParams(input);
			// Nothing clears the log inside the loop, so the first input that sets something fails
			// here and the message names it.
			assertTrue(input + " set " + sdkCalls(), sdkCalls().isEmpty());
		}
	}

	@Test
	public void spacedNumbersAreReadAndANonIntegerIsSkippedWithoutStoppingTheOtherKeys() {
		// " 25000 " is trimmed before parsing, while "thirty" is skipped and login is still set.
		InMobiPluginExtra.setOptionalParams("{\"income\":\" 25000 \",\"age\":\"thirty\",\"login\":\"u-42\"}");
		assertEquals(new HashSet<String>(Arrays.asList("setIncome 25000", "addIdType LOGIN u-42")), sdkCalls());
		ShadowLog.clear();
		InMobiPluginExtra.setOptionalParams("{\"income\":\"lots\",\"age\":\" 30 \"}");
		assertEquals(new HashSet<String>(Arrays.asList("setAge 30")), sdkCalls());
	}
}
