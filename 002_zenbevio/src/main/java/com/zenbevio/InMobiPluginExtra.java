/*
 * Takes an optional JSON string of user attributes and passes the recognised ones to InMobiSdk's
 * static setters. setOptionalParams has fromJSON flatten the JSON into a map of strings, then
 * walks every key and tests it against each attribute branch in turn. Non-blank values are handed
 * to the SDK either unchanged, parsed as integers, or converted to SDK enum constants by the
 * lookup helpers. Each helper compares the text case-insensitively against a fixed set of names
 * and returns null when none matches, and the caller then skips that setter.
 */
package com.zenbevio;

import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiPluginExtra {

	/**
	 * Used as the log tag everywhere except the login and session branches, which log under tags
	 * of their own.
	 */
	private static String TAG = "InMobiPluginExtra";

	public static String tpver = null;

	/**
	 * Passing parameters.
	 *
	 * @param optionalInMobiParams optionalInMobiParams.
	 */
	public static void setOptionalParams(String optionalInMobiParams) {

		Log.d(TAG, "setOptionalParams method called");

		// fromJSON returns null for null, empty or malformed input, so a bad string ends the call
		// here without touching the SDK.
		Map<String, String> userInfo = fromJSON(optionalInMobiParams);
		if (userInfo == null)
			return;

		// Map keys come in HashMap order, which is unspecified, so the setters run in no fixed
		// order; a key that matches no branch is silently ignored.
		for (String key : userInfo.keySet()) {

			if("gender".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// Only "GENDER_MALE" or "GENDER_FEMALE", in any letter case, gives a gender;
					// any other text leaves the SDK gender unchanged.
					InMobiSdk.Gender gender = getGenderType(userInfo.get(key).toString());
					if(gender != null) {
						InMobiSdk.setGender( getGenderType(userInfo.get(key).toString()) );
					}
				}
			}

			if("income".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// The value must be a decimal integer such as "25000", surrounding spaces
					// allowed; anything else is logged and skipped, and the other keys still apply.
					try {
						InMobiSdk.setIncome(Integer.parseInt(userInfo.get(key).toString().trim()));
					} catch (NumberFormatException e) {
						Log.i(TAG, "failed to parse income: " + e.getMessage());
					}
				}
			}

			// areaCode, language and postalCode are only checked for being non-blank and are then
			// passed on untrimmed, so " 560001 " reaches the SDK with its spaces.
			if("areaCode".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					InMobiSdk.setAreaCode(userInfo.get(key).toString());
				}
			}

			if("interests".equals(key))
			{
				if( !userInfo.get(key).toString().trim().equals("") &&  userInfo.get(key)!=null)
					InMobiSdk.setInterests(userInfo.get(key).toString());
			}

			if("ethnicity".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// Unrecognised ethnicity text maps to null and nothing is set;
					// "ethnicity_asian" works because the match ignores case.
					InMobiSdk.Ethnicity valEth = getEthnictype(userInfo.get(key).toString());
					if(valEth != null)
						InMobiSdk.setEthnicity(getEthnictype(userInfo.get(key).toString()));
				}
			}

			if("education".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// A name outside the three education constants, such as "EDUCATION_PHD",
					// yields null and the setter is skipped.
					InMobiSdk.Education valEdu = getEducationtype(userInfo.get(key).toString());
					if(valEdu != null)
						InMobiSdk.setEducation(getEducationtype(userInfo.get(key).toString()));
				}
			}

			if("age".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// Same integer rule as income: "30" works, "thirty" is skipped.
					try {
						InMobiSdk.setAge(Integer.parseInt(userInfo.get(key).toString().trim()));
					} catch (NumberFormatException e) {
						Log.i(TAG, "failed to parse age: " + e.getMessage());
					}
				}
			}

			if("language".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					InMobiSdk.setLanguage(userInfo.get(key).toString());
				}
			}

			//requires postalCode
			if("postalCode".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					InMobiSdk.setPostalCode(userInfo.get(key).toString());
				}
			}

			if("houseHoldIncome".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// Expects one of the bracket names like "BETWEEN_USD_25K_AND_50K"; any other
					// text maps to null and is skipped.
					InMobiSdk.HouseHoldIncome valHH = getHouseHoldIncome(userInfo.get(key).toString());
					if(valHH != null)
						InMobiSdk.setHouseHoldIncome(getHouseHoldIncome(userInfo.get(key).toString()));
				}
			}

			if("ageGroup".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					// Expects names like "BETWEEN_25_AND_34" or "ABOVE_55"; a plain number such as
					// "30" matches nothing here and belongs under the age key instead.
					InMobiSdk.AgeGroup valAG = getAgeGroup(userInfo.get(key).toString());
					if(valAG != null)
						InMobiSdk.setAgeGroup(getAgeGroup(userInfo.get(key).toString()));
				}
			}

			//requires identifiers
			if("login".equals(key))
			{
				Log.d("login", "logintart");
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					Log.d("login", userInfo.get(key).toString());
					// Registers the value as a LOGIN identifier with the SDK; the session branch
					// below does the same with the SESSION type.
					InMobiSdk.addIdType(InMobiSdk.ImIdType.LOGIN,userInfo.get(key).toString() );
				}
			}


			if("session".equals(key))
			{
				Log.d("session", "sessionstart");
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					Log.d("session", userInfo.get(key).toString());
					InMobiSdk.addIdType(InMobiSdk.ImIdType.SESSION,userInfo.get(key).toString() );
				}
			}

			//requires city state country
			if("city".equals(key))
			{
				// Location is set only while handling the city key, and only when city, state and
				// country are all non-blank. State and country are read straight from the map, so
				// their position in the iteration order does not matter. For example,
				// {"city":"Pune","state":"MH"} sets no location because country is missing.
				if( userInfo.get("city")!=null && !userInfo.get("city").toString().trim().equals(""))
					if( userInfo.get("state")!=null && !userInfo.get("state").toString().trim().equals(""))
						if( userInfo.get("country")!=null && !userInfo.get("country").toString().trim().equals(""))
							InMobiSdk.setLocationWithCityStateCountry(userInfo.get("city").toString(), userInfo.get("state").toString(), userInfo.get("country").toString());
			}

			if("education".equals(key))
			{
				if( userInfo.get(key)!=null && !userInfo.get(key).toString().trim().equals("")){
					InMobiSdk.Education valEdu = getEducationtype(userInfo.get(key).toString());
					if(valEdu != null)
						InMobiSdk.setEducation( getEducationtype(userInfo.get(key).toString()));
				}
			}

		}
	}

	// get gender.
	private static InMobiSdk.Gender getGenderType(String gender) {
		// Receives only non-blank strings from setOptionalParams, so the comparisons never run on
		// a null value.
		Log.d(TAG, "getGenderType method called");
		if (gender.equalsIgnoreCase("GENDER_MALE"))
			return InMobiSdk.Gender.MALE;
		else if (gender.equalsIgnoreCase("GENDER_FEMALE"))
			return InMobiSdk.Gender.FEMALE;
		else
			return null;
	}

	/**
	 * Reads only the top-level keys. Each value is read with getString; a value that cannot be
	 * read that way is logged and dropped while the remaining keys still go into the map.
	 */
	private static Map<String, String> fromJSON(String userInfoJSON) {
		Log.d(TAG, "fromJSON method called");
		// Null or empty input gives null rather than an empty map, which is the signal
		// setOptionalParams uses to return early.
		if (userInfoJSON == null || userInfoJSON.length() == 0) {
			return null;
		}

		Map<String, String> userInfo = new HashMap<String, String>();
		JSONObject jObject;
		try {
			jObject = new JSONObject(userInfoJSON);
		} catch (JSONException e) {
			Log.i(TAG, "failed to parse userInfoJSON: " + e.getMessage());
			// Returning null here means a single syntax error discards every attribute, not just
			// the broken one.
			return null;
		}

		for (Iterator<String> iter = jObject.keys(); iter.hasNext(); ) {
			String key = iter.next();
			try {
				userInfo.put(key, jObject.getString(key));
			} catch (JSONException e) {
				Log.i(TAG, "failed to extract userInfo paramter for key: " + key + ", error: " + e.getMessage());
			}
		}
		return userInfo;
	}

	private static InMobiSdk.Ethnicity getEthnictype(String ethnicity) {
		Log.d(TAG, "getEthnictype method called");
		// Five names are accepted, each with the "ETHNICITY_" prefix; callers treat the null
		// result as "leave unset".
		if (ethnicity.equalsIgnoreCase("ETHNICITY_ASIAN"))
			return InMobiSdk.Ethnicity.ASIAN;
		else if (ethnicity.equalsIgnoreCase("ETHNICITY_HISPANIC"))
			return InMobiSdk.Ethnicity.HISPANIC;
		else if (ethnicity.equalsIgnoreCase("ETHNICITY_AFRICAN_AMERICAN"))
			return InMobiSdk.Ethnicity.AFRICAN_AMERICAN;
		else if (ethnicity.equalsIgnoreCase("ETHNICITY_CAUCASIAN"))
			return InMobiSdk.Ethnicity.CAUCASIAN;
		else if (ethnicity.equalsIgnoreCase("ETHNICITY_OTHER"))
			return InMobiSdk.Ethnicity.OTHER;
		else
			return null;
	}

	private static InMobiSdk.Education getEducationtype(String eduType) {
		Log.d(TAG, "getEducationtype method called");
		// The accepted names have no underscores inside the level, e.g.
		// "EDUCATION_COLLEGEORGRADUATE", so "EDUCATION_COLLEGE_OR_GRADUATE" returns null.
		if (eduType.equalsIgnoreCase("EDUCATION_HIGHSCHOOLORLESS"))
			return InMobiSdk.Education.HIGH_SCHOOL_OR_LESS;
		else if (eduType.equalsIgnoreCase("EDUCATION_COLLEGEORGRADUATE"))
			return InMobiSdk.Education.COLLEGE_OR_GRADUATE;
		else if (eduType.equalsIgnoreCase("EDUCATION_POSTGRADUATEORABOVE"))
			return InMobiSdk.Education.POST_GRADUATE_OR_ABOVE;
		else
			return null;
	}

	private static Calendar getCalendarDate(String dob) {
		Log.d(TAG, "getCalendarDate method called");
		// The calendar starts at the current time and is overwritten only if parsing succeeds.
		// Unparseable text therefore returns "now" after printing the stack trace.
		Calendar cal = Calendar.getInstance();
		// The pattern uses the default locale and is lenient, so "1990-04-15" gives midnight on 15
		// April 1990, and "1990-13-01" rolls over to 1 January 1991.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(sdf.parse(dob));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cal;
	}

	private static InMobiSdk.HouseHoldIncome getHouseHoldIncome(String incomeLevel) {
		Log.d(TAG, "getHouseHoldIncome method called");
		// Each accepted name is the same as the SDK constant's own name, compared without regard
		// to case; anything else returns null.
		if (incomeLevel.equalsIgnoreCase("BELOW_USD_5K"))
			return InMobiSdk.HouseHoldIncome.BELOW_USD_5K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_5K_AND_10K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_5K_AND_10K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_10K_AND_15K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_10K_AND_15K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_15K_AND_20K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_15K_AND_20K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_20K_AND_25K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_20K_AND_25K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_25K_AND_50K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_25K_AND_50K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_50K_AND_75K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_50K_AND_75K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_75K_AND_100K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_75K_AND_100K;
		else if (incomeLevel.equalsIgnoreCase("BETWEEN_USD_100K_AND_150K"))
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_100K_AND_150K;
		else if (incomeLevel.equalsIgnoreCase("ABOVE_USD_150K"))
			return InMobiSdk.HouseHoldIncome.ABOVE_USD_150K;
		else
			return null;
	}

	private static InMobiSdk.AgeGroup getAgeGroup(String ageGroup) {
		Log.d(TAG, "getAgeGroup method called");
		// Matches the five SDK age-group names exactly apart from letter case; unknown text
		// returns null so the caller sets nothing.
		if (ageGroup.equalsIgnoreCase("BETWEEN_18_AND_20"))
			return InMobiSdk.AgeGroup.BETWEEN_18_AND_20;
		else if (ageGroup.equalsIgnoreCase("BETWEEN_21_AND_24"))
			return InMobiSdk.AgeGroup.BETWEEN_21_AND_24;
		else if (ageGroup.equalsIgnoreCase("BETWEEN_25_AND_34"))
			return InMobiSdk.AgeGroup.BETWEEN_25_AND_34;
		else if (ageGroup.equalsIgnoreCase("BETWEEN_35_AND_54"))
			return InMobiSdk.AgeGroup.BETWEEN_35_AND_54;
		else if (ageGroup.equalsIgnoreCase("ABOVE_55"))
			return InMobiSdk.AgeGroup.ABOVE_55;
		else
			return null;
	}
}
