/*
 * Lifecycle observer that removes itself from the Lifecycle passed to setLifecycle once ON_DESTROY
 * arrives; if setLifecycle was never called it stays registered.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 生命周期观察者：所在界面销毁时自行注销。
 */
public class AutoUnregisterLifeObserver implements LifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        // Copying to a local and then nulling the field makes any later destroy callback a no-op
        // instead of a second removal.
        Lifecycle current = lifecycle;
        if (current != null) {
            current.removeObserver(this);
            lifecycle = null;
        }
    }
}
