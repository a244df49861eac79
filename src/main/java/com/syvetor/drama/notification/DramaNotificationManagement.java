/*
 * Keeps one app-wide drama reminder notification and decides when to post, refresh or cancel it.
 * The register methods hand registrars to DataCenter.getDramaSourceType, and gate values come back
 * through onSoundGate, onVibrateGateCallback, onActiveGateCallback or onCancelGate. Each gate
 * skips the value 2 and skips devices matched by UserGroupTestManager. Posting first runs
 * showNotification to register the receiver, build the shared Notification.Builder and attach a
 * DramaNotificationRemoteViews. It then asks that view to load drama data and re-posts under a
 * fixed tag and id when loading reports success. The builder, remote views and retry counter are
 * mutable state shared by all these paths.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AnalyticsEvents;
import unnamed.AppUtils3;
import unnamed.ChannelInfo;
import unnamed.DataListenerRegistrar;
import unnamed.DataRefreshAction;
import unnamed.NotificationHelper2;
import unnamed.NotificationPermissionHelper;
import unnamed.PlayerListenerRegistrar;
import unnamed.ResultCallback;
import unnamed.SettingListenerRegistrar;
import unnamed.StringDecoder;
import unnamed.LogConfig2;
import unnamed.FeatureCache;
import unnamed.MainThreadPoster;

public class DramaNotificationManagement {

    public static String notificationKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NOTIFICATION_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = LogConfig2.PRODUCT_ID;
    private static final String CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_LEGACY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The product id must parse as an int, or class initialization throws NumberFormatException;
     * for example, a tag of "12" gives id 100012. This id and NOTIFICATION_TAG form the pair used
     * to post, cancel and look up the notification.
     */
    private static final int NOTIFICATION_ID = (Integer.parseInt(DramaNotificationManagement.NOTIFICATION_TAG) + 100000);
    /**
     * When retryCount goes above this value, the next show call discards and rebuilds the remote
     * views, so eleven successful callbacks trigger a rebuild.
     */
    private static final int MAX_RETRY_COUNT = 10;


    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile DramaNotificationManagement sInstance;

    /**
     * Created in showNotification and changed by every post; rebuildRemoteViews and the result
     * callbacks dereference it, so showNotification must run before them.
     */
    private Notification.Builder builder;
    private IDramaNotificationRemoteViews remoteViews;
    private final ChannelInfo soundConfig = new ChannelInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelInfo vibrateConfig = new ChannelInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private boolean receiverRegistered = false;
    /**
     * Counts successful load callbacks since the last rebuild; it is reset only by the overflow
     * check in the show methods.
     */
    private int retryCount;


    private DramaNotificationManagement() {
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static DramaNotificationManagement getInstance() {
        if (sInstance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (sInstance == null) {
                    sInstance = new DramaNotificationManagement();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each register method passes a registrar holding this instance to DataCenter; the registrar
     * decides what runs after the source-type lookup.
     */
    public void registerDataListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new SettingListenerRegistrar(this));
    }

    /**
     * Passes a shared singleton action rather than a registrar bound to this instance; the
     * receiver calls this after a tracked click.
     */
    public void resetDataListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(DataRefreshAction.INSTANCE);
    }

    public void registerPlayerListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new PlayerListenerRegistrar(this));
    }

    public void registerSettingListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(new DataListenerRegistrar(this));
    }

    /**
     * A gate value of 2 means do nothing; any other value posts with sound unless the device id is
     * matched by the user-group test.
     */
    private void onSoundGateResult(int gateResult) {
        if (gateResult == 2) {
            return;
        }
        if (!UserGroupTestManager.Companion.getInstance().isDeviceIdMatched())
            showWithSound();
    }

    private void onVibrateGateResult(int gateResult) {
        if (gateResult == 2) {
            return;
        }
        if (!UserGroupTestManager.Companion.getInstance().isDeviceIdMatched())
            showWithVibrate();
    }

    /**
     * Unlike the other gates, this one refreshes through the vibrate path only when the
     * notification is already showing, so it never creates a new one.
     */
    private void onActiveCheckResult(int checkResult) {
        if (checkResult == 2) {
            return;
        }
        if (!UserGroupTestManager.Companion.getInstance().isDeviceIdMatched()) {
            if (hasActiveNotification()) {
                showWithVibrate();
            }
        }
    }

    /**
     * Static because it uses no instance state and only cancels by tag and id; gateResult is
     * unboxed, so it must not be null.
     */
    public static Unit onCancelGate(Integer gateResult) {
        if (gateResult == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isDeviceIdMatched()) {
            NotificationHelper2.getInstance(AppUtils3.getApplication()).cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * The flag is set before any other step, so later calls return at once and builder and
     * remoteViews stay as built here, apart from retry-overflow rebuilds.
     */
    public void showNotification() {
        if (receiverRegistered) return;
        receiverRegistered = true;

        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFICATION_ACTION);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registered once against the application context for both filter actions.
        AppUtils3.getApplication().registerReceiver(receiver, filter);

        Intent intent = new Intent(NOTIFICATION_ACTION);
        intent.setClass(AppUtils3.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppUtils3.getApplication();
        int requestCode = 0;
        // The tracking helper is called before and after PendingIntent.getActivity with the same
        // arguments, so the analytics SDK sees both the intent and the resulting PendingIntent;
        // keep this order when editing.
        PushAutoTrackHelper.hookIntentGetActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Initial state hides the timestamp and sets high priority; the posting callbacks later
        // set a fresh time and turn showWhen on.
        builder = new Notification.Builder(AppUtils3.getApplication())
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(Notification.FLAG_AUTO_CANCEL)
                .setContentIntent(pendingIntent);

        // Must come after the builder is created, because rebuildRemoteViews calls setVisibility
        // and setContent on builder.
        rebuildRemoteViews();

        // Both channel configs are created here so that either posting path can use its channel.
        NotificationHelper2.getInstance(AppUtils3.getApplication())
                .createChannel(soundConfig, true, true);
        NotificationHelper2.getInstance(AppUtils3.getApplication())
                .createChannel(vibrateConfig, true, false);
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only intents whose action equals the decoded constant are handled; a null intent or
            // any other action does nothing.
            if (null != intent) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    // Null before the first showNotification, in which case click tracking is
                    // skipped but the reset and collapse still run.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null)
                        AnalyticsEvents.trackPushClick(remoteViews.title, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.dramaId);
                    DramaNotificationManagement.getInstance().resetDataListener();
                    NotificationPermissionHelper.collapseStatusBar(AppUtils3.getApplication());
                }
            }
        }
    }


    /**
     * Returns without posting when FeatureCache reports the feature unavailable, and otherwise
     * posts silently with an empty vibrate pattern and no sound. The callback runs on whatever
     * thread loadDramaData reports on, unlike showWithSound.
     */
    private void showWithVibrate() {
        if (!FeatureCache.getInstance().isFeatureAvailable()) {
            return;
        }
        showNotification();
        // Setting remoteViews to null before the rebuild means a fresh
        // DramaNotificationRemoteViews replaces the old one, and counting starts again from zero.
        if (retryCount > MAX_RETRY_COUNT) {
            retryCount = 0;
            remoteViews = null;
            rebuildRemoteViews();
        }
        requestDramaUpdate(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // loadDramaData can report success twice, once after the text is bound and again
                // when the cover bitmap arrives, so this posts and increments the counter each
                // time.
                if (!success) {
                    return;
                }
                retryCount++;
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID, soundConfig, builder, false, true);
            }
        });
    }

    public void showWithSound() {
        if (!FeatureCache.getInstance().isFeatureAvailable()) {
            return;
        }
        showNotification();
        if (retryCount > MAX_RETRY_COUNT) {
            retryCount = 0;
            remoteViews = null;
            rebuildRemoteViews();
        }
        requestDramaUpdate(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // Builder changes and the post are moved onto the main thread here.
                MainThreadPoster.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applySound(success);
                    }
                });
            }

            private void applySound(Boolean success) {
                if (!success) {
                    return;
                }
                retryCount++;
                // Sound uses the system default notification URI with default audio attributes,
                // while the vibrate pattern stays empty.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID, vibrateConfig, builder, true, false);
            }
        });
    }

    private void rebuildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils3.getApplication());
        // VISIBILITY_PRIVATE exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    /**
     * If remoteViews is null the callback is never called, so nothing is posted.
     */
    private void requestDramaUpdate(ResultCallback<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.loadDramaData(callback);
        }
    }

    /**
     * Looks for an active notification with this tag and id. On API 26 and above its channel must
     * also be the primary or the legacy channel id; on older releases, tag and id alone decide.
     */
    private static boolean hasActiveNotification() {
        NotificationManager notificationManager =
                (NotificationManager) AppUtils3.getApplication().
                        getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification notification : activeNotifications) {
            boolean isMatched = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            boolean isMatch = notification.getId() == NOTIFICATION_ID;

            boolean isSelfChannel = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = notification.getNotification().getChannelId();
                isSelfChannel = TextUtils.equals(channelId, CHANNEL_ID_PRIMARY) ||
                        TextUtils.equals(channelId, CHANNEL_ID_LEGACY);
            }
            if (isMatched && isMatch && isSelfChannel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bridges for Kotlin callers: each forwards the gate value to its private handler and returns
     * null as the Unit result.
     */
    public Unit onSoundGate(Integer integer) {
        onSoundGateResult(integer);
        return null;
    }

    public Unit onActiveGateCallback(Integer integer) {
        onActiveCheckResult(integer);
        return null;
    }

    public Unit onVibrateGateCallback(Integer integer) {
        onVibrateGateResult(integer);
        return null;
    }
}
