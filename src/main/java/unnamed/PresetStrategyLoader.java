/*
 * Loads a preset list of ad-position strategies from a protobuf file in the app's assets and turns
 * it into an AdConfig6. load reads the channel-prefixed asset through readBytes, which in debug
 * builds can also read from the external cache directory. Non-empty bytes go to parseStrategies,
 * and logLoadState reports which of three outcomes happened. In debug builds the parsed positions
 * are then passed to the nested StrategyCache, which writes them as JSON into the external cache
 * directory or deletes that file when there is nothing to write.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {
    private static final String TAG;
    private static final boolean logEnabled = true;
    /**
     * Suffix appended to AppSdk.getChannelCode() to form the asset path; it is assigned in the
     * static block at the end of the class.
     */
    public static final String CONFIG_FILE_NAME;

    /**
     * Never returns null. A missing or empty asset gives positions null with enabled and showOnce
     * both false.
     */
    @NonNull
    public AdConfig6 load(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig6 result = new AdConfig6();
        byte[] bytes = this.readBytes(AppSdk.getChannelCode() + PresetStrategyLoader.CONFIG_FILE_NAME);
        // An empty array is handled the same as an asset that could not be opened.
        boolean hasData = bytes != null && bytes.length > 0;
        List<AdConfig6.AdPosition> positions = hasData ? this.parseStrategies(bytes) : null;
        result.positions = positions;
        result.enabled = hasData;
        // showOnce is true only when parsing produced a list, and parseStrategies returns a list
        // only if it holds at least one position.
        result.showOnce = positions != null;
        // Outcomes map to logLoadState as: no bytes gives (false, false), bytes that fail to parse
        // or hold no entries give (true, false), and parsed positions give (true, true).
        if (positions == null) {
            if (!hasData) {
                PresetStrategyLoader.logLoadState(false, false);
            } else {
                PresetStrategyLoader.logLoadState(true, false);
            }
        } else {
            PresetStrategyLoader.logLoadState(true, true);
        }

        // The queued task captures the same AdConfig6 instance that is returned to the caller.
        if (AppSdk.isDebugBuild()) {
            HandlerUtils.executeTask(() -> {
                this.persistStrategies(result);
            });
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174042407L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns null when neither the asset nor the debug cache copy can be opened. An IOException
     * from the asset manager is ignored and only leaves stream null.
     */
    private byte[] readBytes(String path) {
        long startTime = System.currentTimeMillis();
        InputStream stream = null;

        try {
            stream = Utils.getApp().getAssets().open(path);
        } catch (IOException ignore) {
        }

        // In debug builds, fall back to a copy in the external cache directory
        if (AppSdk.isDebugBuild() && stream == null) {
            try {
                // The path is built from the external cache directory, a constant string from
                // StringDecoder, and the same relative path used for the asset.
                String cacheFile = AppSdk.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
                DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile);
                stream = new FileInputStream(cacheFile);
            } catch (FileNotFoundException e) {
                // A missing cache copy is only printed, so stream stays null and readBytes returns
                // null.
                e.printStackTrace();
            }
        }

        // Reads the whole stream into memory in one call.
        byte[] result = stream == null ? null : ConvertUtils.input2OutputStream(stream).toByteArray();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174042407L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Passes on only the positions list, so a null list (nothing parsed) makes saveToCache clear
     * the cache file.
     */
    private void persistStrategies(AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        saveToCache(config.positions);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174042407L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when the bytes fail to parse and when the message has zero entries, so
     * load cannot tell these two cases apart.
     */
    private List<AdConfig6.AdPosition> parseStrategies(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        List<AdConfig6.AdPosition> positions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData = null;

        try {
            // Any parse exception is printed and treated as no data.
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategyData != null && strategyData.getDataCount() != 0) {
            int i = 0;

            // Builds one AdPosition for each entry, keeping the message's order.
            while (i < strategyData.getDataCount()) {
                AdConfig6.AdPosition position = new AdConfig6.AdPosition();
                AdPresetStrategyProto.PersetStrategy strategy = strategyData.getData(i);
                position.config = (ResponseMapper.toPositionConfigBean(strategy.getAdConfig()));

                position.adIds = (strategy.getAdPositionIdListList());

                // Each iteration queues its own logging task, and that task captures the position
                // object created in the same iteration.
                HandlerUtils.executeTask(() -> {
                    long lambdaStart = System.currentTimeMillis();
                    DebugLog.logDebugChunked(PresetStrategyLoader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                    long l = System.currentTimeMillis() - lambdaStart;
                    if (l > 1716174042407L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
                position.positionType = (strategy.getAdPositionType());
                PositionConfigBean positionConfig = position.config;
                // The type name is copied only when ResponseMapper returned a config. Otherwise
                // the name from the entry is not kept anywhere.
                if (positionConfig != null) {
                    positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
                }

                positions.add(position);
                ++i;
            }

            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042407L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return positions;
        } else {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042407L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * A non-empty list is written through StrategyCache. A null or empty list deletes any earlier
     * cache file, so a stale copy does not outlive a load that produced nothing.
     */
    @WorkerThread
    private void saveToCache(List<AdConfig6.AdPosition> positions) {
        long startTime = System.currentTimeMillis();

        if (positions != null && positions.size() > 0) {
            // saveAsync calls writeCache directly, so this callback runs on the current thread
            // before saveAsync returns. Its exists check is the only sign of whether the file was
            // written.
            StrategyCache.saveAsync(positions, (ResultCallback<File>) file -> {
                long lambdaStart = System.currentTimeMillis();
                if (!file.exists()) {
                    DebugLog.logDebugChunked(PresetStrategyLoader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logDebugChunked(PresetStrategyLoader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }

                long l = System.currentTimeMillis() - lambdaStart;
                if (l > 1716174042407L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        } else {
            StrategyCache.clearCache();
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174042407L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * loadComplete takes precedence over loadSucceeded. Only the complete case logs at info level
     * and sets no toast text; the other two log a warning and carry a toast message.
     */
    public static void logLoadState(boolean loadSucceeded, boolean loadComplete) {
        long startTime = System.currentTimeMillis();
        String toastMessage = null;
        boolean success = false;
        String loadState;
        if (loadComplete) {
            loadState = StringDecoder.decode(new byte[]{}, new byte[]{});
            success = true;
        } else if (loadSucceeded) {
            loadState = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            loadState = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The same prefix is put in front of the state text in all three cases.
        loadState = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadState;
        if (success) {
            DebugLog.logInfo(TAG, loadState);
        } else {
            DebugLog.logWarning(TAG, loadState);
        }

        // The toast appears only in debug builds. TextUtils.isEmpty also covers the null
        // toastMessage left by the success branch.
        if (AppSdk.isDebugBuild() && !TextUtils.isEmpty(toastMessage)) {
            ToastUtils.showLong(toastMessage);
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174042407L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    static {
        // Both constants are assigned here, once, when the class is initialized.
        CONFIG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Manages a single JSON cache file of positions inside the app's external cache directory. The
     * private constructor keeps it a static-only holder.
     */
    public static final class StrategyCache {
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Starts with the channel code, so each channel has its own file name. The value is fixed
         * when StrategyCache is first initialized, so the channel code must be available by then.
         */
        public static final String CACHE_FILE_PATH = AppSdk.getChannelCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private StrategyCache() {
        }

        private static File childFile(File baseFolder, String childFileName) {
            long startTime = System.currentTimeMillis();
            File child = new File(baseFolder, childFileName);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return child;
        }

        public static void clearCache() {
            long startTime = System.currentTimeMillis();
            deleteCache();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Creates the cache directory if needed, serializes the positions with fastjson, and
         * writes the text to the file. The callback then receives the file whether or not the
         * write returned success.
         */
        private static void writeCache(List<AdConfig6.AdPosition> positions, ResultCallback<File> callback) {
            long startTime = System.currentTimeMillis();
            File baseFolder = getCacheDir();
            if (!baseFolder.exists()) {
                baseFolder.mkdirs();
            }

            File cacheFile = childFile(baseFolder, CACHE_FILE_PATH);
            String json = JSON.toJSONString(positions);
            FileIOUtils.writeFileFromString(cacheFile, json);
            callback.onResult(cacheFile);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            // This is the same root directory that readBytes uses for its debug fallback.
            File cacheDir = AppSdk.getApplication().getExternalCacheDir();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cacheDir;

        }

        private static void deleteCache() {
            long startTime = System.currentTimeMillis();

            File cacheFile = childFile(getCacheDir(), CACHE_FILE_PATH);
            // The file is deleted only if it exists and is writable; otherwise it is left in place
            // without any log.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Takes raw List and ResultCallback types and forwards them unchecked to writeCache, which
         * does all its work synchronously on the calling thread.
         */
        public static void saveAsync(List positions, ResultCallback callback) {
            long startTime = System.currentTimeMillis();
            writeCache(positions, callback);

            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174042406L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
