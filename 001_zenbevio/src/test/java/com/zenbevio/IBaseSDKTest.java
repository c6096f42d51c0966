/*
 * Tests IBaseSDK through RecordingSDK, whose hooks and Log append to one shared list, so each test
 * can assert the exact order of log lines and hook calls. The tests cover level lookup by name,
 * the default logging state, how each SDK call wraps its hook, a throwing hook, and the defaults
 * that each SDKPay overload fills in.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.zenbevio.IBaseSDK.ELogLevel;

public class IBaseSDKTest {

    /** Records each log line with the level and flag it was written under, and each hook call. */
    static class RecordingSDK extends IBaseSDK {
        /**
         * Log lines and hook calls in the order they happened; every test asserts on this list.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * When set, Exit records its call and then throws this, which shows what SDKExit does with
         * a failing hook.
         */
        RuntimeException exitFailure;

        /**
         * Prefixes the flag and level in force at the time of the call, which is how the tests
         * observe setLogState.
         */
        @Override protected void Log(String Tag, String message) { calls.add(mIsLog + " " + mLogLevel + " " + Tag + ": " + message); }
        @Override protected void Init() { calls.add("Init"); }
        @Override protected void AppUpdate() { calls.add("AppUpdate"); }
        @Override protected void Login(String type) { calls.add("Login(" + type + ")"); }
        @Override protected void Logout() { calls.add("Logout"); }
        @Override protected void SwithAccount() { calls.add("SwithAccount"); }
        @Override protected void Center(String type) { calls.add("Center(" + type + ")"); }
        @Override protected void Pay(double money, String productName, int num, int playerID, int serverID, String other) {
            calls.add("Pay(" + money + "," + productName + "," + num + "," + playerID + "," + serverID + "," + other + ")");
        }
        @Override protected void CollectData(Object other) { calls.add("CollectData(" + other + ")"); }
        @Override protected void Tracking() { calls.add("Tracking"); }
        @Override protected void Function(String str) { calls.add("Function(" + str + ")"); }
        @Override protected void Exit() {
            calls.add("Exit");
            if (exitFailure != null)
                throw exitFailure;
        }
    }

    @Test
    public void logLevelIsFoundByExactTrimmedNameAndReadByLog() {
        // The lookup trims surrounding whitespace but matches case exactly, so a lower-case name,
        // an unknown name or null each gives null.
        assertSame(ELogLevel.DEBUG, ELogLevel.getByString("DEBUG"));
        assertSame(ELogLevel.None, ELogLevel.getByString("  None\t"));
        assertNull(ELogLevel.getByString("debug"));
        assertNull(ELogLevel.getByString("TRACE"));
        assertNull(ELogLevel.getByString(null));

        RecordingSDK sdk = new RecordingSDK();
        // Before setLogState, logging is off at level None, and the one-argument Log tags the line
        // with the class's simple name.
        sdk.Log("default");
        sdk.setLogState(true, ELogLevel.getByString(" WARN "));
        sdk.Log("warn");
        // "warn" matches no constant, so the level becomes null while the flag is still applied,
        // which gives "false null".
        sdk.setLogState(false, ELogLevel.getByString("warn"));
        sdk.Log("unknown");
        assertEquals(Arrays.asList("false None RecordingSDK: default", "true WARN RecordingSDK: warn",
                "false null RecordingSDK: unknown"), sdk.calls);
    }

    @Test
    public void eachCallLogsStartRunsItsHookWithTheArgumentsThenLogsEnd() {
        RecordingSDK sdk = new RecordingSDK();
        sdk.SDKInit();
        sdk.SDKAppUpdate();
        sdk.SDKLogin();
        sdk.SDKLogin("guest");
        sdk.SDKLogout();
        sdk.SDKSwithAccount();
        sdk.SDKCenter();
        sdk.SDKCenter("vip");
        sdk.SDKCollectData(42);
        sdk.SDKTracking();
        sdk.SDKFunction("share");
        sdk.SDKExit();

        List<String> expected = new ArrayList<>();
        // Each pair holds the name logged after Start/End SDK and the line its hook must add. The
        // no-argument SDKLogin and SDKCenter reach their hooks with an empty string, because a
        // null would print as Login(null).
        String[][] callsAndHooks = { { "Init", "Init" }, { "AppUpdate", "AppUpdate" }, { "Login", "Login()" },
                { "Login", "Login(guest)" }, { "Logout", "Logout" }, { "SwithAccount", "SwithAccount" },
                { "Center", "Center()" }, { "Center", "Center(vip)" }, { "CollectData", "CollectData(42)" },
                { "Tracking", "Tracking" }, { "Function", "Function(share)" }, { "Exit", "Exit" } };
        for (String[] callAndHook : callsAndHooks) {
            expected.add("false None RecordingSDK: Start SDK" + callAndHook[0]);
            expected.add(callAndHook[1]);
            expected.add("false None RecordingSDK: End SDK" + callAndHook[0]);
        }
        assertEquals(expected, sdk.calls);
    }

    @Test
    public void aThrowingHookPropagatesAndEndIsNotLogged() {
        RecordingSDK sdk = new RecordingSDK();
        sdk.exitFailure = new IllegalStateException("exit failed");
        try {
            sdk.SDKExit();
            fail("the hook's exception should propagate");
        } catch (IllegalStateException e) {
            assertSame(sdk.exitFailure, e);
        }
        // Start is logged and the hook runs, but the exception skips the End line.
        assertEquals(Arrays.asList("false None RecordingSDK: Start SDKExit", "Exit"), sdk.calls);
    }

    @Test
    public void eachPayOverloadReachesPayOnceWithDefaultsForWhatItLeavesOut() {
        // The product name that the shorter overloads pass to Pay, compared as a literal.
        String defaultName = "\u95bd\u8364\u7176";
        RecordingSDK sdk = new RecordingSDK();
        // A missing name becomes that default, a missing count becomes 10 and a missing extra
        // string becomes empty, so SDKPay(1.5, 7, 8) reaches Pay(1.5, default, 10, 7, 8, "").
        sdk.SDKPay(1.5, 7, 8);
        sdk.SDKPay(2.5, "gems", 7, 8);
        sdk.SDKPay(3.5, 3, 7, 8);
        sdk.SDKPay(4.5, "gems", 7, 8, "x");
        sdk.SDKPay(5.5, 3, 7, 8, "y");
        sdk.SDKPay(6.5, "coins", 4, 7, 8, "z");

        List<String> pays = new ArrayList<>();
        for (String call : sdk.calls)
            if (call.startsWith("Pay("))
                pays.add(call);
        assertEquals(Arrays.asList("Pay(1.5," + defaultName + ",10,7,8,)", "Pay(2.5,gems,10,7,8,)",
                "Pay(3.5," + defaultName + ",3,7,8,)", "Pay(4.5,gems,10,7,8,x)",
                "Pay(5.5," + defaultName + ",3,7,8,y)", "Pay(6.5,coins,4,7,8,z)"), pays);
        // Six calls, each logged as Start, Pay and End, give 18 entries, so no overload reaches
        // Pay twice.
        assertEquals(18, sdk.calls.size());
    }
}
