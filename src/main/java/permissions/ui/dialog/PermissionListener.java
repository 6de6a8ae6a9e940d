package permissions.ui.dialog;

/**
 * Results of a permission request: one call per permission (with its index in the request's
 * list), then onFinish; onClose instead when the dialog is closed.
 */
public interface PermissionListener {
    void onPermissionGranted(String permission, int position);

    void onPermissionDenied(String permission, int position);

    void onClose();

    void onFinish();
}
