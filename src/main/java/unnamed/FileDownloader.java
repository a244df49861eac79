/*
 * Downloads a file over HTTP into a cache file chosen by EventBus2 and reports the saved path.
 * fetch throws away any cached copy and downloads again, at most once per MIN_INTERVAL_MS for each
 * url and not while one is pending. fetchWithCallback returns a cached file at once and downloads
 * only when none exists. Both share pendingUrls, keyed by url rather than downloadUrl, and an
 * entry leaves it when download reports success or error on OkHttp's callback thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    private final EventBus2 fileCache;
    /**
     * Synchronized because entries are added on the calling thread and removed from OkHttp
     * callback threads.
     */
    private final Set<String> pendingUrls;
    /**
     * Only fetch reads and writes this; fetchWithCallback neither checks nor updates it.
     */
    private final Map<String, Long> lastRequestTimes; // 记录上次请求时间
    /**
     * 5 * 60 * 1000 = 300000 milliseconds.
     */
    public static final int MIN_INTERVAL_MS = 5 * 60 * 1000; // 5 分钟

    /**
     * 创建下载器，注入文件缓存管理器
     */
    public FileDownloader(EventBus2 fileCache) {
        this.fileCache = fileCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * 发起异步下载请求并处理结果
     */
    private void download(String url, String downloadUrl, final ResultCallback3<String> callback) {
        // url only picks the cache file while downloadUrl is what gets requested, so one cache
        // entry can be filled from another address.
        ApiRequestHelper.getHttpClient().newCall(
                new Request.Builder().url(downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = fileCache.getCacheFile(url);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

                boolean writeSuccess;
                String errorMessage = null;

                //下载文件逻辑
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(file));
                    // Streams the whole response body into the file; the sink is closed inside the
                    // try so buffered bytes are flushed before success is reported.
                    sink.writeAll(response.body().source());
                    sink.close();
                    writeSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                    writeSuccess = false;
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

                // Runs on OkHttp's callback thread, so callers get the path or error off the
                // thread that started the download.
                if (callback != null) {
                    if (writeSuccess) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
            }
        });
    }

    /**
     * 拉取并缓存文件，避免重复下载
     */
    public void fetch(String url, String downloadUrl) {
        // 如果正在下载，直接返回
        if (pendingUrls.contains(url)) {
            return;
        }
        // 如果最近 5 分钟内请求过，也跳过
        long lastTime = lastRequestTimes.getOrDefault(url, 0L);
        // The default of 0 lets the first call through; a second call 120000 ms later returns
        // here, since 120000 < 300000.
        if (System.currentTimeMillis() - lastTime < MIN_INTERVAL_MS) {
            return;
        }
        // The time is stored before downloading, so a failed download still blocks retries for the
        // full interval.
        lastRequestTimes.put(url, System.currentTimeMillis());
        pendingUrls.add(url);

        // 检查本地缓存
        File cached = fileCache.findCachedFile(url);
        if (cached != null) {
            // Deleting the cached copy means fetch always downloads a fresh file rather than
            // reusing one.
            fileCache.deleteFile(cached);
        }
        download(url, downloadUrl, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                pendingUrls.remove(url);
            }

            @Override
            public void onError(String error) {
                pendingUrls.remove(url);
            }
        });
    }

    /**
     * 拉取并缓存文件，带回调
     */
    public void fetchWithCallback(String url, String downloadUrl, final ResultCallback3<String> callback) {
        // 检查本地缓存
        File cached = fileCache.findCachedFile(url);
        // A cache hit answers at once on the calling thread and ignores both the pending set and
        // the interval.
        if (cached != null) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cached.getAbsolutePath());
            return;
        }
        // 如果正在下载，直接返回
        if (pendingUrls.contains(url)) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A second caller for a url that is already downloading gets no callback at all.
            return;
        }
        pendingUrls.add(url);
        // 发起下载
        download(url, downloadUrl, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                pendingUrls.remove(url);
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                pendingUrls.remove(url);
                if (callback != null) callback.onError(error);
            }
        });
    }
}
