/*
 * Reports and clears app caches: it measures the size of a folder under the cache directory and
 * formats it with a unit, clears Glide's disk and memory caches on the threads Glide requires, and
 * deletes files below a cache path. Size and deletion both recurse through directories and catch
 * exceptions themselves, so callers get a string or a boolean rather than an exception.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * Divides by 1024 until the value falls below 1 at the next unit; for example, 1536 gives 1.5
     * at the first step and about 0.0015 at the next, so the result is "1.50" plus that unit's
     * suffix.
     */
    private static String formatSize(double size) {
        double kbsize = size / 1024;
        if (kbsize < 1) {
            // Under 1024 the byte count is printed unrounded, so 500 bytes gives "500.0" plus the
            // suffix.
            return String.valueOf(size) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double mbsize = kbsize / 1024;
        if (mbsize < 1) {
            // Going through Double.toString rounds the decimal form that is printed; scale 2 with
            // mode 4 (ROUND_HALF_UP) gives two decimals, with halves rounded up.
            BigDecimal bg = new BigDecimal(Double.toString(kbsize));
            return bg.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gbsize = mbsize / 1024;
        if (gbsize < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(mbsize));
            return bg.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double tbsize = gbsize / 1024;
        if (tbsize < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(gbsize));
            return bg.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The final branch builds the BigDecimal from the double directly, not from its string
        // form as the branches above do.
        BigDecimal bg = new BigDecimal(tbsize);
        return bg.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCacheSize(Application application) {
        try {
            // Only the folder formed from the cache directory plus two decoded parts is measured,
            // not the whole cache directory.
            return formatSize((double) getDirSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback text returned when building the path or formatting fails.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 清除磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        boolean res = false;
        try {
            // Glide's clearDiskCache must run off the main thread, so on the main thread it is
            // moved to a new thread.
            if (Looper.myLooper() == Looper.getMainLooper()) { //在主线程时另起线程执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            // In the threaded case this runs before clearing finishes, so true means clearing was
            // started, not that it is done.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean clearMemoryCache(Application application) {
        boolean res = false;
        try {
            // Glide's clearMemory must run on the main thread; on any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                res = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 清除APP缓存
     */
    public boolean clearAppCache(Application application) {
        // Passing true removes the target folder itself as well, once it has been emptied.
        return deleteFiles(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 删除文件
     *
     * @param path          文件|文件路径
     * @param deleteSubOnly 是否同时删除自身（目录为空时）
     */
    private boolean deleteFiles(String path, boolean deleteSubOnly) {
        try {
            File targetPath = new File(path);
            // Each child is deleted recursively with true, so subfolders go too once they are
            // empty.
            if (targetPath.isDirectory()) {
                File files[] = targetPath.listFiles();
                for (File file : files) {
                    this.deleteFiles(file.getAbsolutePath(), true);
                }
            }
            // With false only the contents are removed and the target path is kept.
            if (deleteSubOnly) {
                if (!targetPath.isDirectory()) {
                    targetPath.delete();
                } else {
                    // A folder is deleted only if its children are all gone; a leftover child
                    // keeps it, yet the method still returns true.
                    if (targetPath.listFiles().length == 0) {
                        targetPath.delete();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取目录大小
     */
    private long getDirSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles is null for plain files and unreadable folders, which then add 0.
            File flist[] = file.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getDirSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the total counted so far is returned, so the exception is not thrown
            // to the caller.
            e.printStackTrace();
        }
        return size;
    }
}
