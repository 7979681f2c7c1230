// Stand-in for the range seek bar widget: a single-thumb android.widget.SeekBar (steps 0..android:max) that reports to an OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar
{
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                if (listener != null) { listener.onRangeChanged(RangeSeekBar.this, progress, progress, fromUser); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                if (listener != null) { listener.onStartTrackingTouch(RangeSeekBar.this, true); }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (listener != null) { listener.onStopTrackingTouch(RangeSeekBar.this, true); }
            }
        });
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener)
    {
        this.listener = listener;
    }

    // The stand-in draws no value labels, so there is no text to set the typeface on.
    public void setTypeface(Typeface typeface) { }
}
