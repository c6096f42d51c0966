package com.zenbevio;

/**
 * Example of a game's SDK wrapper: each hook prints what it received through Log, which writes to
 * stdout when logging is on. Run it with a log level name, such as DEBUG, as its argument.
 */
public class ExampleSDK extends IBaseSDK {

    public static void main(String[] args) {
        ExampleSDK sdk = new ExampleSDK();
        sdk.setLogState(true, ELogLevel.getByString(args.length > 0 ? args[0] : null));
        sdk.SDKInit();
        sdk.SDKLogin("guest");
        sdk.SDKPay(6.0, 1001, 7);
        sdk.SDKPay(30.0, "gems", 5, 1001, 7, "order-1");
        sdk.SDKCollectData("level 3");
        sdk.SDKFunction("share");
        sdk.SDKExit();
    }

    @Override
    protected void Log(String Tag, String message) {
        if (mIsLog)
            System.out.println(mLogLevel + " " + Tag + ": " + message);
    }

    @Override
    protected void Init() { Log("Init"); }

    @Override
    protected void AppUpdate() { Log("AppUpdate"); }

    @Override
    protected void Login(String type) { Log("Login type=" + type); }

    @Override
    protected void Logout() { Log("Logout"); }

    @Override
    protected void SwithAccount() { Log("SwithAccount"); }

    @Override
    protected void Center(String type) { Log("Center type=" + type); }

    @Override
    protected void Pay(double money, String productName, int num, int playerID, int serverID, String other) {
        Log("Pay money=" + money + " productName=" + productName + " num=" + num + " playerID=" + playerID
                + " serverID=" + serverID + " other=" + other);
    }

    @Override
    protected void CollectData(Object other) { Log("CollectData " + other); }

    @Override
    protected void Tracking() { Log("Tracking"); }

    @Override
    protected void Function(String str) { Log("Function " + str); }

    @Override
    protected void Exit() { Log("Exit"); }
}
