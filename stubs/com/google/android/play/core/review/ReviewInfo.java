// Stand-in for the in-app review service's flow handle: requestReviewFlow's result, passed back to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo
{
}
