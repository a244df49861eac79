/*
 * No defaults, so an implementer must supply all three methods, even one that does nothing.
 */
package unnamed;

/** 权限检查的结果回调。 */
public interface PermissionCallback {
    void onRequest();

    void onGranted();

    void onDenied();
}
