// Stand-in for the crash reporting service: records and logs go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics
{
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private static final String TAG = "Crashlytics";

    public static FirebaseCrashlytics getInstance()
    {
        return instance;
    }

    public void recordException(Throwable throwable)
    {
        Log.e(TAG, "recorded exception", throwable);
    }

    public void log(String message)
    {
        Log.i(TAG, message);
    }
}
