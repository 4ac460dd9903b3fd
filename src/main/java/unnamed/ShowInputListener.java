package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class ShowInputListener implements View.OnClickListener {
    public final AddTextActivity activity;

    public ShowInputListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    /**
     * Opens the keyboard for the text input, forced. The font and color panels are
     * hidden so only the keyboard occupies that area.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(AddTextActivity.getTextInput(this.activity), InputMethodManager.SHOW_FORCED);
        AddTextActivity.getFontPanel(this.activity).setVisibility(View.GONE);
        AddTextActivity.getColorPanel(this.activity).setVisibility(View.GONE);
    }
}
