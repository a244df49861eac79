/*
 * Serves files from the app's assets for URLs. getStream takes the URL's path and opens the
 * matching asset under baseDir. When enabled, preload starts a thread that walks the asset tree
 * and stores leaf paths, relative to baseDir, in a concurrent set, and lookups succeed only
 * against that set. When disabled, the path is opened directly. init must run first because it
 * sets the context and creates the set, setBaseDir should run before preload, and stop halts the
 * walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetCacheManager {

    private String baseDir;
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean stopped;
    private boolean enabled;
    private Context context;

    private static volatile AssetCacheManager instance = null;

    public AssetCacheManager() {
        this.baseDir = "";
        this.stopped = false;
        this.enabled = false;
    }

    // Walks the asset tree breadth-first and records every leaf file
    private AssetCacheManager collectAssetFiles(String assetDir) {
        // Any IOException from a listing ends the walk silently, and paths already added stay in
        // the set.
        try {
            LinkedList<String> dirQueue = new LinkedList<>();

            for (String path : context.getAssets().list(assetDir)) {
                String fullPath = assetDir + File.separator + path;
                // An entry whose own listing is empty counts as a file, so an empty directory is
                // recorded as if it were a file.
                if (context.getAssets().list(fullPath).length == 0) {
                    addAssetPath(fullPath);
                } else {
                    dirQueue.add(fullPath);
                }
            }

            // stopped is checked only between queued directories, so after stop() the walk ends
            // once the current directory is done; the first loop above does not check it.
            while (!dirQueue.isEmpty() && !stopped) {
                String currentDir = dirQueue.removeFirst();
                String[] files = context.getAssets().list(currentDir);

                if (files.length == 0) {
                    addAssetPath(currentDir);
                } else {
                    for (String filePath : files) {
                        if (context.getAssets().list(currentDir + File.separator + filePath).length == 0) {
                            addAssetPath(currentDir + File.separator + filePath);
                        } else {
                            dirQueue.add(currentDir + File.separator + filePath);
                        }
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return this;
    }

    public static AssetCacheManager getInstance() {
        if (instance == null) {
            synchronized (AssetCacheManager.class) {
                if (instance == null) {
                    instance = new AssetCacheManager();
                }
            }
        }
        return instance;
    }

    private void addAssetPath(String path) {
        String relativePath = path;
        String basePath = baseDir + File.separator;

        // Strips everything through the first "baseDir/": with baseDir "web", "web/js/app.js" is
        // stored as "js/app.js"; with no baseDir the path is stored unchanged.
        if (!TextUtils.isEmpty(baseDir)) {
            int index = relativePath.indexOf(basePath);
            if (index >= 0) {
                relativePath = relativePath.substring(index + basePath.length());
            }
        }

        assetPaths.add(relativePath);
    }

    private String extractPath(String url) {
        String result = "";
        try {
            URL urlObj = new URL(url);
            result = urlObj.getPath();

            // A matching path loses its first character, so only a longer path is shortened; a
            // path of length one is returned as is, and a malformed URL yields an empty result.
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (result.length() == 1) {
                    return result;
                }
                result = result.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public AssetCacheManager preload() {
        if (!enabled) {
            return this;
        }

        // A walk starts only while the set is empty, so calls after paths have been collected do
        // nothing; init must have run, or assetPaths is null here.
        if (assetPaths.size() == 0) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    collectAssetFiles(baseDir);
                }
            });
            t.start();
        }

        return this;
    }

    public InputStream openAsset(String url) {
        try {
            return this.context.getAssets().open(url);
        } catch (IOException e) {
            // A missing or unreadable asset gives null instead of an exception, which getStream
            // passes on to its caller.
            return null;
        }
    }

    public AssetCacheManager setBaseDir(String dir) {
        this.baseDir = dir;
        return this;
    }

    public void stop() {
        this.stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetCacheManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AssetCacheManager init(Context appContext) {
        this.context = appContext;
        this.assetPaths = new CopyOnWriteArraySet<>();
        // Calling init again clears a previous stop() and replaces the set, so a new preload can
        // walk again.
        this.stopped = false;
        return this;
    }

    public InputStream getStream(String url) {
        String assetPath = extractPath(url);

        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        if (!enabled) {
            if (TextUtils.isEmpty(baseDir)) {
                return openAsset(assetPath);
            } else {
                return openAsset(baseDir + File.separator + assetPath);
            }
        }

        if (assetPaths != null) {
            Iterator<String> pathIterator = assetPaths.iterator();
            while (pathIterator.hasNext()) {
                String cachedPath = pathIterator.next();
                // A cached path matches exactly or as a trailing segment: "static/js/app.js"
                // matches cached "js/app.js" and opens "web/js/app.js" when baseDir is "web"; the
                // first match in iteration order wins.
                if (assetPath.equals(cachedPath) || assetPath.endsWith(File.separator + cachedPath)) {
                    if (TextUtils.isEmpty(baseDir)) {
                        return openAsset(cachedPath);
                    } else {
                        return openAsset(baseDir + File.separator + cachedPath);
                    }
                }
            }
        }

        // Enabled with no matching cached path, including before the background walk has found it,
        // gives null.
        return null;
    }
}
