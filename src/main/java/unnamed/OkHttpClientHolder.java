/*
 * Lazily builds one shared OkHttp client with 15-second write, read and connect timeouts and a
 * LoggingInterceptor. Every later call returns that same client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientHolder {
    private static OkHttpClient client = null;

    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the client exists. The inner check stops two threads
        // that both saw null from each building a client.
        if (client == null) {
            synchronized (OkHttpClientHolder.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                } catch (Throwable e) {
                    long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
                    if (calcAndPrintDebugTime > 1716174049366L) {
                        System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A build failure is rethrown with client still null, so the next call tries
                    // to build again.
                    throw e;
                }
            }
        }
        // Reads the field once into a local, so the value that is timed and returned is the same
        // one.
        OkHttpClient okHttpClient = client;
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174049366L) {
            System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }
}
