/*
 * Click listener that cancels the given dialog and then finishes the main activity, so one tap
 * closes both.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;

public class DialogCancelFinishListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogCancelFinishListener(final MainActivity activity, final Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view)
    {
        // Cancel rather than dismiss, so any cancel listener on the dialog also runs before the
        // activity finishes.
        this.dialog.cancel();
        this.activity.finish();
    }
}
