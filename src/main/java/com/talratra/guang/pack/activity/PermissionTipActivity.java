/*
 * Shows the permission reason and listens on the default EventBus for TipEvent, finishing itself
 * when one arrives.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.permission.standard.GZPermissionTipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The permission reason shown at the top while the system asks (PermissionTipHelper starts it): the page of
 * {@link GZPermissionTipActivity}, closed when the answer came ({@link TipEvent}).
 */
public class PermissionTipActivity extends GZPermissionTipActivity {

    /** Posted by PermissionTipHelper.cancelTip once the permission request has its answer. */
    public static class TipEvent {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy; the pair must stay
        // matched, or the bus keeps the finished page and delivers events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode lets the event be posted from any thread while finish still runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipEvent(TipEvent event) {
        finish();
    }
}
