/*
 * Process-wide singleton that holds one pending navigation target, made of a name paired with a
 * WebViewRef subclass, and one NavigationCallback until someone takes them. Set methods overwrite
 * whatever was stored. Take methods return the stored value and clear it, so each stored item is
 * handed out once and a second take returns null.
 */
package unnamed;

import android.util.Pair;

public class PendingNavigation {
    // 单例实例
    private static volatile PendingNavigation instance;

    // 保存待处理的名称与页面类
    private Pair<String, Class<? extends WebViewRef>> pendingTarget;

    // 回调接口
    private NavigationCallback callback;

    // 获取单例实例
    public static PendingNavigation getInstance() {
        long l = System.currentTimeMillis();

        // The second null check inside the lock keeps two racing first callers from creating
        // separate instances, and the volatile field lets other threads see the constructed
        // instance fully built.
        if (instance == null) {
            synchronized (PendingNavigation.class) {
                if (instance == null) {
                    instance = new PendingNavigation();
                }
            }
        }
        PendingNavigation instance1 = instance;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042704L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance1;
    }

    // 设置待处理的名称与页面类
    public void setPendingTarget(String name, Class<? extends WebViewRef> key) {
        long l = System.currentTimeMillis();

        // Replaces any target that has not yet been taken.
        this.pendingTarget = new Pair<>(name, key);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042704L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取并清除当前待处理目标
    public Pair<String, Class<? extends WebViewRef>> takePendingTarget() {
        long l = System.currentTimeMillis();

        Pair<String, Class<? extends WebViewRef>> target = pendingTarget;
        // Clearing right after the read makes the target one-shot.
        pendingTarget = null;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042704L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    // 设置回调
    public void setCallback(NavigationCallback callback) {
        long l = System.currentTimeMillis();

        this.callback = callback;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042704L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取并清除回调
    public NavigationCallback takeCallback() {
        long l = System.currentTimeMillis();

        NavigationCallback cb = callback;
        // Same one-shot handoff as the target: the callback is returned once and then dropped.
        callback = null;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042704L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }
}
