/*
 * Describes a fragment-backed component that can handle back presses, be destroyed, expose an
 * Android Fragment and accept an ExtraFunction, and it takes setLoading from AdComponent.
 * SimpleXiaomanFragment fills every method with only a timing check, except that backPressed
 * reports false and getNativeFragment builds a fresh empty Fragment.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdComponent;
import unnamed.ExtraFunction;
import unnamed.LoadingHandler;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdComponent {
    boolean backPressed();

    void destroy();

    /**
     * 获取原生 Fragment
     *
     * @return 原生 Fragment
     */
    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {
        /**
         * Always returns false, so callers treat the back press as not handled by this component.
         */
        @Override
        public boolean backPressed() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void destroy() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates a new empty Fragment on every call, so two calls yield distinct instances and no
         * arguments or state carry over from an earlier call.
         */
        @Override
        public Fragment getNativeFragment() {
            long start = System.currentTimeMillis();
            Fragment object = new Fragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Implements setLoading from AdComponent, but the handler is not stored, so no loading or
         * error change is ever forwarded to it.
         */
        @Override
        public void setLoading(LoadingHandler loadingHandler) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
