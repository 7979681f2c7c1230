// Stand-in for the range seek bar's listener: onRangeChanged on every value change, b at the start and c at the end of a touch.
package com.jaygoo.widget;

public interface OnRangeChangedListener
{
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view, boolean isLeft);
}
