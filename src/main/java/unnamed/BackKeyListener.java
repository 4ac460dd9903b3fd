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
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Acts only on a completed back key release. Presses, other keys and canceled events
        // return false and pass on.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
            return false;
        }
        AddTextActivity.getTextDialog(this.activity).cancel();
        this.activity.finish();
        return true;
    }
}
