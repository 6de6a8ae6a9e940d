package storage.sp.common.store;

/**
 * Thrown by SpHelper when a key holds no value.
 */
public class SpNotFoundException extends Exception {

    public SpNotFoundException(String message) {
        super(message);
    }
}
