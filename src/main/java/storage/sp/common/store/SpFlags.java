package storage.sp.common.store;

/**
 * Debug switch of the SpHelper store.
 */
public class SpFlags {

    public static boolean debug = false;
}
