package storage.sp.common.store;

import android.content.Context;

import ads.lottie.util.AdUtils;

/**
 * The key-value store that reports a missing key by an exception; it keeps its values in the same
 * "sp_global_file" as AdUtils.
 */
public class SpHelper {

    private final Context context;

    public SpHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isAvailable() {
        return true;
    }

    public void put(String key, Object value) {
        AdUtils.put(context, key, value);
    }

    public void putString(String key, String value) {
        AdUtils.put(context, key, value);
    }

    /** The value stored under key, as a String. */
    public String get(String key) throws SpNotFoundException {
        Object value = AdUtils.prefs(context).getAll().get(key);
        if (value == null) {
            throw new SpNotFoundException("no value for " + key);
        }
        return String.valueOf(value);
    }

    public String getSsid(String key) throws SpNotFoundException {
        return get(key);
    }
}
