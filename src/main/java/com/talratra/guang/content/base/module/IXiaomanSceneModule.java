/*
 * Declares a scene module contract on AdPlatform that loads a fragment for an Activity and scene,
 * and an entrance object by identifier. The nested DefaultModule inherits
 * AdPlatform.DefaultAdPlatform and answers both calls with newly built placeholder objects. Each
 * call also logs a fixed message and times itself, so callers never receive null from the
 * fallback.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;
import unnamed.AdPlatform;
import unnamed.LogHelper;

@Keep
public interface IXiaomanSceneModule extends AdPlatform {
    XiaomanFragment loadFragment(Activity activity, String sceneId, String pageSource, String userId);
    XiaomanEntrance loadEntrance(String identify);

    /**
     * Keeps no state between calls; each method logs ERROR_MSG, builds its result and prints its
     * elapsed milliseconds only above the fixed threshold.
     */
    @Keep
    final class DefaultModule extends AdPlatform.DefaultAdPlatform implements IXiaomanSceneModule {

        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String identify) {
            final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
            LogHelper.logMessage(ERROR_MSG);
            // A new FunctionXiaomanEntrance is created on every call and identify is not used, so
            // equal identifiers still yield distinct objects.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
            if (_AOP_METHOD_END_ > 1716174049364L) {
                // 统计DefaultModule.loadEntrance方法耗时，单位：ms
                System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String pageSource, String userId) {
            final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
            LogHelper.logMessage(ERROR_MSG);
            // Activity, sceneId, pageSource and userId are all ignored; the result is always a
            // fresh SimpleXiaomanFragment.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
            if (_AOP_METHOD_END_ > 1716174049364L) {
                // 统计DefaultModule.loadFragment方法耗时，单位：ms
                System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return fragment;
        }

    }
}
