package app.net.flags;

/**
 * Set while the new-user automatic runs may still start; true at start.
 */
public class Flags {

    public static boolean enabled = true;
}
