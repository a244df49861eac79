/*
 * Manages one ad source keyed by the path given at construction and decides whether to start it.
 * Callers set options fluently with setSourcePath and setMinVersion, then call init, which gets
 * the app config, initialises AdSourceConfigManager, fetches the adapter for cacheKey from
 * AdSourceManager and returns early with a log line when the context or config is null, no adapter
 * exists, the adapter is a DefaultAdPolicy or NamedAdSource, or its target code is below
 * minVersion. Only past those checks is loaded set and performLoad called, unless the adapter is
 * already started.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class SourceLoader {

    /**
     * Only used in the log line when the version check rejects the source.
     */
    private String sourcePath;
    /**
     * 最低目标版本号，如果小于该版本，则表示不加载
     */
    private int minVersion = Integer.MIN_VALUE;
    /**
     * Key for both the adapter lookup and the version registry lookup in init.
     */
    private final String cacheKey;
    /**
     * Assigned in init; null before init or when no adapter is registered for cacheKey.
     */
    private AdBase loader;
    private boolean loaded;

    public SourceLoader(String path) {
        this.cacheKey = path;
        this.loaded = false;
    }

    public boolean isLoaded() {
		long start = System.currentTimeMillis();
        // The short-circuit keeps loader.isStarted() from running while loader is still null, and
        // the live started state must also hold, not just the flag.
        boolean ret = loaded && loader != null && loader.isStarted();
		long time = System.currentTimeMillis() - start;
		if (time > 1716174049374L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public SourceLoader setSourcePath(String sourcePath) {
		long start = System.currentTimeMillis();
        this.sourcePath = sourcePath;
		long time = System.currentTimeMillis() - start;
		if (time > 1716174049374L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return this;
    }

    public void checkResult(String error, String tip) {
		long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" as no error; only a non-empty error clears the
        // flag, and this method never sets it back to true.
        if (!TextUtils.isEmpty(error)) {
            LogHelper.logMessage(tip);
            loaded = false;
        }
		long time = System.currentTimeMillis() - start;
		if (time > 1716174049374L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }

    public void init(Context context) {
		long start = System.currentTimeMillis();
        AdConfig5 config = AppSdk.getAppConfig();
        if (context == null) {
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }
        if (config == null) {
            LogHelper.logMessage( StringCipher.decrypt(new byte[]{}, new byte[]{}) + cacheKey + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }
        // Runs on every init call that gets this far, before any adapter is fetched.
        AdSourceConfigManager.init(context);

        // The field is replaced before the checks below, so it keeps this adapter even when init
        // returns early.
        loader = AdSourceManager.getInstance(config).getAdapter(cacheKey);
        if (loader == null) {
            LogHelper.logMessage( StringCipher.decrypt(new byte[]{}, new byte[]{}) + cacheKey + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }

        if (loader instanceof DefaultAdPolicy || loader instanceof NamedAdSource) {
            LogHelper.logMessage( StringCipher.decrypt(new byte[]{}, new byte[]{}) + cacheKey + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }
        AdVersionRegistry.VersionInfo configOfSource = AdVersionRegistry.loadInfo(cacheKey);
        // A null VersionInfo skips the check; with the default Integer.MIN_VALUE no target code
        // can be lower, so it only bites after setMinVersion, e.g. minVersion 5 and target code 3
        // rejects the source.
        if (configOfSource != null && configOfSource.getTargetCode() < minVersion) {
            LogHelper.logMessage(StringCipher.decrypt(new byte[]{}, new byte[]{}) + cacheKey + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    sourcePath);
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }

        // Set before the started check so an adapter that is already running counts as loaded
        // without a second performLoad.
        this.loaded = true;
        if (loader.isStarted()) {
			long time = System.currentTimeMillis() - start;
			if (time > 1716174049374L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
        }
        loader.performLoad(context, config);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174049374L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return;
    }

    public SourceLoader setMinVersion(int minVersion) {
		long start = System.currentTimeMillis();
        this.minVersion = minVersion;
		long time = System.currentTimeMillis() - start;
		if (time > 1716174049374L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return this;
    }

}
