package app.cards;

import java.util.Collections;
import java.util.List;

/**
 * The four ways a card can be swiped, and an empty list of them.
 */
public enum SwipeDirection {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<SwipeDirection> NO_DIRECTIONS = Collections.emptyList();
}
