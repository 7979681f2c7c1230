// Stand-in for the consent service's debug settings: built and passed on, nothing set.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings
{
    public static class Builder
    {
        public Builder(Context context) { }

        public ConsentDebugSettings build()
        {
            return new ConsentDebugSettings();
        }
    }
}
