/*
 * Declares a scene module contract built on AdPlatform, with calls to set a listener, set a
 * display label and start the SDK from an Activity with a SceneConfig. It also nests
 * DefaultModule, a fallback that inherits AdPlatform.DefaultAdPlatform and implements all three
 * calls. Each call logs one fixed message, times itself and keeps none of its arguments. Callers
 * therefore get a working object that does nothing, rather than null.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SceneListener;
import unnamed.StringDecoder;
import unnamed.AdPlatform;
import unnamed.LogHelper;

@Keep
public interface IJuXiangWanSceneModule extends AdPlatform {

    void setListener(SceneListener listener);

    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig config);

    /**
     * Every override only logs ERROR_MSG and measures its own run time. No state is kept, so the
     * call order does not matter and no SDK is ever started.
     */
    @Keep
    final class DefaultModule extends AdPlatform.DefaultAdPlatform implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class loads, and shared by all three overrides as their log
         * message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},new byte[]{});

        @Override
        public void setListener(SceneListener listener) {
            // Elapsed milliseconds are measured around the log call and printed only when they
            // exceed the fixed threshold on the next line.
            final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
            LogHelper.logMessage(ERROR_MSG);
            final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
            if (_AOP_METHOD_END_ > 1716174049363L) {
                // 统计DefaultModule.setListener方法耗时，单位：ms
                System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
            LogHelper.logMessage(ERROR_MSG);
            final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
            if (_AOP_METHOD_END_ > 1716174049363L) {
                // 统计DefaultModule.setShowModule方法耗时，单位：ms
                System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
            LogHelper.logMessage(ERROR_MSG);
            final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
            if (_AOP_METHOD_END_ > 1716174049363L) {
                // 统计DefaultModule.startSdk方法耗时，单位：ms
                System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }


    }
}
