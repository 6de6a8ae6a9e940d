// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

/** Only stores the flags; nothing reads them. */
public class MobadsPermissionSettings {
    public static boolean readDeviceID, appList, storage, location;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceID = allowed; }

    public static void setPermissionAppList(boolean allowed) { appList = allowed; }

    public static void setPermissionStorage(boolean allowed) { storage = allowed; }

    public static void setPermissionLocation(boolean allowed) { location = allowed; }
}
