/*
 * Lays out at most two cards starting from topPosition. It offers drag, release and swipe entry
 * points that move the top view by translation and rotation. When a swipe animation ends,
 * topPosition advances and a new layout is requested. Two fields carry shared state: swiping
 * blocks new drags and swipes until the animation ends, and movingView keeps a relayout from
 * snapping the moving card back. The listener hears each stage: dragging, canceled, disappeared at
 * swipe start, swiped at its end, and appeared after a layout that shows a new top card.
 */
package com.valnovel.forbiddenwordsgame.CardStack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.SwipeDirection;
import app.cards.SwipeListener;
import app.cards.SwipeOptions;

import java.util.Arrays;
import java.util.List;

/**
 * Lays out the top card over the next one, both filling the view. A swipe moves the top card off
 * in its direction; when the animation ends the next card becomes the top.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Only the top card and the one under it are laid out; when one card is left, only that one
     * is.
     */
    private static final int VISIBLE_CARDS = 2;
    /**
     * A release counts as a swipe past 30% of the width for left or right, or of the height for up
     * or down; for example 300 px on a 1000 px wide view.
     */
    private static final float SWIPE_THRESHOLD = 0.3f;
    /**
     * Degrees of rotation at a full-width horizontal drag, and the final angle of a left or right
     * swipe.
     */
    private static final float MAX_ROTATION = 15f;
    private final SwipeListener listener;
    private List<SwipeDirection> directions = Arrays.asList(SwipeDirection.values());
    private SwipeOptions options = new SwipeOptions.Builder().build();
    private boolean swipeEnabled = true;
    private boolean rewindEnabled = true;
    /**
     * Adapter position of the top card; it only ever increases, once per finished swipe.
     */
    private int topPosition = 0;
    /**
     * The last position reported through onCardAppeared; it starts at -1 so the first layout
     * reports position 0.
     */
    private int appearedPosition = -1;
    private View movingView; // The card being dragged or animated; layout leaves it where it is.
    /**
     * True from the start of a swipe until its animation's end action runs.
     */
    private boolean swiping;

    public CardStackLayoutManager(Context context, SwipeListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirections(List<SwipeDirection> directions) {
        this.directions = directions;
    }

    public void setSwipeOptions(SwipeOptions options) {
        this.options = options;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setRewindEnabled(boolean rewindEnabled) {
        this.rewindEnabled = rewindEnabled;
    }

    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all attached views and lays them out again from the recycler.
        detachAndScrapAttachedViews(recycler);

        // The lower card is added first, so the top card is drawn over it.
        for (int position = Math.min(topPosition + VISIBLE_CARDS, state.getItemCount()) - 1; position >= topPosition; position--) {
            // With topPosition 3 and 10 items, this lays out 4 and then 3; once topPosition
            // reaches the item count, nothing is added.
            View view = recycler.getViewForPosition(position);
            addView(view);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The available size minus padding and margins, clamped to zero when measuring.
            int width = getWidth() - getPaddingLeft() - getPaddingRight() - params.leftMargin - params.rightMargin;
            int height = getHeight() - getPaddingTop() - getPaddingBottom() - params.topMargin - params.bottomMargin;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

            // Clears leftover translation and rotation on recycled views, but leaves the card in
            // motion alone.
            if (view != movingView) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                view.setRotation(0);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        View top = getTopView();

        // Comparing with appearedPosition keeps repeated layouts from reporting the same card
        // twice.
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    void swipe() {
        swipe(options.direction);
    }

    boolean canDrag() {
        // drag itself checks only for a top view and an ongoing swipe, not swipeEnabled or
        // directions.
        return swipeEnabled && !swiping && !directions.isEmpty() && getTopView() != null;
    }

    void drag(float dx, float dy) {
        View top = getTopView();
        if (top == null || swiping)
            return;

        movingView = top;
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        // For example, dx 540 on a 1080 px wide view gives 7.5 degrees; Math.max avoids dividing
        // by a zero width before layout.
        top.setRotation(MAX_ROTATION * dx / Math.max(getWidth(), 1));

        SwipeDirection direction = directionOf(dx, dy);
        // The ratio is progress toward the threshold, capped at 1; on a 1000 px wide view, dx -150
        // gives Left at 0.5.
        listener.onCardDragging(direction, Math.min(1f, distance(direction, dx, dy) / threshold(direction)));
    }

    /**
     * Past the threshold in an allowed direction the card leaves; otherwise it springs back.
     */
    void release(float dx, float dy) {
        View top = getTopView();
        if (top == null || swiping)
            return;

        SwipeDirection direction = directionOf(dx, dy);

        // The direction is chosen by the larger axis before the allowed list is checked. So a
        // mostly sideways drag in a disallowed direction springs back even if its vertical part is
        // large.
        if (swipeEnabled && directions.contains(direction) && distance(direction, dx, dy) > threshold(direction)) {
            swipe(direction);
        } else {
            // movingView is cleared only when the spring-back ends; a layout before then leaves
            // the card where it is.
            top.animate().translationX(0).translationY(0).rotation(0)
                    .setDuration(options.duration)
                    .withEndAction(() -> movingView = null)
                    .start();
            // Called as the spring-back starts, not when it ends.
            listener.onCardCanceled();
        }
    }

    private void swipe(SwipeDirection direction) {
        View top = getTopView();
        if (top == null || swiping)
            return;

        swiping = true;
        movingView = top;
        // Reported before the animation, with the position that is leaving.
        listener.onCardDisappeared(top, topPosition);

        // The card moves 1.5 view widths or heights along the swipe axis. The other axis keeps its
        // current drag offset and rotation; for example, a Top swipe keeps the card's sideways
        // translation.
        float x = direction == SwipeDirection.Left ? -1.5f * getWidth() : direction == SwipeDirection.Right ? 1.5f * getWidth() : top.getTranslationX();
        float y = direction == SwipeDirection.Top ? -1.5f * getHeight() : direction == SwipeDirection.Bottom ? 1.5f * getHeight() : top.getTranslationY();
        float rotation = direction == SwipeDirection.Left ? -MAX_ROTATION : direction == SwipeDirection.Right ? MAX_ROTATION : top.getRotation();

        top.animate().translationX(x).translationY(y).rotation(rotation)
                .setDuration(options.duration)
                .setInterpolator(options.interpolator)
                .withEndAction(() -> onSwipeEnd(direction))
                .start();
    }

    private void onSwipeEnd(SwipeDirection direction) {
        swiping = false;
        movingView = null;
        // Advanced before onCardSwiped, so getTopView inside that callback already looks up the
        // next position. requestLayout then lays out the new pair, and the following
        // onLayoutCompleted reports it as appeared.
        topPosition++;

        listener.onCardSwiped(direction);
        requestLayout();
    }

    private static SwipeDirection directionOf(float dx, float dy) {
        // Ties go horizontal: dx 100 and dy -100 give Right. A release at dx 0 and dy 0 gives
        // Right with distance 0, so the card springs back.
        if (Math.abs(dx) >= Math.abs(dy))
            return dx < 0 ? SwipeDirection.Left : SwipeDirection.Right;

        return dy < 0 ? SwipeDirection.Top : SwipeDirection.Bottom;
    }

    private static float distance(SwipeDirection direction, float dx, float dy) {
        return (direction == SwipeDirection.Left || direction == SwipeDirection.Right) ? Math.abs(dx) : Math.abs(dy);
    }

    private float threshold(SwipeDirection direction) {
        int size = (direction == SwipeDirection.Left || direction == SwipeDirection.Right) ? getWidth() : getHeight();
        // Math.max keeps the threshold above zero before layout, so the ratio in drag stays
        // finite.
        return Math.max(size, 1) * SWIPE_THRESHOLD;
    }
}
