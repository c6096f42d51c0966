/*
 * Stand-in for the InMobi ad SDK, not the SDK itself: it holds only the enums and static setters
 * that com.zenbevio.InMobiPluginExtra uses, and each setter logs its name and the values it got
 * under the tag "InMobiSdk", so that the plug-in can be built and run without the ad service.
 */
package com.inmobi.sdk;

import android.util.Log;

public final class InMobiSdk {

	private static final String TAG = "InMobiSdk";

	public enum Gender { MALE, FEMALE }

	public enum Ethnicity { ASIAN, HISPANIC, AFRICAN_AMERICAN, CAUCASIAN, OTHER }

	public enum Education { HIGH_SCHOOL_OR_LESS, COLLEGE_OR_GRADUATE, POST_GRADUATE_OR_ABOVE }

	public enum HouseHoldIncome {
		BELOW_USD_5K, BETWEEN_USD_5K_AND_10K, BETWEEN_USD_10K_AND_15K, BETWEEN_USD_15K_AND_20K,
		BETWEEN_USD_20K_AND_25K, BETWEEN_USD_25K_AND_50K, BETWEEN_USD_50K_AND_75K,
		BETWEEN_USD_75K_AND_100K, BETWEEN_USD_100K_AND_150K, ABOVE_USD_150K
	}

	public enum AgeGroup { BETWEEN_18_AND_20, BETWEEN_21_AND_24, BETWEEN_25_AND_34, BETWEEN_35_AND_54, ABOVE_55 }

	public enum ImIdType { LOGIN, SESSION }

	private InMobiSdk() {
	}

	private static void log(String setter, Object... values) {
		StringBuilder line = new StringBuilder(setter);
		for (Object value : values)
			line.append(' ').append(value);
		Log.d(TAG, line.toString());
	}

	public static void setGender(Gender gender) {
		log("setGender", gender);
	}

	public static void setIncome(int income) {
		log("setIncome", income);
	}

	public static void setAreaCode(String areaCode) {
		log("setAreaCode", areaCode);
	}

	public static void setInterests(String interests) {
		log("setInterests", interests);
	}

	public static void setEthnicity(Ethnicity ethnicity) {
		log("setEthnicity", ethnicity);
	}

	public static void setEducation(Education education) {
		log("setEducation", education);
	}

	public static void setAge(int age) {
		log("setAge", age);
	}

	public static void setLanguage(String language) {
		log("setLanguage", language);
	}

	public static void setPostalCode(String postalCode) {
		log("setPostalCode", postalCode);
	}

	public static void setHouseHoldIncome(HouseHoldIncome income) {
		log("setHouseHoldIncome", income);
	}

	public static void setAgeGroup(AgeGroup ageGroup) {
		log("setAgeGroup", ageGroup);
	}

	public static void addIdType(ImIdType type, String id) {
		log("addIdType", type, id);
	}

	public static void setLocationWithCityStateCountry(String city, String state, String country) {
		log("setLocationWithCityStateCountry", city, state, country);
	}
}
