package app.process.cmdline;

/**
 * The app's version name and code, cached by SettingsFragment after the first package lookup.
 */
public class ProcessName {
    public static String versionName;
    public static int versionCode;
}
