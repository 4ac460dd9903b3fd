/*
 * Handles a tap in the font list. It loads the typeface at that position from the activity's
 * fontPaths assets, stores it on the activity and applies it to the input and the preview
 * textView.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final AddTextActivity activity;
    public final TextView textView;

    public FontItemClickListener(AddTextActivity addTextActivity, TextView textView) {
        this.activity = addTextActivity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ConfirmTextListener renders the final text with this stored typeface; the position must
        // lie within fontPaths.
        AddTextActivity.setTextTypeface(this.activity, Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[position]));
        AddTextActivity.getTextInput(this.activity).setTypeface(AddTextActivity.getTextTypeface(this.activity));
        this.textView.setTypeface(AddTextActivity.getTextTypeface(this.activity));
    }
}
