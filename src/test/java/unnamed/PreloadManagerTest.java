/*
 * Writes a file of a chosen size at the cache location the url resolver gives for an episode
 * address, then asks PreloadManager which path to play.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PreloadManagerTest {

    /** The player gets the cached file of an episode; a cached file under 1 KB is broken: removed, and the address played instead. */
    @Test
    public void playsCachedFileAndDropsBrokenOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://video.invalid/episode-1.mp4";
        File cached = UrlResolverFactory.create(context).getCachedFile(url);

        // 100 bytes is under 1 KB, so the address itself comes back and the file is deleted.
        write(cached, 100);
        assertEquals(url, PreloadManager.getInstance(context).getCachedPath(url));
        assertFalse(cached.exists());

        // 4096 bytes is over the limit, so the same file now counts and its absolute path is
        // returned.
        write(cached, 4096);
        assertEquals(cached.getAbsolutePath(), PreloadManager.getInstance(context).getCachedPath(url));
    }

    /**
     * Creates or overwrites the file with size zero bytes.
     */
    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
