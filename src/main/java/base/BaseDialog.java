package base;

import androidx.fragment.app.DialogFragment;

/**
 * The common base of the app's dialogs.
 */
public abstract class BaseDialog extends DialogFragment
{
}
