/*
 * Shows UnlockDramaDialog for locked episode 3 twice and clicks open, then close. The title text
 * is checked against the episode's episodeText. The two runnables record which button ran, and the
 * episode's locked flag is checked afterwards.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem;

@RunWith(RobolectricTestRunner.class)
public class UnlockDramaDialogTest {

    /** A locked episode asks for an unlock: "open" starts the unlock, "close" leaves the episode locked. */
    @Test
    public void openRunsTheUnlockAndCloseTheLockedPath() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The dialog theme is set on the activity before the dialog is built from it.
        activity.setTheme(R.style.drama_common_animation_dialog);
        DramaItem.Episode episode = DramaItem.Episode.create(3, true);
        List<String> ran = new ArrayList<>();

        UnlockDramaDialog dialog = new UnlockDramaDialog(activity);
        dialog.setOpenRunnable(() -> ran.add("open"));
        dialog.setCloseRunnable(() -> ran.add("close"));
        // The first argument is null both times, and the third is 1 here and 2 on the second show.
        dialog.show(null, episode, 1);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title_content)).getText().toString().endsWith(episode.episodeText));
        dialog.findViewById(R.id.iv_open).performClick();
        // Idling runs any work the click posted before the second show.
        ShadowLooper.idleMainLooper();

        dialog.show(null, episode, 2);
        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();

        // Each button reached only its own runnable, in click order.
        assertEquals(List.of("open", "close"), ran);
        // Both clicks left episode.locked unchanged.
        assertEquals(true, episode.locked);
    }
}
