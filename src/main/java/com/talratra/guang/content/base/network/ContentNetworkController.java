/*
 * Fetches two kinds of remote data through request builders and parsers supplied by
 * BaseContentNetworkController: a content configuration for a user, and a decrypted list of
 * platform keys. getContentConfig sends a JSON body holding the user id, stores the request URL in
 * mUrl, and maps the response into a ContentConfig stamped with mSessionId; failures and successes
 * are each reported through EventTracker. getContentKeyConfig reads an encrypted string field,
 * decrypts it and turns the JSON array inside into an ordered map keyed by platform plus platform
 * type. update runs that key request on the main thread and hands any non-null result to
 * PlatformKeyStore. The callbacks read mSessionId and mUrl only when they run, so changing those
 * fields later affects requests that were already built.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherUtils;
import unnamed.ErrorUtils;
import unnamed.EventTracker;
import unnamed.LogHelper;
import unnamed.ParsedJsonRequest;
import unnamed.PlatformKeyStore;
import unnamed.RequestCallbacks;
import unnamed.ReportUtil;
import unnamed.ResponseParser;
import unnamed.StringConstants2;
import unnamed.StringDecoder;
import unnamed.TaskPoster;

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Each instance starts with its own id from ReportUtil.createUniqueId(). Error events, the
     * success event and the parsed config all take whichever value this field holds at the moment
     * the response is handled.
     */
    private String mSessionId = ReportUtil.createUniqueId();
    /**
     * Written only by getContentConfig and read by its parser's debug log. If getContentConfig is
     * called twice on one instance, the first request's log shows the second URL.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Returns at once, and the store is filled later from the response. A new controller is made
     * for every call, so nothing is shared between calls except PlatformKeyStore.
     */
    public static void update(final Context context) {
        long startTime = System.currentTimeMillis();
        TaskPoster.postOnMain(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // getContentKeyConfig only builds the request and attaches a parser. The execute()
                // call at the end of this chain is what actually sends it.
                new ContentNetworkController(context).getContentKeyConfig()
                        .setListener(new RequestCallbacks.SuccessListener() {
                            // Typed handler reached through the Object overload below. A null
                            // response leaves the store as it was.
                            public void onSuccess(Map<String, ContentPlatformKey> response) {
                                long startTime = System.currentTimeMillis();
                                if (response == null) {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1716174049365L)
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                // Only null is filtered out here. An empty map, which the parser
                                // returns when the decrypted text is not a JSON array, is still
                                // passed to update.
                                PlatformKeyStore.getInstance().update(response);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716174049365L)
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onSuccess(Object response) {
                                long startTime = System.currentTimeMillis();
                                onSuccess((Map) response);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716174049365L)
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }).execute();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049365L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @CallSuper
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request but does not send it; the caller must execute it. With org.json, putting
     * a null value removes the name, so a null userId yields an empty JSON body rather than a null
     * field.
     */
    public ParsedJsonRequest<ContentConfig> getContentConfig(@Nullable String userId) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        } catch (JSONException e) {
            LogHelper.logThrowable(e);
        }
        // This shared field is assigned before the request exists, so the parser can later log the
        // same URL.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ParsedJsonRequest<ContentConfig> ret = newContentRequest()
                .withKey(mUrl)
                .withJson(params)
                .withListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .addField(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174049365L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        // Attaches the parser to the request. The parser turns the raw JSONObject into the typed
        // result, and a null return marks the response as unusable.
        parse(ret, new ResponseParser() {

            public ContentConfig parseResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // A missing body is reported as an event, and null is returned instead of an empty
                // config.
                if (response == null) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addField(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174049365L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                String jsonText = response.toString();
                // fastjson maps the org.json text onto ContentConfig fields. A null result is
                // handled as a separate failure case with its own event.
                ContentConfig config = JSON.parseObject(jsonText, ContentConfig.class);
                if (config == null) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addField(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174049365L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                // The full response text is logged only when debug logging is enabled.
                if (LogHelper.isDebugEnabled()) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonText);
                }
                // The config carries the session id so later consumers can match it to the events
                // sent for this session. The success event then takes the whole config.
                config.setSessionId(mSessionId);
                EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setConfig(config)
                        .send();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049365L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return config;
            }

            @Override
            public Object parse(Object response) {
                long startTime = System.currentTimeMillis();
                ContentConfig ret = parseResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049365L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Builds, but does not execute, a request whose result maps platform plus platform type to a
     * ContentPlatformKey. update is the caller shown that executes it.
     */
    public ParsedJsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ParsedJsonRequest<Map<String, ContentPlatformKey>> ret = newContentRequest()
                .withKey(url)
                .setCount(1)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants2.maxIntText)
                .build();
        parse(ret, new ResponseParser() {
            public Map<String, ContentPlatformKey> parseResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174049366L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                // optString returns an empty string when the field is missing, so the emptiness
                // check treats missing and empty the same way and returns null for both.
                String keys = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(keys)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174049366L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                // The field arrives encrypted and becomes a JSON array string only after
                // decryption. Only the URL is logged, never this text.
                keys = CipherUtils.decryptText(keys, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogHelper.isDebugEnabled()) {
                    // the decrypted platform keys are secrets and are not logged
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps the entries in the order of the array.
                Map<String, ContentPlatformKey> ret = new LinkedHashMap<>();
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(keys);
                } catch (JSONException e) {
                    LogHelper.logThrowable(e);
                }
                // A decrypted value that is not a JSON array gives an empty map rather than null,
                // so callers can tell a bad payload from a missing one.
                if (jsonArray == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174049366L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ret;
                }
                // The try wraps the whole loop, so one bad element stops parsing but keeps the
                // entries already added. For example, if the second of three items has a malformed
                // extension, the map holds only the first.
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject keyItem = jsonArray.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = keyItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = keyItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = keyItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = keyItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The extension is a JSON object encoded as a string inside the item, so
                        // it is parsed separately. An empty or missing extension leaves the extra
                        // fields unset.
                        String extension = keyItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extension)) {
                            JSONObject extJson = new JSONObject(extension);
                            key.appPartner = extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If the first secure-key field is empty, a second field in the
                            // extension is used instead.
                            if (TextUtils.isEmpty(key.appSecureKey))
                                key.appSecureKey = extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // For one particular platform value, appId is taken from the extension
                            // instead of the top-level item.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                key.appId = extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key is a plain concatenation with no separator, so "a"+"bc" and
                        // "ab"+"c" both become "abc". A later item with the same key replaces the
                        // earlier one's value but keeps its original position in the map.
                        ret.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    LogHelper.logThrowable(e);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049366L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }

            @Override
            public Object parse(Object response) {
                long startTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> ret = parseResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049366L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * This always returns the application context of the context that was passed in, not that
     * context itself.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context ret = mContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String ret = ErrorUtils.getAppStatusMessage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests that were already built also pick up the new id, because their callbacks read this
     * field when a response or error arrives.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049366L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
