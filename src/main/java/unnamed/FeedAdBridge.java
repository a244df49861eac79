/*
 * Connects JSON commands, each keyed by an ad id, to ad components that the ad provider from
 * ComponentManager creates, and places them inside a FeedAdContainerView. loadAd creates or reuses
 * a component for an id and attaches a listener that sends numbered state codes as JSON strings to
 * a callback. When the ad loads, the listener moves the component's container into the feed view
 * and reports its size once layout gives it a height. updateLayout, pauseAd, resumeAd and showAd
 * look up the component that loadAd stored under the same id. Three maps keyed by id share state
 * between these calls and the listener callbacks, and destroy sets a flag that several of these
 * paths check before touching views.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdBridge {
    private Activity activity;
    /**
     * Components keyed by ad id, filled by loadAd, read by the other commands and the listener
     * callbacks, and emptied by destroy.
     */
    private HashMap<String, AdComponent2> adHolders = new HashMap<>();
    /**
     * Per id, set to false when loadAd starts and to true once onAdLoaded runs; updateLayout moves
     * the view only while this is true.
     */
    private HashMap<String, Boolean> clickStates = new HashMap<>();//广告
    /**
     * Last isOpenAccelsor value that updateLayout received for each id, passed to showAdView on
     * exposure and in showAd; a missing entry counts as false.
     */
    private HashMap<String, Boolean> flagStates = new HashMap<>();//广告
    private FeedAdContainerView container;
    /**
     * Window x and y of the container in pixels, read only once in the constructor, so
     * updateLayout's offsets are relative to where the container sat at construction.
     */
    private final int[] location;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by destroy and never cleared; onAdLoaded, onAdFailed, updateLayout and showAd check it
     * before doing their work.
     */
    private boolean destroyed;

    public FeedAdBridge(FeedAdContainerView feedView, Activity context) {
        this.container = feedView;
        this.activity = context;
        location = new int[2];
        container.getLocationInWindow(location);
    }

    /**
     * Moves a loaded ad's container to a dp position that is offset from the container's captured
     * window origin. Example: x of 10 dp on a density-2 screen with location[0] of 24 gives 20 +
     * 24 = 44 pixels.
     */
    public void updateLayout(JSONObject data) {
        if (data == null) {
            return;
        }
        int x = SizeUtils.dp2px((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = SizeUtils.dp2px((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isOpenAccelsor = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isCallManual = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is stored on every call, even when no component exists yet, so a later exposure
        // or showAd uses the newest value.
        flagStates.put(adId, isOpenAccelsor);
        AdComponent2 holder = adHolders.get(adId);
        if (holder != null) {
            Boolean isExposureClick = clickStates.get(adId);
            // Boolean.TRUE.equals treats a missing entry as not loaded and avoids unboxing a null.
            if (Boolean.TRUE.equals(isExposureClick)) {
                if (destroyed) {
                    return;
                }
                AdRequest request = holder.getRequest();
                if (request != null) {
                    ViewGroup view = request.getAdContainer();
                    if (view != null) {
                        container.updateAdPosition(view, x + location[0], y + location[1], isOpenAccelsor, isCallManual);
                    }
                }
            }
        }
    }

    /**
     * 暂停播放
     */
    public boolean pauseAd(JSONObject data) {
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true only when a non-empty id maps to a stored component, after asking that
        // component to pause; empty or unknown ids return false.
        if (!TextUtils.isEmpty(adId)) {
            AdComponent2 holder = adHolders.get(adId);
            if (holder != null) {
                holder.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }


    /**
     * 恢复播放
     */
    public boolean resumeAd(JSONObject data) {
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Works like pauseAd: it resumes the stored component and returns true, or returns false
        // when the id is empty or unknown.
        if (!TextUtils.isEmpty(adId)) {
            AdComponent2 holder = adHolders.get(adId);
            if (holder != null) {
                holder.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 加载广告，加载和展示的状态以 JSON 字符串回调给 callback
     *
     * @param data 广告参数
     */
    public AdComponent2 loadAd(JSONObject data, final ResultCallback4 callback) throws JSONException {
        // Returns null without loading anything when either data or the activity is missing.
        if (data == null || activity == null) {
            return null;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width arrives in dp and is converted to pixels; a result of zero or less later selects
        // MATCH_PARENT.
        int width = SizeUtils.dp2px((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One JSON object is shared by every listener callback of this call; each event overwrites
        // the same keys and sends the whole object, so fields written by earlier events stay in
        // later messages.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdComponent2 holder = adHolders.get(adId);
        // Reset on every load, so updateLayout ignores this id until onAdLoaded sets it back to
        // true.
        clickStates.put(adId, false);

        // A component is created only for a new id; a repeat call reuses it, attaches a new
        // listener and loads it again.
        if (holder == null) {
            FrameLayout parent = new FrameLayout(activity);
            // Setting the bounds gives the detached frame the requested pixel width before any
            // layout pass.
            if (width > 0) {
                parent.setLeft(0);
                parent.setRight(width);
            }
            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setAdId(adId);
            request.setAdContainer(parent);
            holder = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
            adHolders.put(adId, holder);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        // The listener writes a numeric code into the shared object and sends it: 1 loaded, 2
        // failed, 3 clicked, 4 showed, 6 exposure, and 9 for size reports.
        holder.setAdListener(new AdStateListener() {
            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                clickStates.put(adId, true);
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignored) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                AdComponent2 holder = adHolders.get(adId);
                if (holder != null) {
                    AdRequest request = holder.getRequest();
                    // Stops after the load report when destroy has already set the container to
                    // null.
                    if (container == null) {
                        return;
                    }
                    if (request != null) {
                        ViewGroup viewGroup = request.getAdContainer();
                        if (viewGroup == null) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams;
                        container.addAdView(width, viewGroup);
                        //需要移除重新添加
                        viewGroup.removeAllViews();
                        layoutParams = viewGroup.getLayoutParams();
                        // A pixel width of zero or less is replaced by MATCH_PARENT.
                        layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                        viewGroup.setLayoutParams(layoutParams);
                        holder.show(activity);
                        // Posting runs the size report after the current layout work, so getHeight
                        // can reflect the shown ad; the message carries code 9 and the width in
                        // dp, for example 720 px at density 2 becomes 360 dp.
                        viewGroup.post(() -> {
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SizeUtils.px2dp(width));
                                int adHeight = viewGroup.getHeight();
                                // A height of zero or less means layout has not finished, so the
                                // report waits for a global layout pass instead of sending a zero
                                // height.
                                if (adHeight <= 0) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // 高度还未确定，等布局完成后再回传尺寸，监听器存在 tag 中以便替换和移除
                                    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int height1 = viewGroup.getHeight();
                                            try {
                                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SizeUtils.px2dp(height1));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                        + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                        + height1;
                                                if (callback != null) {
                                                    callback.call(jsonObject.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The listener unregisters itself through the tag
                                            // after its first pass, so the height is reported
                                            // once.
                                            Object tag = viewGroup.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                viewGroup.setTag(null);
                                            }
                                        }
                                    };

                                    // A listener left by an earlier load of the same container is
                                    // removed before the new one is stored in the tag, so repeated
                                    // loads do not stack listeners.
                                    Object tag = viewGroup.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    }
                                    viewGroup.setTag(observer);
                                    viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(observer);
                                } else {
                                    // The height is already known, so it is converted to dp and
                                    // reported at once with code 9.
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SizeUtils.px2dp(adHeight));

                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHeight;
                                    if (callback != null) {
                                        callback.call(jsonObject.toString());
                                    }
                                }
                            } catch (JSONException ignored) {
                            }
                        });
                    }
                }
            }

            // Reports code 3 with the shared object; this callback does not check destroyed.
            @Override
            public void onAdClicked() {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports code 2 unless the bridge is destroyed; the error text is not added to the
            // JSON.
            @Override
            public void onAdFailed(String err) {
                if (destroyed) {
                    return;
                }
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + err;
            }

            // Reports code 6, then shows the container in the feed view with the flag last stored
            // by updateLayout, or false if none was stored.
            @Override
            public void onAdExposure() {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                AdComponent2 holder = adHolders.get(adId);
                if (holder != null) {
                    AdRequest request = holder.getRequest();
                    ViewGroup view = request.getAdContainer();
                    boolean flag = false;
                    Boolean f = flagStates.get(adId);
                    if (f != null) {
                        flag = f;
                    }
                    container.showAdView(view, flag);
                }
            }
        });
        // Loading starts after the listener is attached, so events from this load reach it; the
        // component is returned while loading continues.
        holder.load();
        return holder;

    }

    /**
     * 展示广告
     */
    public void showAd(JSONObject showAdInfo) {
        // Shows a component that loadAd already created: it puts the container in the feed view
        // with the stored flag, then calls show. Does nothing for an unknown id or after destroy.
        if (destroyed) {
            return;
        }
        if (adHolders == null) {
            return;
        }
        String adId = showAdInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent2 adHolder = adHolders.get(adId);
        if (adHolder != null) {
            AdRequest request = adHolder.getRequest();
            ViewGroup view = request.getAdContainer();
            boolean flag = false;
            Boolean f = flagStates.get(adId);
            if (f != null) {
                flag = f;
            }
            container.showAdView(view, flag);
            adHolder.show();
        }


    }

    /**
     * These static accessors return the bridge's own fields, including the live maps themselves,
     * to code outside the instance.
     */
    public static Activity getActivity(FeedAdBridge bridge) {
        return bridge.activity;
    }

    public static HashMap getClickStates(FeedAdBridge bridge) {
        return bridge.clickStates;
    }

    public static HashMap getFlagStates(FeedAdBridge bridge) {
        return bridge.flagStates;
    }

    public static FeedAdContainerView getContainer(FeedAdBridge bridge) {
        return bridge.container;
    }

    public static HashMap getAdHolders(FeedAdBridge bridge) {
        return bridge.adHolders;
    }

    public static boolean isDestroyed(FeedAdBridge bridge) {
        return bridge.destroyed;
    }

    public void destroy() {
        // Set first so later callbacks return early; nothing resets it, so updateLayout and showAd
        // do nothing afterwards. The feed view's children are removed, the container reference is
        // dropped and every component is forgotten.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adHolders != null) {
            adHolders.clear();
        }
    }
}
