/*
 * Dialog button listener for the creation screen: the positive button runs onConfirmed and then
 * closes the dialog, and the negative button only closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    public final MyCreationActivity activity;

    public ConfirmDialogListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                // The activity acts first, while the dialog is still showing, and the dismiss
                // follows.
                this.activity.onConfirmed();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
