// Stand-in for the in-app review service: requesting and launching the review flow both succeed at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager
{
    public Task<ReviewInfo> requestReviewFlow()
    {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info)
    {
        return Tasks.forResult(null);
    }
}
