/*
 * Exposes native drama data, membership checks and UI controls to a page hosted in a DSBridge
 * DWebView. Data requests read a count and a background flag from the page's JSON, turn the flag
 * into a long limit passed to the DataCenter singleton, and give the completion handler to a
 * callback object. The static result methods trim each list to the count, convert prefixed items,
 * and complete the handler with a fastjson string. UI calls act through EventBus posts, navigation
 * bar colours or the injected container, and do nothing until onCreate stores the view and
 * container they need.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DisableTouchAreaHandler;
import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.DramaWebLifecycle;
import unnamed.FirstHeatTypeCallback;
import unnamed.FloatWindowShowEvent;
import unnamed.HeatTypeCallback;
import unnamed.HistoryCallback;
import unnamed.JsInjectContainer;
import unnamed.MainTabEventSubscriber;
import unnamed.RequestUseMovieTicketEvent;
import unnamed.StringDecoder;
import unnamed.WithdrawGuideEvent;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements DramaWebLifecycle {

    /**
     * Set by onCreate; controlMainTabMask returns early while it is null and reads its original
     * URL for the mask event.
     */
    private DWebView dWebView;
    /**
     * Set by onCreate; touch areas reach it only when it also implements DisableTouchAreaHandler.
     */
    private JsInjectContainer injectJSContainer;

    @Override
    public void onCreate(DWebView webView, JsInjectContainer injectContainer) {
        dWebView = webView;
        injectJSContainer = injectContainer;
    }

    /**
     * Leaves both fields as they are; nothing is released here.
     */
    @Override
    public void onDestroy(DWebView webView) {

    }


    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject param, CompletionHandler handler) {
        // The count defaults to 10 and the background flag to true when the page omits these keys.
        int dramaDataCount = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean backgroundRequest = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // A background request passes Long.MAX_VALUE, otherwise 30 * 1000L = 30000; the callback
        // keeps the count and handler for the reply.
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType2(backgroundRequest ? Long.MAX_VALUE : 30 * 1000L, new FirstHeatTypeCallback(dramaDataCount, handler));
    }


    /**
     * Same parameter handling as the first-heat-type call, but routed to
     * requestAllDramaListByHeatType with a HeatTypeCallback.
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject param, CompletionHandler handler) {
        int dramaDataCount = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean backgroundRequest = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(backgroundRequest ? Long.MAX_VALUE : 30 * 1000L, new HeatTypeCallback(dramaDataCount, handler));
    }

    /**
     * Fetches the history list with the same defaults, so an empty param object gives count 10 and
     * Long.MAX_VALUE.
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject param, CompletionHandler handler) {
        int dramaDataCount = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean backgroundRequest = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        DataCenter.Companion.getInstance().getDramaListHistory(backgroundRequest ? Long.MAX_VALUE : 30 * 1000L, new HistoryCallback(dramaDataCount, handler));
    }

    /**
     * 主Tab蒙层控制
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject param) {
        // Mask calls without a parameter, or made before onCreate, are dropped.
        if (param == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());

        // Bridge calls arrive off the main thread, while the WebView's URL must be read on it, so
        // the parsing and branching all happen inside this runnable.
        ThreadUtils.runOnUiThread(() -> {
            String url = dWebView.getOriginalUrl();
            String formName = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String color = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The gradient duration (default 0) delays the action; the duration (default 250) is
            // only forwarded inside the event.
            long gradientDuration = param.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            long duration = param.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250);
            boolean openFullScreenMode = ComponentManager.Companion.getInstance().getAppProvider().isOpenFullScreenMode();
            // In full-screen mode the change is posted as a MainTabEventSubscriber event carrying
            // flag, colour, duration and URL; otherwise the top activity's navigation bar is
            // recoloured directly.
            if (openFullScreenMode) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // One form name posts true and the other false; any other name posts nothing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(true, color, duration, url));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(false, color, duration, url));
                    }
                }, gradientDuration);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity activity = ActivityUtils.getTopActivity();
                    // With no top activity the delayed colour change is skipped.
                    if (activity == null) {
                        return;
                    }
                    // The colour sent by the page is not used here; the bar gets the color_000000
                    // or color_ffffff resource depending on which name matched.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, gradientDuration);
            }
        });
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject param) {
        if (param == null) {
            return;
        }
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());
        String formName = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(formName)) {
            // Stored before any event is posted, so anything reading the holder while handling
            // these events sees the new state.
            DramaCommonWebView.bridgeHolder.getInstance().setFloatWindowState(formName);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName) ||
                    StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                EventBus.getDefault().post(new FloatWindowShowEvent());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                EventBus.getDefault().post(new RequestUseMovieTicketEvent());
            }
            // This state also closes the play activity, matched by its simple class name, after
            // the withdraw guide event is posted.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(formName)) {
                EventBus.getDefault().post(new WithdrawGuideEvent());
                DramaCommonWebView.bridgeHolder.getInstance().closeActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * 视频免按压区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject param) {
        if (param == null) {
            return;
        }
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());
        // The page passes the areas as a JSON array string under one key, which fastjson parses
        // into DisableTouchAreaBean objects.
        String disableTouchAreaStr = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> touchAreaList = JSON.parseArray(disableTouchAreaStr, DisableTouchAreaBean.class);
        List<DisableTouchAreaBean> finalTouchAreaList = touchAreaList;
        // Parsing stays on the bridge thread; only the hand-off to the container moves to the main
        // thread.
        ThreadUtils.runOnUiThread(() -> {
            // A container that does not implement DisableTouchAreaHandler drops the list.
            if (injectJSContainer instanceof DisableTouchAreaHandler) {
                ((DisableTouchAreaHandler) injectJSContainer).onDisableTouchAreas(finalTouchAreaList);
            }
        });
    }

    /**
     * Replies with the fastjson text of the Boolean, such as "true" or "false"; the param is not
     * read.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject param, CompletionHandler handler) {
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean b) {
                handler.complete(JSON.toJSONString(b));
                return null;
            }
        });
    }

    /**
     * Same reply shape as isMemberUser, but the answer comes from DataCenter.forceRefresh.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject param, CompletionHandler handler) {
        DataCenter.Companion.getInstance().forceRefresh(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean b) {
                handler.complete(JSON.toJSONString(b));
                return null;
            }
        });
    }

    /**
     * Trims each category in place: with count 10, a category of 15 items keeps items 0 to 9 and
     * one of 4 keeps all 4. subList returns a view backed by the original list, and that view
     * becomes the category's items. Items whose id passes DramaUtil.isPrefixed get gzdpDrama
     * rebuilt from gzZpDrama. The whole mutated list goes back to the page as JSON, and returning
     * null fills the Kotlin Unit return type from Java.
     */
    public static Unit firstHeatTypeResult(int dramaDataCount, CompletionHandler completionHandler, List<DramaCategory> data) {
        List<DramaItem> distDramaList;
        for (DramaCategory categoryBean : data) {
            distDramaList = categoryBean.items;
            if (categoryBean.items.size() > dramaDataCount) {
                distDramaList = categoryBean.items.subList(0, dramaDataCount);
            }
            for (DramaItem distDramaInfoBean : distDramaList) {
                if (DramaUtil.INSTANCE.isPrefixed(distDramaInfoBean.getDramaId())) {
                    distDramaInfoBean.gzdpDrama = distDramaInfoBean.gzZpDrama.toDramaItem();
                }
            }
            categoryBean.items = distDramaList;
        }
        completionHandler.complete(JSON.toJSONString(data));
        return null;
    }


    /**
     * Same trimming and conversion as firstHeatTypeResult, for the heat-type request; count 0
     * leaves every category empty.
     */
    public static Unit heatTypeResult(int dramaDataCount, CompletionHandler completionHandler, List<DramaCategory> data) {
        List<DramaItem> distDramaList;
        for (DramaCategory categoryBean : data) {
            distDramaList = categoryBean.items;
            if (categoryBean.items.size() > dramaDataCount) {
                distDramaList = categoryBean.items.subList(0, dramaDataCount);
            }
            for (DramaItem distDramaInfoBean : distDramaList) {
                if (DramaUtil.INSTANCE.isPrefixed(distDramaInfoBean.getDramaId())) {
                    distDramaInfoBean.gzdpDrama = distDramaInfoBean.gzZpDrama.toDramaItem();
                }
            }
            categoryBean.items = distDramaList;
        }
        completionHandler.complete(JSON.toJSONString(data));
        return null;
    }

    /**
     * Copies at most dramaDataCount items into a new list, so the caller's list keeps its length
     * while the items themselves are still mutated. With count 10 and 3 history items, all 3 are
     * sent.
     */
    public static Unit historyResult(int dramaDataCount, CompletionHandler completionHandler, List<DramaItem> list) {
        List<DramaItem> distDramaList = new ArrayList<>();
        if (list.size() > dramaDataCount) {
            distDramaList.addAll(list.subList(0, dramaDataCount));
        } else {
            distDramaList.addAll(list);
        }
        for (DramaItem distDramaInfoBean : distDramaList) {
            // Only prefixed items are converted, by the same rule as the category results.
            if (DramaUtil.INSTANCE.isPrefixed(distDramaInfoBean.getDramaId())) {
                distDramaInfoBean.gzdpDrama = distDramaInfoBean.gzZpDrama.toDramaItem();
            }
        }
        completionHandler.complete(JSON.toJSONString(distDramaList));
        return null;
    }

}
