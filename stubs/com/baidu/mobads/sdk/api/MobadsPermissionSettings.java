// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

/** Only stores the device-ID and storage flags; the app's code reads neither. */
public class MobadsPermissionSettings {
    public static boolean readDeviceID, storage;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceID = allowed; }

    public static void setPermissionAppList(boolean allowed) { }

    public static void setPermissionStorage(boolean allowed) { storage = allowed; }

    public static void setPermissionLocation(boolean allowed) { }
}
