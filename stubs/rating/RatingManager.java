// Stand-in for the in-app review service: requesting and launching the review flow both succeed at once.
package rating;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RatingManager
{
    public Task<RatingInfo> requestFlow()
    {
        return Tasks.forResult(new RatingInfo());
    }

    public Task<Void> launchFlow(Activity activity, RatingInfo info)
    {
        return Tasks.forResult(null);
    }
}
