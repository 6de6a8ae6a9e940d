// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

public class AppActivity {
    public static void canLpShowWhenLocked(boolean show) { }
}
