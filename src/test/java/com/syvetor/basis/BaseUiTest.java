/*
 * Two Robolectric UI checks, each on a freshly set-up MainActivity. The first shows the
 * pay-success dialog, clicks its confirm view and advances the main looper so the close step can
 * run. The second attaches the common web fragment with a URL argument and reads which URL its web
 * view loaded.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.syvetor.drama.innerbuy.DramaPaySuccessDialog;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.QuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    @Test
    public void paySuccessDialogShowsAndClosesAfterItsExitAnimation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity);
        // A one-element array lets the lambda count calls; the close runnable must run exactly
        // once.
        int[] closed = {0};
        dialog.setCloseRunnable(() -> closed[0]++);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.syvetor.drama.R.id.sure_tv).performClick();
        // The click alone leaves the dialog showing, so the dismissal waits on work queued on the
        // main looper.
        assertTrue(dialog.isShowing());
        // One second of looper time lets the queued exit step run; the dialog is then gone and the
        // runnable has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, closed[0]);
    }

    @Test
    public void webFragmentInflatesItsLayoutAndLoadsTheGivenUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, "https://example.com/welfare");
        fragment.setArguments(args);
        // commitNow runs the fragment up to its view at once, so getView and mQuanWebView are
        // ready for the asserts.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.calvaza.mycx.R.id.fra_container, fragment).commitNow();

        // The fragment's root view is the QuanWebView itself, not a layout wrapping it.
        assertTrue(fragment.getView() instanceof QuanWebView);
        assertEquals("https://example.com/welfare",
                shadowOf(fragment.mQuanWebView.getWebView()).getLastLoadedUrl());
    }
}
