package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main looper that can be paused and resumed. onTick runs at start and then
 * every interval with the time left; onFinish runs once the time is up.
 */
public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long stopTime;
    private long millisLeft;
    private boolean running;
    private boolean paused;

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountdownTimer start() {
        handler.removeCallbacks(tick);
        running = true;
        paused = false;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public void pause() {
        if (running && !paused) {
            paused = true;
            millisLeft = stopTime - SystemClock.elapsedRealtime();
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (running && paused) {
            paused = false;
            stopTime = SystemClock.elapsedRealtime() + millisLeft;
            handler.post(tick);
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        long left = stopTime - SystemClock.elapsedRealtime();

        if (left <= 0) {
            running = false;
            onFinish();
        } else {
            // The next tick comes an interval later, or at the end when less is left. It is
            // scheduled first, so a pause or cancel from onTick holds.
            handler.postDelayed(tick, Math.min(left, interval));
            onTick(left);
        }
    }
}
