package app.cards;

/**
 * Swipe animation durations in milliseconds: Fast is 100, Normal is 200.
 */
public enum SwipeSpeed {
    Fast(100),
    Normal(200);

    public final int duration;

    SwipeSpeed(int duration) {
        this.duration = duration;
    }
}
