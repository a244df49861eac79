/*
 * Acts as a trampoline opened from a drama notification: it records the click, routes the user
 * into drama playback and calls finish() on every path through onCreate. onCreate checks the
 * intent action and reports the tap using the notification's current remote views. It then either
 * jumps at once or waits for one login result before jumping. jumpToDramaPagePlay asks DataCenter
 * for a history drama id, falls back to the last or recommended drama, and finally just launches
 * the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AnalyticsEvents;
import unnamed.ActivityOrientationFixer;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.DelayedTaskRunner;
import unnamed.DramaItem;
import unnamed.NotificationPermissionHelper;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class NotificationPolytechnicActivity extends AppCompatActivity {


    /**
     * Picks a drama asynchronously and navigates to its play route. It reads only singletons and
     * the application, never this activity's views, so it still works when the delayed retry calls
     * it after finish(). Example: a null id, no last drama and a recommended drama with id 42 give
     * a route whose id extra is "42".
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyID(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String dramaId) {
                if (dramaId != null) {
                    // Builds the play route with the history id, an int extra of 1 and one fixed
                    // string extra.
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decrypt(new byte[]{}, new byte[]{})).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), dramaId).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // Two more extras are added only when no DramaPlayActivity is already in the
                    // task stack, so a fresh play screen gets them and an existing one does not.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted to the main thread, whichever thread invokes this
                    // callback.
                    DelayedTaskRunner.runOnMainThread(postcard::navigation);
                } else {
                    // With no history id, the last drama is used, then the recommended one.
                    DramaItem lastData = DataCenter.Companion.getInstance().getLastDrama();
                    if (lastData == null) lastData = DataCenter.Companion.getInstance().getRecommendDrama();
                    if (lastData != null) {
                        // The numeric drama id is converted to a string so the id extra has the
                        // same type as in the history branch.
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decrypt(new byte[]{}, new byte[]{})).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lastData.getDramaId())).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                        }
                        DelayedTaskRunner.runOnMainThread(postcard::navigation);
                    } else {
                        // Neither source has a drama, so the app is only launched by its package
                        // name, with no route.
                        AppUtils4.launchApp(AppUtils3.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // Function1 must return Unit; null is returned in place of Unit.INSTANCE.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        // Only an intent whose action equals the decoded action is handled; calling equals on the
        // constant means a null action is simply skipped, and the activity still collapses the
        // status bar and finishes.
        if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            // Remote views may be null, in which case the click is not tracked but navigation
            // still proceeds.
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null)
                AnalyticsEvents.trackPushClick(remoteViews.title, remoteViews.subTitle, StringDecoder.decrypt(new byte[]{}, new byte[]{}), remoteViews.dramaId);

            // A logged-out user is routed immediately.
            if (!ComponentManager.Companion.getServiceProvider().getAccountService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                // For a logged-in user, the jump waits for the next result delivered to this login
                // listener.
                ComponentManager.Companion.getServiceProvider().getAccountService().addLoginListener(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Only a false result schedules the retry; a true result just unregisters
                        // the listener without navigating.
                        if (!aBoolean) {
                            // 结果为false时，延时100ms后再跳转
                            DelayedTaskRunner.postDelayed(NotificationPolytechnicActivity.this::retryJumpToDramaPlay, 100L);
                        }
                        // The listener removes itself after its first result, so at most one retry
                        // is scheduled per click.
                        ComponentManager.Companion.getServiceProvider().getAccountService().removeLoginListener(this);
                    }
                });
            }
        }
        // 收起状态栏，返回到之前的界面中
        NotificationPermissionHelper.collapseStatusBar(AppUtils3.getApplication());
        // finish() runs unconditionally, so the listener and the delayed retry fire after this
        // activity is already finishing.
        finish();
    }

    /**
     * Kept as a separate method so it can be passed to DelayedTaskRunner.postDelayed as a method
     * reference.
     */
    private void retryJumpToDramaPlay() {
        jumpToDramaPagePlay();
    }


}
