package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final AddTextActivity activity;

    public BackKeyListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Acts only on a completed back key release: keycode 4 is KEYCODE_BACK and action 1 is
        // ACTION_UP. Presses, other keys and canceled events return false and pass on.
        if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
            return false;
        }
        AddTextActivity.getTextDialog(this.activity).cancel();
        this.activity.finish();
        return true;
    }
}
