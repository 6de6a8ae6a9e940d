package ads.lottie.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.TTVideoOption;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import core.cleaner.common.util.DateFormats;

/**
 * The app's general helpers: events, the ad switches, the "sp_global_file" preferences, day keys,
 * sizes, Lottie and view animations, toasts, bundles, the tick counter and the current Wi-Fi SSID.
 */
public class AdUtils {

    public static final String SP_FILE = "sp_global_file";

    private static final Random RANDOM = new Random();

    // ---- events ----

    public static void reportEvent(Context context, String event) {
        if (context != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    // ---- switches ----

    /** The one ad switch: on, so the app's ad flows run. */
    public static boolean isAdEnabled() {
        return true;
    }

    public static boolean isFreeWifiEnabled() {
        return true;
    }

    public static boolean shouldCheckGoHome() {
        return true;
    }

    /** The channel named by the manifest meta-data QD_CHANNEL_ID, "" when none. */
    public static String getChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            Object channel = meta == null ? null : meta.get("QD_CHANNEL_ID");
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    // ---- preferences ----

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    /** Reads key with the type of def (Integer, Long, Boolean, Float or String); def when absent. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T def) {
        SharedPreferences sp = prefs(context);
        Object value;
        if (def instanceof String) {
            value = sp.getString(key, (String) def);
        } else if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else {
            value = sp.contains(key) ? sp.getAll().get(key) : def;
        }
        return (T) value;
    }

    /** Stores value under key with its own type (Integer, Long, Boolean, Float, else as String). */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }

    // ---- dates and day keys ----

    /** Today's date in the pattern of format. */
    public static String formatDate(DateFormats format) {
        return new SimpleDateFormat(format.getPattern(), Locale.getDefault()).format(new Date());
    }

    /** Today's key: formatDate(format) + suffix, built in builder. */
    public static String buildKey(DateFormats format, StringBuilder builder, String suffix) {
        builder.setLength(0);
        return builder.append(formatDate(format)).append(suffix).toString();
    }

    // ---- sizes ----

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Activity activity) {
        return getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- Lottie ----

    /** Plays the asset once. */
    public static void playLottie(Context context, LottieAnimationView view, String asset) {
        view.setAnimation(asset);
        view.setRepeatCount(0);
        view.playAnimation();
    }

    // ---- view animations ----

    public static void fadeIn(View view, int durationMs) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
    }

    /** Slides view in from the right edge of its parent, moving from fromY to toY px vertically. */
    public static void slideIn(View view, int fromY, int toY, int durationMs) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE, fromY, Animation.ABSOLUTE, toY);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
    }

    /** Makes animation run at an even pace, ready for startAnimation. */
    public static void setupAnimation(Animation animation) {
        animation.setInterpolator(new LinearInterpolator());
    }

    // ---- toast, bundle ----

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Bundle bundleOf(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    // ---- tick counter ----

    /** Shows initialText and returns the tick count, a random number in min..max (at least 1). */
    public static int initCounter(TextView textView, String initialText, int min, int max) {
        textView.setText(initialText);
        return Math.max(1, min + RANDOM.nextInt(max - min + 1));
    }

    // ---- Wi-Fi ----

    /** The connected network's SSID without quotes, "" when not connected. */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    // ---- ads ----

    public static TTVideoOption getVideoOption() {
        return new TTVideoOption();
    }

    /** The user id handed to the ad slots: the device's ANDROID_ID, "" when none. */
    public static String getUserId(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
