/*
 * Robolectric tests of the movie-ticket reward dialogs' buttons. SuccessMovieTicketDramaDialog1,
 * under operate mode MODE_1, sends iv_go to the dismiss listener and iv_close to the show
 * listener. Dialogs 2 and 5, given a positive amount, send the dismiss listener the on-screen
 * bounds of the ticket image. The operate mode is global state that the first test sets and
 * clears.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.drama.util.OperateModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AnimatedDialog;
import unnamed.MovieTicketBalanceBean;

@RunWith(RobolectricTestRunner.class)
public class SuccessMovieTicketDramaDialogTest {

    /** The reward dialog's "go" hands on through the dismiss listener (the callers' go path), its close through the show listener. */
    @Test
    public void goAndCloseReachTheirListeners() {
        OperateModeUtil.Companion.setOperateMode(OperateModeUtil.MODE_1);
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> ran = new ArrayList<>();
        SuccessMovieTicketDramaDialog1 dialog = new SuccessMovieTicketDramaDialog1(activity);
        // An empty bean is enough for the button wiring checked here.
        dialog.setController(new MovieTicketBalanceBean());
        dialog.setDismissListener((from, to) -> { ran.add("go"); return Unit.INSTANCE; });
        dialog.setShowListener((from, to) -> { ran.add("close"); return Unit.INSTANCE; });

        dialog.show();
        dialog.findViewById(R.id.iv_go).performClick();
        ShadowLooper.idleMainLooper();
        // Each click closes the dialog, so it is shown again before the close button is tapped.
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("go", "close"), ran);
        // The last click, on close, left the dialog dismissed.
        assertFalse(dialog.isShowing());
        OperateModeUtil.Companion.setOperateMode(0); // unset again for the other tests
    }

    /**
     * A positive amount shows the balance group and hides the exp-only image (what the dialog's balance answer sets;
     * the balance does not come under Robolectric): "go" hands on the shown ticket image's bounds.
     */
    @Test
    public void goHandsOnTheShownTicketImage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        for (AnimatedDialog dialog : List.of(new SuccessMovieTicketDramaDialog2(activity), new SuccessMovieTicketDramaDialog5(activity))) {
            List<int[]> rects = new ArrayList<>();
            MovieTicketBalanceBean controller = new MovieTicketBalanceBean();
            // Any amount above zero selects the balance layout; 1.0 is used.
            controller.amount = 1.0;
            dialog.setController(controller);
            dialog.setDismissListener((redPocket, ticket) -> { rects.add(ticket); return Unit.INSTANCE; });
            dialog.show();
            // These views exist only after show, so they are set by hand at this point.
            dialog.findViewById(R.id.g_exp).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.iv_move_tickect2).setVisibility(View.INVISIBLE);
            // Idling lets layout run, so the location and size read below are final.
            ShadowLooper.idleMainLooper();

            View ticket = dialog.findViewById(R.id.iv_move_tickect);
            int[] at = new int[2];
            ticket.getLocationInWindow(at);
            dialog.findViewById(R.id.iv_go).performClick();
            ShadowLooper.idleMainLooper();

            assertEquals(1, rects.size());
            // The array is left, top, width and height (not right and bottom), with left and top
            // relative to the window.
            assertArrayEquals(new int[]{at[0], at[1], ticket.getWidth(), ticket.getHeight()}, rects.get(0));
        }
    }
}
