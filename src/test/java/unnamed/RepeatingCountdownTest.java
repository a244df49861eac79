/*
 * Starts a RepeatingCountdown through a subclass that records each value passed to
 * notifyRemaining, and advances the paused main looper's clock to see when the values arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatingCountdownTest {

    @Test
    public void runsItsWindowTheGivenNumberOfTimesThenStops() {
        List<Integer> remaining = new ArrayList<>();
        RepeatingCountdown countdown = new RepeatingCountdown(1000, 500, 3) {
            @Override
            public void notifyRemaining(int refreshCount) {
                remaining.add(refreshCount);
            }
        };
        countdown.start();
        // After 1100 ms only the value 2 has come; ten seconds more add 1 and 0 and nothing else,
        // so it stops after three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(Arrays.asList(2), remaining);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList(2, 1, 0), remaining);
    }
}
