package permission.request.core;

/**
 * One runtime permission in the request dialog: its name, its label and its icon.
 */
public class PermissionItem {
    public String permission;
    public String label;
    public int iconRes;

    public PermissionItem(String permission, String label, int iconRes) {
        this.permission = permission;
        this.label = label;
        this.iconRes = iconRes;
    }
}
