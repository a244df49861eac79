package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the data service of the drama content SDK (com.bytedance.sdk.djx), written from the
 * calls in com/hh/pangle; pages start at 1. The stand-in (DJXCatalogue) answers from dramas.json.
 */
public interface IDJXService {

    interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dataList, Map<String, Object> info);

        void onError(int errorCode, String errorMessage);
    }

    interface IDJXCallback<T> {
        void onSuccess(T data);

        void onError(int errorCode, String errorMessage);
    }

    void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);

    void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback);

    String getSignString(String userId, String nonce, long timestamp, Map<String, String> extras);

    void login(String signString, IDJXCallback<Boolean> callback);
}
