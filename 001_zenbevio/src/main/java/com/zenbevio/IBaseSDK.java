/*
 * Wraps a platform SDK behind one abstract base. Each public SDK-prefixed entry point logs a start
 * message through the subclass's Log(String, String), calls the matching protected abstract hook,
 * then logs an end message. The base holds the log tag, plus a log switch and level set by
 * setLogState. Every Pay overload feeds the six-argument form, so the Pay hook always receives
 * filled-in values.
 */
package com.zenbevio;

public abstract class IBaseSDK {
    public enum ELogLevel {
        None,
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR;
        /**
         * Matches the trimmed input against constant names case-sensitively, so " WARN " gives
         * WARN, while "warn" or null gives null.
         */
        public static ELogLevel getByString(String level)
        {
            if(null != level)
                try {
                    return valueOf(level.trim());
                }
                catch(IllegalArgumentException e)
                {
                    // unknown level name: fall through to null
                }
            return null;
        }
    }
    /**
     * Starts at None with logging off until setLogState runs; setLogState stores the level as
     * given, even null.
     */
    protected ELogLevel mLogLevel = ELogLevel.None;
    protected boolean mIsLog = false;

    public void setLogState(boolean isLog, ELogLevel logLevel)
    {
        mIsLog = isLog;
        mLogLevel = logLevel;
    }

    protected String Tag;
    protected abstract void Log(String Tag, String message);
    public void Log(String message)
    {
        Log(Tag, message);
    }

    public IBaseSDK()
    {
        // Uses the concrete subclass's simple name, so a subclass named Foo logs under "Foo".
        Tag = this.getClass().getSimpleName();
    }

    public void SDKInit()
    {
        // The end message follows only a normal return; if Init throws, the exception propagates
        // and no end line is logged.
        Log(Tag, "Start SDKInit");
        Init();
        Log(Tag, "End SDKInit");
    }
    protected abstract void Init();

    public void SDKAppUpdate()
    {
        Log(Tag, "Start SDKAppUpdate");
        AppUpdate();
        Log(Tag, "End SDKAppUpdate");
    }
    protected abstract void AppUpdate();

    public void SDKLogin()
    {
        // Passes an empty type string, as SDKCenter() does.
        SDKLogin("");
    }
    public void SDKLogin(String type)
    {
        Log(Tag, "Start SDKLogin");
        Login(type);
        Log(Tag, "End SDKLogin");
    }
    protected abstract void Login(String type);

    public void SDKLogout()
    {
        Log(Tag, "Start SDKLogout");
        Logout();
        Log(Tag, "End SDKLogout");
    }
    protected abstract void Logout();

    public void SDKSwithAccount()
    {
        Log(Tag, "Start SDKSwithAccount");
        SwithAccount();
        Log(Tag, "End SDKSwithAccount");
    }
    protected abstract void SwithAccount();

    public void SDKCenter()
    {
        SDKCenter("");
    }
    public void SDKCenter(String type)
    {
        Log(Tag, "Start SDKCenter");
        Center(type);
        Log(Tag, "End SDKCenter");
    }
    protected abstract void Center(String type);

    // Pay overloads: missing product name, count (10) and extra parameter get defaults
    public void SDKPay(double money, int playerID, int serverID)
    {
        SDKPay(money, "\u95bd\u8364\u7176", 10, playerID, serverID, "");
    }
    public void SDKPay(double money, String productName, int playerID, int serverID)
    {
        SDKPay(money, productName, 10, playerID, serverID, "");
    }
    public void SDKPay(double money, int num, int playerID, int serverID)
    {
        SDKPay(money, "\u95bd\u8364\u7176", num, playerID, serverID, "");
    }
    public void SDKPay(double money, String productName, int playerID, int serverID, String other)
    {
        SDKPay(money, productName, 10, playerID, serverID, other);
    }
    public void SDKPay(double money, int num, int playerID, int serverID, String other)
    {
        SDKPay(money, "\u95bd\u8364\u7176", num, playerID, serverID, other);
    }
    /**
     * For example, SDKPay(6.0, 2, 7, 1) arrives here with the default product name, num 2,
     * playerID 7, serverID 1 and other "".
     */
    public void SDKPay(double money, String productName, int num, int playerID, int serverID, String other)
    {
        Log(Tag, "Start SDKPay");
        Pay(money, productName, num, playerID, serverID, other);
        Log(Tag, "End SDKPay");
    }
    protected abstract void Pay(double money, String productName, int num, int playerID, int serverID, String other);

    public void SDKCollectData(Object other)
    {
        Log(Tag, "Start SDKCollectData");
        CollectData(other);
        Log(Tag, "End SDKCollectData");
    }
    protected abstract void CollectData(Object other);

    public void SDKTracking()
    {
        Log(Tag, "Start SDKTracking");
        Tracking();
        Log(Tag, "End SDKTracking");
    }
    protected abstract void Tracking();

    public void SDKFunction(String str)
    {
        Log(Tag, "Start SDKFunction");
        Function(str);
        Log(Tag, "End SDKFunction");
    }
    protected abstract void Function(String str);

    public void SDKExit()
    {
        // Exit gets the same start and end bracketing as every other hook.
        Log(Tag, "Start SDKExit");
        Exit();
        Log(Tag, "End SDKExit");
    }
    protected abstract void Exit();
}
