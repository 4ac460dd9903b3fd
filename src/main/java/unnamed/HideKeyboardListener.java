/*
 * Click handler that switches the text editor's lower area to the font panel. It shows the font
 * panel, hides the color panel and closes the keyboard for the text input's window.
 * ShowPanelListener does the opposite swap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class HideKeyboardListener implements View.OnClickListener {
    public final AddTextActivity activity;

    public HideKeyboardListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        AddTextActivity.getFontPanel(this.activity).setVisibility(View.VISIBLE);
        AddTextActivity.getColorPanel(this.activity).setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(AddTextActivity.getTextInput(this.activity).getWindowToken(), 0);
    }
}
