// Stand-in for the animated switch widget: a plain checkable view that toggles on click and reports the new state to its listener.
package com.bitvale.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SwitcherX extends View
{
    private boolean checked;
    private Function1<Boolean, Unit> listener;

    public SwitcherX(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked()
    {
        return checked;
    }

    // The animation flag is ignored; the listener hears only real changes.
    public void setChecked(boolean checked, boolean withAnimation)
    {
        if (this.checked != checked)
        {
            this.checked = checked;
            setActivated(checked);
            if (listener != null) { listener.invoke(checked); }
        }
    }

    public void setOnCheckedChangeListener(Function1<Boolean, Unit> listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean performClick()
    {
        setChecked(!checked, true);
        return super.performClick();
    }
}
