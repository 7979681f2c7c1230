// Stand-in for the in-app review service's factory.
package rating;

import android.content.Context;

public class RatingManagerFactory
{
    public static RatingManager create(Context context)
    {
        return new RatingManager();
    }
}
