package me.weyye.hipermission;

/**
 * Stand-in for HiPermission's PermissionItem (not served by any registry): one permission to ask
 * for, with the name and icon shown for it in the explanation dialog.
 */
public class PermissionItem {
    public final String permission;
    public final String permissionName;
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
