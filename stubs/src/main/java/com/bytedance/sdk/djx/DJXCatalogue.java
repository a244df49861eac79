package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's drama service: a small catalogue read from dramas.json (beside these classes in
 * stubs/src/main/resources) that answers list, search and by-id requests, a page at a time.
 * Every answer is a fresh copy, so callers may change the episode index of what they get.
 */
final class DJXCatalogue implements IDJXService {

    /**
     * The catalogue comes from this classpath file rather than a server; a missing file gives an
     * empty catalogue, a malformed one throws IllegalStateException.
     */
    static final String DATA_FILE = "/dramas.json";
    static final int ERROR_NOT_STARTED = -1;

    private List<DJXDrama> dramas;

    synchronized List<DJXDrama> dramas() {
        if (dramas == null) {
            dramas = load();
        }
        return dramas;
    }

    private static List<DJXDrama> load() {
        List<DJXDrama> list = new ArrayList<>();
        try (InputStream in = DJXCatalogue.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.getLong("id");
                d.title = o.optString("title");
                d.coverImage = o.optString("cover");
                d.total = o.optInt("total");
                d.status = o.optInt("status");
                d.type = o.optString("type");
                d.desc = o.optString("desc");
                d.scriptName = o.optString("scriptName");
                d.scriptAuthor = o.optString("scriptAuthor");
                list.add(d);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        return Collections.unmodifiableList(list);
    }

    private static List<DJXDrama> page(List<DJXDrama> all, int page, int count) {
        List<DJXDrama> result = new ArrayList<>();
        long from = (Math.max(page, 1) - 1L) * Math.max(count, 0);
        long to = Math.min(all.size(), from + Math.max(count, 0));
        for (long i = from; i < to; i++) {
            result.add(all.get((int) i).copy());
        }
        return result;
    }

    private static boolean answer(IDJXDramaCallback callback) {
        if (!DJXSdk.isStartSuccess()) {
            callback.onError(ERROR_NOT_STARTED, "sdk not started");
            return false;
        }
        return true;
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback) {
        if (answer(callback)) {
            callback.onSuccess(page(dramas(), page, count), new HashMap<>());
        }
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        requestAllDrama(page, count, true, callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        if (!answer(callback)) {
            return;
        }
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama d : dramas()) {
            String title = d.title.toLowerCase(Locale.ROOT);
            boolean match = isFuzzy
                    ? !q.isEmpty() && (title.contains(q) || d.desc.toLowerCase(Locale.ROOT).contains(q)
                            || d.type.toLowerCase(Locale.ROOT).contains(q))
                    : title.equals(q);
            if (match) {
                found.add(d);
            }
        }
        callback.onSuccess(page(found, page, count), new HashMap<>());
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback) {
        if (!answer(callback)) {
            return;
        }
        List<DJXDrama> found = new ArrayList<>();
        if (dramaIds != null) {
            for (Long id : dramaIds) {
                for (DJXDrama d : dramas()) {
                    if (id != null && d.id == id) {
                        found.add(d.copy());
                    }
                }
            }
        }
        callback.onSuccess(found, new HashMap<>());
    }

    /**
     * The sign string is only the fields as plain JSON with no signature, and login accepts any
     * non-empty string once started, so no server ever checks it here.
     */
    @Override
    public String getSignString(String userId, String nonce, long timestamp, Map<String, String> extras) {
        if (userId == null || userId.isEmpty()) {
            return "";
        }
        JSONObject sign = new JSONObject(extras == null ? new HashMap<>() : extras);
        try {
            sign.put("user_id", userId).put("nonce", nonce).put("timestamp", timestamp);
        } catch (Exception e) {
            return "";
        }
        return sign.toString();
    }

    @Override
    public void login(String signString, IDJXCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        if (!DJXSdk.isStartSuccess() || signString == null || signString.isEmpty()) {
            callback.onError(ERROR_NOT_STARTED, "not signed");
        } else {
            callback.onSuccess(true);
        }
    }
}
