/*
 * Posts one status code to a statistics endpoint through NetRequester, from a lazily created
 * singleton bound to the application context. uploadStatus builds a one-field JSON body and
 * appends a path to getBaseUrl; a JSON failure reaches the same error listener the request would
 * use.
 */
package com.syvetor.basis.statistics;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSdk;
import unnamed.BaseApi;
import unnamed.NetRequester;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;

/**
 * 统计接口：上报状态码
 */
public class StatisticNetModel extends BaseApi {

    /**
     * volatile lets the double-checked lock in getInstance publish only a fully constructed
     * instance.
     */
    private static volatile StatisticNetModel instance;

    private StatisticNetModel(Context context) {
        super(context);
    }

    public static StatisticNetModel getInstance() {
        if (instance == null) {
            synchronized (StatisticNetModel.class) {
                if (instance == null) {
                    instance = new StatisticNetModel(AppSdk.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void uploadStatus(int status, RequestCallbacks.SuccessListener<JSONObject> listener,
                             RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            // The failure is wrapped as a VolleyError and nothing is sent, so callers handle a
            // single error path.
            errorListener.onError(new VolleyError(e));
            return;
        }
        NetRequester.send(getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }
}
