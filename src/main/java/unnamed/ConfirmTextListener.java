/*
 * Relies on state that other AddTextActivity handlers leave behind: the typeface from the font
 * list, the selected color and color mode from the color grid, and the gravity the alignment
 * toggle set on the input.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

/**
 * Renders the typed text into textView and stores it as a bitmap in AddTextActivity.textBitmap. It
 * then closes the dialog and finishes with RESULT_OK.
 */
public class ConfirmTextListener implements View.OnClickListener {
    public final AddTextActivity activity;
    public final TextView textView;

    public ConfirmTextListener(AddTextActivity addTextActivity, TextView textView) {
        this.activity = addTextActivity;
        this.textView = textView;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // The keyboard is closed before the empty check, so it also closes when the click is
        // rejected.
        this.activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String text = AddTextActivity.getTextInput(this.activity).getText().toString();
        // Empty input shows a toast and leaves the dialog and activity open; text made only of
        // spaces passes.
        if (text.isEmpty()) {
            Toast.makeText(this.activity, "Please Add Text...", Toast.LENGTH_SHORT).show();
            return;
        }
        this.textView.setText(text);
        this.textView.setTypeface(AddTextActivity.getTextTypeface(this.activity));
        // A color pick sets mode 100; otherwise the text renders black.
        if (EditorState.textColorMode == 100) {
            this.textView.setTextColor(AddTextActivity.getSelectedColor(this.activity));
        } else {
            this.textView.setTextColor(Color.BLACK);
        }
        this.textView.setGravity(AddTextActivity.getTextInput(this.activity).getGravity());
        ImageView imageView = new ImageView(this.activity);
        // The preview is drawn into its cache, wrapped in an ImageView and read back as a bitmap,
        // which then goes through processTextBitmap before being stored.
        this.textView.buildDrawingCache();
        imageView.setImageBitmap(this.textView.getDrawingCache());
        AddTextActivity.textBitmap = AddTextActivity.getBitmapFromImageView(imageView);
        AddTextActivity.textBitmap = this.activity.processTextBitmap(AddTextActivity.textBitmap);
        // The cache is switched off only after the bitmap has been taken from it.
        this.textView.setDrawingCacheEnabled(false);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(AddTextActivity.getTextInput(this.activity).getWindowToken(), 0);
        // The bitmap is stored before the result is set and the activity finishes, so it is in
        // place when the activity closes.
        this.activity.setResult(Activity.RESULT_OK);
        AddTextActivity.getTextDialog(this.activity).dismiss();
        this.activity.finish();
    }
}
