/*
 * Watches a single broadcast action through a receiver that the caller attaches with register()
 * and detaches with unregister(). For each matching intent it reads one string extra and compares
 * it with two known values: the first calls the Listener's onPrimaryEvent, ignoring repeats within
 * 500 ms, and the second calls onSecondaryEvent. The listener is stored on the watcher and read
 * through the static getListener each time an event arrives, so it can be set or replaced while
 * the receiver is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BroadcastEventWatcher {
    private static final String actionName =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private IntentFilter intentFilter = null;
    /**
     * The receiver keeps its own debounce timestamp, where -1 means no primary event has been
     * dispatched yet.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        private long lastEventTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver, context and intent go to the analytics SDK's push auto-track helper
            // before any filtering, so every delivered broadcast is passed on, including ones
            // ignored below.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String stringExtra = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty extra stops handling here, which also keeps the
                // stringExtra.equals call further down from running on null.
                if (TextUtils.isEmpty(stringExtra)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringExtra)) {
                    // 500ms 内重复的事件忽略
                    if (lastEventTime != -1 && SystemClock.elapsedRealtime() - lastEventTime < 500) {
                        return;
                    }
                    // A null listener drops the event without error.
                    if (getListener(BroadcastEventWatcher.this) != null) {
                        getListener(BroadcastEventWatcher.this).onPrimaryEvent();
                    }
                    // The timestamp is updated only when an event passes the check, even with no
                    // listener set. For primary events at 0, 300 and 600 ms, 300 is dropped
                    // because 300 - 0 < 500, and 600 fires because 600 - 0 = 600.
                    lastEventTime = SystemClock.elapsedRealtime();
                } else if (stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (getListener(BroadcastEventWatcher.this) != null) {
                        getListener(BroadcastEventWatcher.this).onSecondaryEvent();
                    }
                }
            }
        }
    };
    private Context context;

    /**
     * The filter holds one action. A null context turns register() and unregister() into no-ops.
     */
    public BroadcastEventWatcher(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private Listener listener;

    public static Listener getListener(BroadcastEventWatcher watcher) {
        return watcher.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 注销广播
     */
    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException if this receiver is not currently
            // registered, for example when unregister() runs twice or before register().
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 注册广播
     */
    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public interface Listener {
        void onPrimaryEvent();

        void onSecondaryEvent();
    }

}
