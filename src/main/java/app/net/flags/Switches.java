package app.net.flags;

/**
 * The "went home" flag: set when the user leaves with the home key, consumed on return.
 */
public class Switches {

    public static boolean wentHome = false;
}
