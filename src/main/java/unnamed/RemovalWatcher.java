/*
 * Lets callers learn when an ad view leaves its container, by one of two routes chosen by whether
 * a target view is given. With a target, it installs a hierarchy listener on the container.
 * Without one, it adds a zero-sized ObservableRemoveView to the container and relays that view's
 * remove callback. In both routes, exceptions thrown by the caller's listener are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemovalWatcher {

    /**
     * 监听container中的child被移除
     *
     * @param adContainer 广告容器
     * @param targetAdView 监听目标
     * @param removeListener 回调
     */
    public static void watchRemoval(ViewGroup adContainer, View targetAdView, final ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        // A null container does nothing, so no callback will ever fire.
        if (adContainer != null) {
            if (targetAdView != null) {
                // A ViewGroup keeps a single hierarchy listener, so this replaces any listener set
                // earlier on the same container. It only sees direct children being removed.
                adContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042393L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        // Matching is by identity: only the exact targetAdView instance triggers
                        // onRemove. It fires again each time that view is re-added and removed,
                        // because the listener stays installed.
                        if (removeListener != null && targetAdView == child) {
                            try {
                                removeListener.onRemove();
                            } catch (Exception ignore) {
                            }
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042393L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042393L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The return keeps the sentinel route below from also running.
                return;
            }

            ObservableRemoveView observableRemoveView = new ObservableRemoveView(adContainer.getContext());
            // addView(View, int, int) takes a width and a height, so the sentinel is appended at
            // size 0×0 rather than inserted at index 0.
            adContainer.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                long lambdaStartTime = System.currentTimeMillis();
                // A null removeListener is tolerated: the sentinel is still added, and its
                // callback then does nothing.
                if (removeListener != null) {
                    try {
                        removeListener.onRemove();
                    } catch (Exception ignore) {
                    }
                }

                long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaElapsed > 1716174042394L)
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042394L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void unwatchRemoval(ViewGroup container, final ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042393L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
