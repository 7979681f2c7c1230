// Stand-in for the styled toast library: plain Toasts, the style flag is ignored.
package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper
{
    public static Toast createToast(Context context, String message, int duration, boolean styled)
    {
        return Toast.makeText(context, message, duration);
    }

    public static Toast createErrorToast(Context context, String message, int duration, boolean styled)
    {
        return Toast.makeText(context, message, duration);
    }
}
