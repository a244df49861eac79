/*
 * Base for content API controllers that ties a controller's teardown to its host Activity's
 * lifecycle. The constructor resolves an Activity from the context and, if it is a
 * ComponentActivity, registers the controller as a lifecycle observer. An ON_DESTROY event then
 * calls destroy(), which unregisters the observer before the base cleanup runs. newContentRequest
 * and parse give subclasses a request builder bound to the stored context and a way to attach a
 * response parser.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.BaseApi2;
import unnamed.ParsedJsonRequest;
import unnamed.AdRequestBuilder;
import unnamed.ResponseParser;
import unnamed.ActivityFinder;

/**
 * 业务层接口基类
 **/
public abstract class BaseContentNetworkController extends BaseApi2 implements LifecycleEventObserver {
    /**
     * The Lifecycle this controller observes; null when the context did not resolve to a
     * ComponentActivity, or after destroy() has unregistered it.
     */
    private Lifecycle mLifecycle;
    public BaseContentNetworkController(Context context) {
        super(context);
        // Only a ComponentActivity exposes a Lifecycle here; for any other result the controller
        // is not tied to a lifecycle, and destroy() must be called by its owner.
        Activity holder = ActivityFinder.getActivity(context);
        if (holder instanceof ComponentActivity) {
            Lifecycle lifecycle = ((ComponentActivity) holder).getLifecycle();
            this.mLifecycle = lifecycle;
            lifecycle.addObserver(this);
        }

    }

    @CallSuper
    @Override
    public void destroy() {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Unregistering and clearing the field before super.destroy() means a second destroy()
        // call skips this block, so the observer is removed only once.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049365L) {
            // 统计BaseContentNetworkController.destroy方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public AdRequestBuilder newContentRequest() {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Each call makes a new builder bound to the context held by the base class.
        AdRequestBuilder request = AdRequestBuilder.create(mContext);
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049365L) {
            // 统计BaseContentNetworkController.newContentRequest方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Every event other than ON_DESTROY is ignored; ON_DESTROY runs destroy(), which also
        // detaches this observer from the lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY){
            destroy();
        }
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049365L) {
            // 统计BaseContentNetworkController.onStateChanged方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public <T> void parse(ParsedJsonRequest<T> request, ResponseParser<T, JSONObject> parser) {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Only attaches the parser to the request; nothing is sent or parsed at this point.
        request.setParser(parser);
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049365L) {
            // 统计BaseContentNetworkController.parse方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
