/*
 * Click handler that closes the keyboard for the text input and shows the color panel in place of
 * the font panel. With HideKeyboardListener and ShowInputListener, each handler leaves only one of
 * keyboard, font panel or color panel in view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class ShowPanelListener implements View.OnClickListener {
    public final AddTextActivity activity;

    public ShowPanelListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(AddTextActivity.getTextInput(this.activity).getWindowToken(), 0);
        AddTextActivity.getColorPanel(this.activity).setVisibility(View.VISIBLE);
        AddTextActivity.getFontPanel(this.activity).setVisibility(View.GONE);
    }
}
