/*
 * Maps a request URL to a file inside a named cache directory, using external cache storage and
 * falling back to internal storage. Each lookup schedules a background sweep that deletes every
 * other plain file in that directory, so once it ends only the requested name and any
 * subdirectories remain. Only the directory is created, not the returned file.
 */
package unnamed;

import java.io.File;

public class DiskCache extends FileCacheBase {

    private final String name;

    public DiskCache(String name) {
        this.name = name;
    }

    // Deletes, in the background, every plain file in the base directory except the given one.
    private File cleanOtherFiles(String except) {
        File dir = getBaseDir(this.name);
        // The sweep runs asynchronously, possibly after the caller has started writing the kept
        // file; only the match by name spares that file.
        TaskExecutor.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!f.isDirectory() && !f.getName().equals(except)) {
                        f.delete();
                    }
                }
            }
        });
        return dir;
    }

    public static String toFileName(String url) {
        return StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + url;
    }

    public static File getBaseDir(String name) {
        File extDir = AppUtils.getApplication().getExternalCacheDir();
        if (extDir == null) {
            extDir = AppUtils.getApplication().getCacheDir();
        }
        return new File(extDir.getAbsolutePath() + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }), name);
    }

    public static String toDirName(String url) {
        return StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + url;
    }

    @Override
    public File getFile(CacheRequest context) {
        File dir = cleanOtherFiles(toFileName(context.getUrl()));
        // The sweep never creates the directory, and it tolerates a missing one because listFiles
        // then yields null; the caller's file needs a parent, so the directory is made here.
        dir.mkdirs();
        return new File(dir, toFileName(context.getUrl()));
    }

    @Override
    public File getTempFile(CacheRequest context) {
        File dir = cleanOtherFiles(toDirName(context.getUrl()));
        dir.mkdirs();
        return new File(dir, toDirName(context.getUrl()));
    }
}
