package me.weyye.hipermission;

/**
 * Stand-in for HiPermission's PermissionCallback (not served by any registry): the outcome of a
 * permission request.
 */
public interface PermissionCallback {

    /** The user closed the request, or it ended with some permission still denied. */
    void onClose();

    /** Every permission asked for is granted. */
    void onFinish();

    /** One permission was denied; position is its index in the list given to permissions(). */
    void onDeny(String permission, int position);

    /** One permission was granted; position is its index in the list given to permissions(). */
    void onGuarantee(String permission, int position);
}
