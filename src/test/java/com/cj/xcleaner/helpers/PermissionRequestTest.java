package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cj.xcleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import permission.request.core.PermissionItem;
import permission.request.core.PermissionRequest;
import permissions.ui.dialog.AdListener;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    AppCompatActivity activity;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    PermissionRequest request() {
        PermissionRequest request = new PermissionRequest(activity);
        request.title = "title";
        request.message = "message";
        request.permissions.add(new PermissionItem(PHONE, "电话权限", R.drawable.permission_ic_phone));
        request.permissions.add(new PermissionItem(STORAGE, "存储权限", R.drawable.permission_ic_storage));
        request.themeRes = R.style.PermissionDialogTheme;
        request.request(new AdListener() {
            public void onPermissionGranted(String permission, int position) {
                events.add("granted " + permission + " " + position);
            }

            public void onPermissionDenied(String permission, int position) {
                events.add("denied " + permission + " " + position);
            }

            public void onClose() {
                events.add("close");
            }

            public void onFinish() {
                events.add("finish");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void allGrantedAlreadyShowsNoDialogAndFinishes() {
        shadowOf(activity.getApplication()).grantPermissions(PHONE, STORAGE);
        request();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("granted " + PHONE + " 0", "granted " + STORAGE + " 1", "finish"), events);
    }

    @Test
    public void positiveButtonAsksTheSystemAndReportsEachAnswer() {
        request();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(PHONE, STORAGE), List.of(asked.requestedPermissions));

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("granted " + PHONE + " 0", "denied " + STORAGE + " 1", "finish"), events);
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void closingTheDialogReportsClose() {
        request();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("close"), events);
    }
}
