/*
 * Starts an InnerPay order once for each pay mode against one activity, waiting after each for its
 * failure callback. The success and failure counts live in one-element arrays that the lambdas can
 * change.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSourceConfigManager;

@RunWith(RobolectricTestRunner.class)
public class InnerPayTest {

    /** Both pay ways go through the inner-buy module, whose order request (hidden address) fails: the failure path runs, the success path never. */
    @Test
    public void unpaidOrderEndsInTheFailurePath() throws Exception {
        AdSourceConfigManager.reinit(); // the ad SDK's start (AdService.init -> AdConfigManager2.init) does this first; signed requests read it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // paid must stay 0; any call to the success callback would raise it.
        int[] paid = {0};
        int[] failed = {0};
        for (int mode : new int[]{ISyhInnerBuyService.PAY_MODE_ALIPAY, ISyhInnerBuyService.PAY_MODE_WECHAT}) {
            // The count taken before this mode lets the wait stop on this mode's own failure, not
            // on an earlier one.
            int before = failed[0];
            InnerPay.Companion.getInstance().startPay(activity, "order-1", mode, r -> paid[0]++, r -> failed[0]++);
            // Up to 100 rounds of 20 ms sleep plus a looper drain, about 2 s for each mode.
            for (int i = 0; i < 100 && failed[0] == before; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // One failure per mode, two in all.
        assertEquals(2, failed[0]);
        assertEquals(0, paid[0]);
    }
}
