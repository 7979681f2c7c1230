package app.cards;

import android.view.View;

/**
 * Callbacks that CardStackLayoutManager makes as the top card is dragged, swiped, sprung back,
 * shown or hidden.
 */
public interface SwipeListener {
    void onCardDragging(SwipeDirection direction, float ratio);

    void onCardSwiped(SwipeDirection direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
