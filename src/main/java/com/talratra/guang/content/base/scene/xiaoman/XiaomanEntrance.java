/*
 * Defines how to load one or several Material items through success and error listeners, and how
 * to report click and show events, either in general or for a given Material.
 * FunctionXiaomanEntrance implements every method with only a timing check: each method measures
 * its own elapsed time and prints it when it exceeds a fixed threshold. As a result, listeners
 * passed to it receive no callback and no Material argument is read.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {
    void loadMaterial(MaterialListener listener);

    void loadMaterials(MaterialsListener listener);

    void statClick();

    void statClick(Material material);

    void statShow();

    void statShow(Material material);

    /**
     * Callback for loadMaterials. onSuccess carries a list annotated non-null, and failures arrive
     * through onError as a code and message pair.
     */
    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<Material> list);

        void onError(String code, String message);
    }

    /**
     * Single-item counterpart of MaterialsListener, used by loadMaterial.
     */
    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull Material material);

        void onError(String code, String message);
    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {
        /**
         * Returns without touching listener, so neither onSuccess nor onError is reached. The same
         * holds for loadMaterials, and the stat methods likewise ignore their Material.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049373L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
