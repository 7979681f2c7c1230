// Stand-in for the consent service's request parameters.
package com.google.android.ump;

public class ConsentRequestParameters
{
    public static class Builder
    {
        /**
         * Drops the debug settings, unlike the consent SDK, which keeps them.
         */
        public Builder setDebugSettings(ConsentDebugSettings debugSettings)
        {
            return this;
        }

        public ConsentRequestParameters build()
        {
            return new ConsentRequestParameters();
        }
    }
}
