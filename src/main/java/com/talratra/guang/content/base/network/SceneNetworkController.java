/*
 * Prepares scene configuration requests for two scene types on top of
 * BaseContentNetworkController. Each getter puts the scene id and one fixed pair into a JSON body,
 * and gets a URL from the inherited getUrl. It then builds a ParsedJsonRequest through
 * newContentRequest and uses parse to attach an anonymous parser that maps the response JSON into
 * a SceneConfig. No request is sent here: the caller receives the prepared request with its parser
 * attached. getHost and getFunName supply the overridden base values, and lifecycle teardown is
 * inherited unchanged.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.ParsedJsonRequest;
import unnamed.ErrorUtils;
import unnamed.ResponseParser;
import unnamed.LogHelper;

/**
 * 页面相关请求
 *
 */
public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void destroy() {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Adds only timing; all cleanup, including removing the lifecycle observer, happens in the
        // base class.
        super.destroy();
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.destroy方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getHost() {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // The host is read from ErrorUtils.getAppStatusText() on every call rather than cached.
        String host = ErrorUtils.getAppStatusText();
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.getHost方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // The function name is decoded again on each call.
        String funName = StringDecoder.decode(new byte[]{},new byte[]{});
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.getFunName方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return funName;
    }

    /**
     * 1 创建一个接下来要使用的 request
     * 2 设置解析器，把结果返回
     *
     */
    public ParsedJsonRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // Start time for the elapsed-ms print at the end; the same begin/end pattern wraps every
        // method here and prints only above the fixed threshold.
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // If a put throws JSONException, it is only logged and the request is still built with
        // whatever keys were added before it.
        final JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneId);
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException jsonException) {
            LogHelper.logThrowable(jsonException);
        }
        // The same URL string serves as the request key and is later included in the debug dump of
        // the response.
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Builds the request with the JSON body, the URL as key and a count of 1; sending it is
        // left to whoever holds the returned object.
        ParsedJsonRequest<SceneConfig> parsedJsonRequest = newContentRequest()
                .withJson(requestBody)
                .withKey(url)
                .setCount(1)
                .build();
        // The raw parser receives the response as Object. Anything that is not a JSONObject throws
        // ClassCastException in the cast below, while null passes through and yields an empty
        // SceneConfig.
        parse(parsedJsonRequest, new ResponseParser() {
            @Override
            public Object parse(Object o) {
                final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig((JSONObject) o);
                final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                if (_AOP_METHOD_END_ > 1716174049370L) {
                    // 统计SceneNetworkController$1.parseResponse方法耗时，单位：ms
                    System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return config;
            }

            /**
             * 把接口返回的 json 解析为 SceneConfig
             */
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
                // Created before the null check, so a null response still returns a non-null
                // config with every field left at its default.
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject == null) {
                    final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                    if (_AOP_METHOD_END_ > 1716174049370L) {
                        // 统计SceneNetworkController$1.parseSceneConfig方法耗时，单位：ms
                        System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return sceneConfig;
                }
                // 是否打印result
                if (LogHelper.isDebugEnabled()) {
                    // Prints the url and the full response only when debug logging is on.
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + url + StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString());
                }
                // This error-level log prints the whole response on every parse, regardless of the
                // debug setting.
                Log.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString());
                // optString returns an empty string for a missing key, so absent fields become
                // empty strings instead of raising JSONException.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                // sceneId is taken from the enclosing method's argument, not from the response, so
                // it always matches the scene that was requested.
                sceneConfig.sceneId = sceneId;
                final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                if (_AOP_METHOD_END_ > 1716174049370L) {
                    // 统计SceneNetworkController$1.parseSceneConfig方法耗时，单位：ms
                    System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return sceneConfig;
            }
        });
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.getJuXiangWanConfig方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The parser runs only when the returned request later invokes it, not during this call.
        return parsedJsonRequest;
    }

    /**
     * 1 创建一个接下来要使用的 request
     * 2 设置解析器，把结果返回
     *
     */
    public ParsedJsonRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        // Built the same way as getJuXiangWanConfig: same body shape, builder steps and parser
        // structure.
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        final JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneId);
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException jsonException) {
            LogHelper.logThrowable(jsonException);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        ParsedJsonRequest<SceneConfig> parsedJsonRequest = newContentRequest()
                .withJson(requestBody)
                .withKey(url)
                .setCount(1)
                .build();
        parse(parsedJsonRequest, new ResponseParser() {
            @Override
            public Object parse(Object o) {
                final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig((JSONObject) o);
                final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                if (_AOP_METHOD_END_ > 1716174049370L) {
                    // 统计SceneNetworkController$2.parseResponse方法耗时，单位：ms
                    System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return config;
            }

            /**
             * 把接口返回的 json 解析为 SceneConfig
             */
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject == null) {
                    final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                    if (_AOP_METHOD_END_ > 1716174049370L) {
                        // 统计SceneNetworkController$2.parseSceneConfig方法耗时，单位：ms
                        System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return sceneConfig;
                }
                // 是否打印result
                if (LogHelper.isDebugEnabled()) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + url + StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString());
                }
                // Same field mapping as the JuXiangWan parser, but without the unconditional
                // error-level dump of the response.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                // As in the other parser, the scene id comes from the method argument, so it is
                // set even when the response lacks one.
                sceneConfig.sceneId = sceneId;
                final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
                if (_AOP_METHOD_END_ > 1716174049370L) {
                    // 统计SceneNetworkController$2.parseSceneConfig方法耗时，单位：ms
                    System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return sceneConfig;
            }
        });
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.getXiaomanConfig方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return parsedJsonRequest;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        final long _AOP_METHOD_BEGIN_ = System.currentTimeMillis();
        // Only delegates, so ON_DESTROY still reaches destroy() through the base class.
        super.onStateChanged(source, event);
        final long _AOP_METHOD_END_ = (System.currentTimeMillis() - _AOP_METHOD_BEGIN_);
        if (_AOP_METHOD_END_ > 1716174049370L) {
            // 统计SceneNetworkController.onStateChanged方法耗时，单位：ms
            System.out.println(_AOP_METHOD_END_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
