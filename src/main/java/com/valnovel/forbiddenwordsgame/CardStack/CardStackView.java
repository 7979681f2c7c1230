/*
 * Turns touch drags into card movements. Once a move passes the system touch slop and the
 * CardStackLayoutManager allows a drag, the offset from the down point is streamed to the
 * manager's drag. The last offset is handed to release when the finger lifts. The intercept and
 * touch callbacks both feed the same onDrag, which keeps the down point and the dragging flag
 * between events. With any other layout manager it does nothing.
 */
package com.valnovel.forbiddenwordsgame.CardStack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The word card stack. Cards leave by swipe() or by a drag handed to the CardStackLayoutManager.
 */
public class CardStackView extends RecyclerView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Scaled slop in pixels, so the drag threshold follows the device density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The layout manager moves the cards itself.
        setItemAnimator(null);
    }

    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager)
            ((CardStackLayoutManager) getLayoutManager()).swipe();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true once a drag has started takes the rest of the gesture away from child
        // views.
        return onDrag(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onDrag(event);
        // Always true, so the later MOVE and UP events of the gesture keep coming here.
        return true;
    }

    private boolean onDrag(MotionEvent event) {
        if (!(getLayoutManager() instanceof CardStackLayoutManager))
            return false;

        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, a move of (6, 6) is about 8.5 px and starts a
                // drag. The test is skipped once dragging.
                if (!dragging && Math.hypot(dx, dy) > touchSlop && manager.canDrag())
                    dragging = true;
                if (dragging)
                    manager.drag(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A cancelled gesture always springs back.
                    boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                    manager.release(up ? dx : 0, up ? dy : 0);
                    return true;
                }
                break;
        }

        return dragging;
    }
}
