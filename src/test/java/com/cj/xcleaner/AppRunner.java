/*
 * Plays the part of the device inside one Robolectric test. An activity monitor records who
 * started each intent. run() seeds the preference store, launches the chosen component, then
 * loops: it advances the main looper and calls follow(). follow() turns recorded starts into
 * activities or services, answers permission prompts, pops finished activities and hands their
 * results back. The back stack is three index-aligned lists: controllers, starting intents and
 * starters. They must be appended and removed together, or results go to the wrong activity.
 */
package com.cj.xcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's start command: runs the app under Robolectric the way the system does. It starts the
 * manifest's launcher activity (or the component named by -Drun.component: an activity or service class,
 * or a broadcast action, with -Drun.extras="key=value,key=int:5,key=bool:true"), lets the main looper run
 * for -Drun.seconds, follows the activities the app starts (a finished one's result goes to the activity that
 * started it, when that one comes back to the top), then prints what the screen shows and writes
 * a PNG of it (-Drun.png, default target/screen.png). -Drun.click="text,text" taps, one after the other, the
 * first shown view with that text (or the view that holds it), spreading the run time between the taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
public class AppRunner {
    /**
     * Controllers of the live activities, top last.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intent that started each activity of the stack, and the activity that started it (null: the app). */
    private final List<Intent> started = new ArrayList<>();
    private final List<Activity> starters = new ArrayList<>();
    /** Finished activities' results, each {starter, intent, code, data}, handed over when the starter comes back. */
    private final List<Object[]> pendingResults = new ArrayList<>();
    /** The activity that started the intent that nextStarted returned last, null when the app did. */
    private Activity source;
    /** Who started each intent, as the system's instrumentation reports it. */
    private final Map<Intent, Context> starterOf = new IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                starterOf.put(intent, who);
                // Returning null lets each start go on as normal; the monitor only records the
                // caller, keyed by the intent object itself.
                return null;
            }
        });
        String component = System.getProperty("run.component", "");
        // Fractional values are allowed, e.g. 2.5.
        double seconds = Double.parseDouble(System.getProperty("run.seconds", "10"));
        Intent intent = new Intent();
        putExtras(intent, System.getProperty("run.extras", ""));
        // The app's settings before it starts, e.g. -Drun.prefs=locker_policy_enabled=bool:true
        Intent prefs = new Intent();
        // putExtras doubles as a typed parser here: int: and bool: values become Integer and
        // Boolean, anything else a String.
        putExtras(prefs, System.getProperty("run.prefs", ""));
        // getExtras is null when no valid pair was parsed, and then the store is left untouched.
        if (prefs.getExtras() != null) {
            // Mode 0 is MODE_PRIVATE. The file name matches the store that SpHelper and AdUtils
            // read.
            android.content.SharedPreferences.Editor editor = app.getSharedPreferences("sp_global_file", 0).edit();
            for (String key : prefs.getExtras().keySet()) {
                Object value = prefs.getExtras().get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    editor.putString(key, String.valueOf(value));
                }
            }
            // commit writes synchronously, so the values are on disk before the app's first read.
            editor.commit();
        }
        if (component.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // Takes the first launcher match. A manifest without one throws
            // IndexOutOfBoundsException here.
            component = found.get(0).activityInfo.name;
            intent.setAction(Intent.ACTION_MAIN);
        }
        Class<?> cls = null;
        try {
            // Whether the name loads as a class decides between a component and a broadcast
            // action.
            cls = Class.forName(component);
        } catch (ClassNotFoundException e) {
            // Not a class: a broadcast action.
        }
        if (cls == null) {
            intent.setAction(component);
            System.out.println("broadcast: " + component);
            app.sendBroadcast(intent);
        } else if (Service.class.isAssignableFrom(cls)) {
            System.out.println("service: " + component);
            // startCommand(0, 1) passes flags 0 and startId 1.
            Robolectric.buildService(cls.asSubclass(Service.class), intent.setClassName(app, component)).create().startCommand(0, 1);
        } else {
            // Any class that is not a Service is taken as an Activity; asSubclass throws
            // ClassCastException for anything else, such as a receiver.
            start(cls.asSubclass(Activity.class), intent.setClassName(app, component), null);
        }
        // Texts are split on commas, so a click text cannot itself contain one.
        String[] clicks = System.getProperty("run.click", "").isEmpty() ? new String[0] : System.getProperty("run.click").split(",");
        for (int step = 0; step <= clicks.length; step++) {
            // The run time is cut into clicks + 1 equal slices. For example, 10 s with 2 clicks
            // gives about 3333 ms per slice: tap after the first slice, tap after the second, and
            // the third runs up to the report.
            long end = System.currentTimeMillis() + (long) (seconds * 1000 / (clicks.length + 1));
            while (System.currentTimeMillis() < end) {
                // Each pass moves the looper's clock 100 ms but sleeps only 20 ms, so app time can
                // run up to five times faster than wall time.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
                // Following after every pass lets newly started activities take the screen before
                // the next idle.
                follow(app);
            }
            if (step < clicks.length) {
                click(clicks[step].trim());
            }
        }
        report();
    }

    private void click(String text) {
        List<View> roots = new ArrayList<>();
        // Dialogs are searched before the activity, so text in a dialog wins over the same text
        // beneath it.
        for (Dialog d : dialogs()) {
            roots.add(d.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(stack.get(stack.size() - 1).get().getWindow().getDecorView());
        }
        for (View root : roots) {
            View v = find(root, text);
            if (v != null) {
                // A label inside a clickable row is usually not clickable itself, so the search
                // climbs to the nearest clickable ancestor, or up to the root.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                System.out.println("click: " + text);
                v.performClick();
                // Only the first match found gets tapped.
                return;
            }
        }
        System.out.println("click: no view shows " + text);
    }

    private static View find(View v, String text) {
        // Hidden or gone views are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, with case. The search runs depth-first in child order, so
        // the earliest match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialogs shown over the top activity, its dialog fragments' first. */
    private List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        // Only a FragmentActivity has support fragments, and only dialogs that are showing count.
        if (!stack.isEmpty() && stack.get(stack.size() - 1).get() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) stack.get(stack.size() - 1).get()).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    list.add(((DialogFragment) f).getDialog());
                }
            }
        }
        // Adds the most recently shown plain dialog, such as a directly shown AlertDialog, unless
        // a fragment already supplied it.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && !list.contains(d)) {
            list.add(d);
        }
        return list;
    }

    private void start(Class<? extends Activity> cls, Intent intent, Activity starter) {
        System.out.println("start: " + cls.getName());
        // The covered activity is paused and stopped as the system would. One that is already
        // finishing is left for follow() to drop.
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup() runs create, start, postCreate, resume and visible in turn.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        started.add(intent);
        starters.add(starter);
    }

    /** Starts what the app asked the system to start, and drops finished activities. */
    private void follow(Application app) throws ClassNotFoundException {
        Intent next;
        // Drains every start recorded since the last pass.
        while ((next = nextStarted(app)) != null) {
            // A runtime permission request arrives as a start of this system action. It is
            // answered only when an activity asked, because the answer is delivered to that
            // activity.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) && source != null) {
                answerPermissions(app, next);
                continue;
            } else if (next.getComponent() == null) {
                System.out.println("intent outside the app: " + next);
                continue;
            }
            // A component class that is neither an activity nor a service is ignored.
            Class<?> c = Class.forName(next.getComponent().getClassName());
            if (Activity.class.isAssignableFrom(c)) {
                start(c.asSubclass(Activity.class), next, source);
            } else if (Service.class.isAssignableFrom(c)) {
                System.out.println("service: " + c.getName());
                Robolectric.buildService(c.asSubclass(Service.class), next).create().startCommand(0, 1);
            }
        }
        // Walking from the top down keeps the indexes still to check valid after a removal.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity finished = stack.get(i).get();
            if (finished.isFinishing()) {
                System.out.println("finished: " + finished.getClass().getName());
                boolean wasTop = i == stack.size() - 1;
                Activity starter = starters.remove(i);
                Intent startedBy = started.remove(i);
                // A result is kept only for an activity that another activity started; app-started
                // ones have a null starter.
                if (starter != null) {
                    pendingResults.add(new Object[]{starter, startedBy,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()});
                }
                stack.remove(i);
                // The activity below comes back only when the top one finished and it is not
                // finishing too. For example, with stack A, B, C: C finishes, C is removed, B
                // receives the results aimed at it and resumes.
                if (wasTop && i > 0 && !stack.get(i - 1).get().isFinishing()) {
                    // The screen below comes back, with the results of the activities it started.
                    Activity below = stack.get(i - 1).get();
                    // Iterates over a copy because matching entries are removed inside the loop.
                    for (Object[] r : new ArrayList<>(pendingResults)) {
                        if (r[0] == below) {
                            pendingResults.remove(r);
                            try {
                                shadowOf(below).receiveResult((Intent) r[1], (Integer) r[2], (Intent) r[3]);
                            } catch (RuntimeException notForResult) {
                                // It was started without a request code.
                            }
                        }
                    }
                    // restart().resume() drives onRestart, onStart and onResume, as when the
                    // activity comes back into view.
                    stack.get(i - 1).restart().resume();
                }
            }
        }
    }

    /** Answers the system's permission prompt as the user would: grant, or deny with -Drun.permissions=deny. */
    private void answerPermissions(Application app, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        boolean grant = !"deny".equals(System.getProperty("run.permissions", "grant"));
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
            results[i] = grant ? 0 : -1;
        }
        if (grant) {
            // Granting in the shadow application makes later checkSelfPermission calls see the
            // permissions.
            shadowOf(app).grantPermissions(names);
        }
        System.out.println("permissions " + (grant ? "granted: " : "denied: ") + String.join(" ", names));
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The answer goes back to the requesting activity as an activity result, as the real
        // prompt's does, so the usual permission callback runs.
        shadowOf(source).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** The next activity intent the app started, with its starter in source; then the next service intent. */
    private Intent nextStarted(Application app) {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Removing the entry keeps the map from growing. source is null when no activity started
        // the intent, or when nothing was pending.
        Context who = starterOf.remove(i);
        source = who instanceof Activity ? (Activity) who : null;
        if (i == null) {
            // Services are taken only once no activity start is pending, and their source stays
            // null.
            i = shadowOf(app).getNextStartedService();
        }
        return i;
    }

    private void report() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("SCREEN: no activity on top");
        } else {
            Activity top = stack.get(stack.size() - 1).get();
            System.out.println("SCREEN: " + top.getClass().getName());
            View root = top.getWindow().getDecorView();
            texts(root, "  ");
            List<View> over = new ArrayList<>();
            for (Dialog d : dialogs()) {
                System.out.println("DIALOG:");
                texts(d.getWindow().getDecorView(), "  ");
                over.add(d.getWindow().getDecorView());
            }
            png(root, over);
        }
        // Only the latest toast is reported.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints every non-empty text of the visible views in a flat list, all at the same indent.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    private static void png(View root, List<View> over) throws Exception {
        // A root that was never laid out falls back to 480 x 800.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (View d : over) {
            // A dialog's window is drawn centred over the dimmed screen.
            canvas.drawColor(0x99000000);
            canvas.save();
            // For example, a 900 px wide dialog on a 1080 px wide screen is shifted 90 px to the
            // right.
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("run.png", "target/screen.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 makes no difference.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // Skips pieces with no '=' or an empty key, including the empty string that an unset
            // property splits into.
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // "n=int:5" gives the int 5, and a bad number throws. "f=bool:yes" gives false, since
            // only "true" in any case gives true.
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else {
                intent.putExtra(key, value);
            }
        }
    }
}
