package app.cards;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Swipe settings fixed once built through Builder. Builder defaults to a rightward swipe at
 * SwipeSpeed.Normal's 200 ms with an AccelerateInterpolator. CardStackLayoutManager uses the
 * direction for swipes started without a drag and the duration for both swipe and spring-back
 * animations. The interpolator applies only to swipes. Builder.speed takes a duration in
 * milliseconds, such as SwipeSpeed.Fast.duration, not a SwipeSpeed value.
 */
public class SwipeOptions {
    public final SwipeDirection direction;
    public final int duration;
    public final Interpolator interpolator;

    private SwipeOptions(SwipeDirection direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public static class Builder {
        private SwipeDirection direction = SwipeDirection.Right;
        private int duration = SwipeSpeed.Normal.duration;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder direction(SwipeDirection direction) {
            this.direction = direction;
            return this;
        }

        public Builder speed(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeOptions build() {
            return new SwipeOptions(direction, duration, interpolator);
        }
    }
}
