/*
 * Checks one DataCenter entry point, loadDramaDetail, after the app's start routine. The call is
 * expected to throw synchronously and to leave both its success and failure callbacks uncalled,
 * even after the main looper has drained.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.main.StartToMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.DramaRequest;
import unnamed.MovieTicketBalanceBean;

@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    /**
     * From the app's start: DataCenter's ticket record for a drama goes through DramaNetModel, which builds the request's
     * device info first; the window service is asked for by a hidden name ("") and answers null, so the request stops there
     * with a NullPointerException to the caller and neither callback runs (a hidden-string consequence; the lists and the
     * balance wait on the index, which waits on the user config, whose request fails the same way).
     */
    @Test
    public void ticketRecordStopsWhileItsDeviceInfoIsBuilt() throws Exception {
        // The start routine sets up the app's shared services before the DataCenter singleton is
        // used.
        StartToMain.start();
        DramaItem item = new DramaItem();
        DramaRequest request = new DramaRequest();
        request.dramaId = "1";
        request.episodeNo = 1;
        // Two lists collect what the success and failure lambdas receive; each lambda returns
        // Unit.INSTANCE, as Kotlin function types require when called from Java.
        List<MovieTicketBalanceBean> answers = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        assertThrows(NullPointerException.class, () -> DataCenter.Companion.getInstance().loadDramaDetail(item, request,
                bean -> { answers.add(bean); return Unit.INSTANCE; },
                message -> { errors.add(message); return Unit.INSTANCE; }));
        // Draining the looper catches any callback that was posted rather than run inline.
        shadowOf(Looper.getMainLooper()).idle();
        // The sum is zero only if neither list got an entry.
        assertEquals(0, errors.size() + answers.size());
    }
}
