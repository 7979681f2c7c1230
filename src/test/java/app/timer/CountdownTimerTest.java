/*
 * Runs a 3-second timer with 1-second ticks on Robolectric's main looper. idle advances virtual
 * time, and the ticked values are checked through pause, resume, finish and cancel.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    /**
     * Shared by every timer newTimer builds, so the second timer's ticks are collected after a
     * clear, and finished keeps counting from 1.
     */
    private final List<Long> ticks = new ArrayList<>();
    private int finished;

    @Test
    public void pauseHoldsTheTimeLeft_resumeGoesOn_cancelSkipsTheFinish() {
        CountdownTimer timer = newTimer().start();
        idle(1500);
        // Ticks come at start (3000 left) and after one second (2000); 1500 ms are left when the
        // timer is paused.
        assertEquals(Arrays.asList(3000L, 2000L), ticks);

        timer.pause();
        idle(5000);
        assertEquals(2, ticks.size());

        timer.resume();
        idle(1500);
        // Resume ticks at once with the held 1500, ticks again 1000 ms later at 500, and finishes
        // 500 ms after that.
        assertEquals(Arrays.asList(3000L, 2000L, 1500L, 500L), ticks);
        assertEquals(1, finished);
        idle(5000);
        assertEquals(1, finished);

        ticks.clear();
        timer = newTimer().start();
        idle(1000);
        timer.cancel();
        // Resume after cancel restarts nothing, so no ticks and no second finish follow.
        timer.resume();
        idle(5000);
        assertEquals(Arrays.asList(3000L, 2000L), ticks);
        assertEquals(1, finished);
    }

    private CountdownTimer newTimer() {
        return new CountdownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finished++;
            }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
