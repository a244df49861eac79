/*
 * Puts two files into DiskCache's folder for a type, asks the cache for one of them, and checks
 * that it returns that file. The other file in the folder must then be deleted. The deletion may
 * happen on another thread, so the test polls for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void keepsOnlyTheRequestedFileInItsFolder() throws Exception {
        // The same base folder the DiskCache built below uses for "videos".
        File dir = DiskCache.getBaseDir("videos");
        // Passes whether mkdirs created the folder now or it was already there from an earlier
        // run.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File older = new File(dir, "older.mp4");
        File wanted = new File(dir, "wanted.mp4");
        assertTrue(older.createNewFile() && wanted.createNewFile());

        // Asks for the file name that is already present, so getFile should return the existing
        // file.
        File file = new DiskCache("videos").getFile(new CacheRequest("wanted.mp4", "wanted"));

        assertEquals(wanted, file);
        // Polls up to 200 × 20 ms = 4 s, because the other file may be removed after getFile has
        // returned.
        for (int i = 0; i < 200 && older.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(older.exists());
        assertTrue(wanted.exists());
    }
}
