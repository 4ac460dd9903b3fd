/*
 * Delete confirmation for the creation screen: the positive button removes the selected entry from
 * storage, reloads the list and closes the dialog, while the negative button only closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class DeleteConfirmDialogListener implements DialogInterface.OnClickListener
{
    public final MyCreationActivity activity;

    public DeleteConfirmDialogListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                // The key is the selected id turned into text, for example 7 becomes "7", and it
                // is paired with the selected entry.
                this.activity.storage.remove(String.valueOf(this.activity.selectedId), this.activity.selectedEntry);
                // Reloads only after the removal, so the rebuilt list no longer shows the deleted
                // entry.
                this.activity.reloadEntries();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
