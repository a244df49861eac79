/*
 * Gathers static helpers for statistics records. createStat stamps a new Stat with a fresh unique
 * id and the server time, and buildUploadPayload later turns a batch of such records into one JSON
 * object, using that stored time to compute each record's age. parseStringList pulls strings from
 * a JSON array inside an object, while createHandler and createDefaultHandler give each caller a
 * Handler on its own newly started HandlerThread. Each method times its own run and prints the
 * elapsed milliseconds only above one fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174043015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A missing array and an empty one both return null rather than an empty list, so callers
        // must check for null.
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray == null || jsonArray.length() == 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174043015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        List<String> strings = new ArrayList<>(jsonArray.length());
        for (int index = 0; index < jsonArray.length(); index++) {
            // Each element must be a JSON object, because optJSONObject gives null otherwise and
            // the optString call below would then throw.
            JSONObject item = jsonArray.optJSONObject(index);
            // optString yields an empty string for a missing key, so the list gets one entry per
            // array element.
            strings.add(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return strings;
    }

    @NonNull
    public static Handler createHandler(
            @NonNull String threadName,
            @Nullable Handler.Callback callback
    ) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits for its looper to be ready, and
        // it keeps running after return until that looper is quit.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> list, long flags) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Both values are read once per call, so every entry in the batch carries the same id
            // and is aged against the same server time.
            long expiredTime = TimeUtils2.getServerTime();
            String uuid = UniqueIdUtil.generateUniqueId();
            for (Stat stat : list) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                JSONObject content;
                // Null or empty content becomes a new object, while any other content must parse
                // as a JSON object or the JSONException ends the whole batch.
                if (TextUtils.isEmpty(stat.content))
                    content = new JSONObject();
                else
                    content = new JSONObject(stat.content);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flags);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // This is the record's age: a server time of 10000 and a statCacheTime of 7500
                // give 2500.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), expiredTime - stat.statCacheTime);
                jsonArray.put(json);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // If an exception was thrown before the array was put, jsonObject is still empty, so has
        // finds no key and null is returned, dropping any entries already built.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174043015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonObject;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    // The message is not printed; only the timing check runs.
    public static void logError(String errorMessage) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // The server time stored below is what buildUploadPayload later subtracts to get this
        // record's age.
        stat.sessionId = UniqueIdUtil.generateUniqueId();
        stat.eventName = eventName;
        // buildUploadPayload turns this empty string back into an empty JSON object.
        stat.content = (content == null) ? "" : content.toString();
        stat.statCacheTime = TimeUtils2.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stat;
    }

    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        // With no callback, plain messages go to Handler.handleMessage, so this handler suits
        // posted Runnables.
        Handler handler = StatUtils.createHandler(threadName, null);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174043015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }
}
