package permission.request.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.ui.dialog.PermissionListener;

/**
 * Shows one dialog listing the runtime permissions not granted yet (title, message, a row of icon
 * and label per permission); its positive button asks the system for them. Each permission is
 * reported granted or denied with its index in {@link #permissions}, then onFinish. Closing the
 * dialog reports onClose. With everything granted already no dialog shows.
 */
public class PermissionRequest {
    public static final String FRAGMENT_TAG = "permission_request";
    public static final int REQUEST_CODE = 0x5051;

    public final Context context;
    public String title;
    public String message;
    public ArrayList<PermissionItem> permissions = new ArrayList<>();
    public int themeRes;
    public PermissionListener listener;
    /** indexes (in permissions) of the permissions still to ask for */
    public final List<Integer> pending = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public void request(PermissionListener listener) {
        this.listener = listener;
        pending.clear();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i).permission;
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted(permission, i);
            } else {
                pending.add(i);
            }
        }
        if (pending.isEmpty()) {
            listener.onFinish();
            return;
        }
        new AlertDialog.Builder(context, themeRes)
                .setTitle(title)
                .setView(buildContent())
                .setPositiveButton("确定", (d, which) -> askSystem())
                .setNegativeButton("取消", (d, which) -> this.listener.onClose())
                .setOnCancelListener(d -> this.listener.onClose())
                .show();
    }

    public LinearLayout buildContent() {
        int pad = dp(20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, dp(8), pad, 0);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(messageView);
        for (int index : pending) {
            PermissionItem item = permissions.get(index);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(10), 0, 0);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconRes);
            row.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
            TextView label = new TextView(context);
            label.setText(item.label);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            label.setPadding(dp(12), 0, 0, 0);
            row.addView(label);
            content.addView(row);
        }
        return content;
    }

    /**
     * Asks the system through a headless fragment that receives the result.
     */
    public void askSystem() {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.request = this;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        String[] names = new String[pending.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = permissions.get(pending.get(i)).permission;
        }
        fragment.requestPermissions(names, REQUEST_CODE);
    }

    /**
     * Reports each pending permission from the system's answer, matched by name (the answer may
     * come back in another order; a permission missing from it keeps its current state), then
     * onFinish.
     */
    public void report(String[] names, int[] grantResults) {
        List<String> answered = Arrays.asList(names);
        for (int index : pending) {
            String permission = permissions.get(index).permission;
            int at = answered.indexOf(permission);
            boolean granted = at >= 0
                    ? grantResults[at] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                listener.onPermissionGranted(permission, index);
            } else {
                listener.onPermissionDenied(permission, index);
            }
        }
        listener.onFinish();
    }

    public int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Receives the system's answer for its request, then removes itself.
     */
    public static class ResultFragment extends Fragment {
        public PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) return;
            PermissionRequest done = request;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.report(permissions, grantResults);
        }
    }
}
