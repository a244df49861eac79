/*
 * Wraps ARouter navigation: looks up route fragments by path, opens URL strings from an Activity
 * or a Context, and opens one fixed decoded route with extras. Both URL methods return early on
 * empty input, catch exceptions thrown while building or navigating, print them, and post a toast
 * through DelayedTaskRunner. The toast carries the raw exception message in debug builds and a
 * decoded text otherwise. When ARouter reports a route as lost, both methods pass the Postcard to
 * onRouteLost, which in non-debug builds sends a SensorsData event carrying the URI.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centralized ARouter-based navigation and route fragment lookup.
 */
public class RouteNavigator {

    /**
     * Returns whatever ARouter's navigation() yields for the path, cast to Fragment, so a route to
     * a non-Fragment target throws ClassCastException here.
     */
    public static Fragment getRouteFragment(String routePath) {
        return (Fragment) ARouter.getInstance().build(routePath).navigation();
    }

    /**
     * enterAnim and exitAnim go to withTransition and are applied when navigating from the given
     * activity.
     */
    public static void navigateWithTransition(String url, Activity activity,
                                               int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            // The NavCallback default handling runs first, and then the lost route
                            // is handed on for tracking.
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception ex) {
            ex.printStackTrace();
            // The toast uses the application context taken here rather than the activity itself.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                DelayedTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, ex.getMessage());
                    }
                });
            } else {
                DelayedTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, 
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Opens a fixed route under decoded keys, passing targetUrl and sceneId as strings and a
     * boolean flag set to true; unlike the URL methods, it has no empty check and no exception
     * handling.
     */
    public static void navigateWithParams(String sceneId, String targetUrl) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                        targetUrl)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), sceneId)
                .navigation();
    }

    /**
     * Follows the same flow as navigateWithTransition without transition animations, and the toast
     * uses the given context directly.
     */
    public static void navigateToUri(String url, Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception ex) {
            ex.printStackTrace();
            if (DebugConfig.isDebug()) {
                DelayedTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, ex.getMessage());
                    }
                });
            } else {
                DelayedTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, 
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Does nothing in debug builds or when the Postcard has no URI. Otherwise it sends an event
     * whose properties hold the URI string and a fixed decoded value under decoded keys; a
     * JSONException from put is only printed.
     */
    private static void trackRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        uri.toString());
                props.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                SensorsDataAPI.sharedInstance()
                        .track(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point used by both onLost handlers; it only delegates to trackRouteLost.
     */
    public static void onRouteLost(Postcard postcard) {
        trackRouteLost(postcard);
    }
}
