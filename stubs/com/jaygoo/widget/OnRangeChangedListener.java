// Stand-in for the range seek bar's listener: onRangeChanged on every value change, onStartTrackingTouch at the start and onStopTrackingTouch at the end of a touch.
package com.jaygoo.widget;

public interface OnRangeChangedListener
{
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
