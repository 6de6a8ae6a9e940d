package app.process.cmdline;

/**
 * The app's version name and code, cached by SettingsFragment after the first package lookup.
 */
public class AppVersion {
    public static String versionName;
    public static int versionCode;
}
