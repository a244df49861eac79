package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The play page's reward views, run without drawing (they draw with hidden colours). */
@RunWith(RobolectricTestRunner.class)
public class PlayRewardViewsTest {

    @Before
    public void framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true); // animation frames come as the test moves the clock
    }

    /** Cancelling the red packet's countdown ring (the view's clear at destroy) runs neither its end step nor its repeat step. */
    @Test
    public void cancelledCountdownRunsNoEndStep() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DoubleItRedEnvelopeCirqueView cirque = new DoubleItRedEnvelopeCirqueView(activity);
        List<String> ran = new ArrayList<>();
        cirque.startAnimation(1, 2, () -> { ran.add("repeat"); return Unit.INSTANCE; },
                () -> { ran.add("end"); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        cirque.cancelAnimation();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of(), ran);
    }

    /** The balance counts up from the old balance (99) by the reward (10): past 100 it keeps all digits and ends on the sum. */
    @Test
    public void balanceCountUpEndsOnTheSum() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        TextView balance = view.findViewById(R.id.tv_balance_num);

        view.showAddBalance("99", "10", new int[]{0, 0, 20, 20}, 1.0f);
        for (int frame = 0; frame < 100 && balance.getText().toString().equals("99"); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // on to the first count past 99
        }
        String past99 = balance.getText().toString();
        assertTrue(past99, past99.length() == 3 && past99.startsWith("10"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("109", balance.getText().toString());
    }
}
