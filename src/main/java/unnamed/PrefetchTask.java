/*
 * Downloads the resolved form of a URL on an executor thread and reads the response body into a
 * scratch buffer, discarding the bytes, until the stream ends, a cancel is seen or about 3 MB have
 * been read. The schedule method submits the task once, and run clears both flags when it
 * finishes, so the instance can be submitted again. A URL whose download throws is recorded in a
 * list shared by every instance and is skipped afterwards.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PrefetchTask implements Runnable {
    
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + PrefetchTask.class.getSimpleName();
    
    public String url;
    
    public UrlResolver urlResolver;
    
    /**
     * Shared by all instances, and entries are only added, so a URL that failed once is skipped
     * for as long as the class is loaded.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    public int taskId;
    /**
     * Created lazily by getHttpClient and reused by later downloads on this instance.
     */
    private OkHttpClient httpClient;
    
    private boolean scheduled;
    
    private boolean cancelRequested;
    
    private void download() {
        if (failedUrls.contains(url)) {
            String skipMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        // The request uses the resolved URL, while the failure list is keyed by the unresolved
        // url.
        String urlToDownload = urlResolver.resolve(url);
        Request request = new Request.Builder().url(urlToDownload).build();
        Call call = getHttpClient().newCall(request);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                
                InputStream stream = body.byteStream();
                
                byte[] bytes = new byte[8 * 1024];
                
                int bytesRead;
                
                int totalBytesRead = -1;
                while ((bytesRead = stream.read(bytes)) != -1) {
                    totalBytesRead += bytesRead;
                    // Read once per chunk, so a cancel only takes effect after the current read
                    // returns.
                    boolean cancelled = cancelRequested;
                    // Stop reading once cancelled or after about 3 MB
                    if (cancelled || totalBytesRead >= 3 * 1024 * 1024) {
                        if (cancelled) {
                            String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        else {
                            String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String failedUrlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            // Only failures from executing the call or reading the body reach here, and failures
            // in resolve or building the request leave download without being recorded.
            failedUrls.add(url);
        }
        finally {
            String finishMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }
    
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Uses a 10-second connect timeout and lets OkHttp retry when a connection fails.
            httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        }
        return httpClient;
    }
    
    public void schedule(ExecutorService executorService) {
        // Keeps the same instance from being submitted twice while a run is pending.
        if (scheduled) {
            return;
        }
        scheduled = true;
        executorService.submit(this);
    }
    
    public void cancel() {
        // A cancel before scheduling is ignored, and after it the flag is checked at the start of
        // run and after every chunk.
        if (scheduled) {
            cancelRequested = true;
        }
    }
    
    @Override
    public void run() {
        if (!cancelRequested) {
            download();
        }
        // Clearing both flags lets schedule submit this task again.
        scheduled = false;
        cancelRequested = false;
    }
}
