/*
 * Handles a tap in the color grid. The tapped item must be an Integer color, which is stored as
 * the activity's selected color and applied to both the text input and the preview textView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final AddTextActivity activity;
    public final TextView textView;

    public ColorItemClickListener(AddTextActivity addTextActivity, TextView textView) {
        this.activity = addTextActivity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Mode 100 tells ConfirmTextListener to render with the selected color; without a pick,
        // the rendered text falls back to black.
        EditorState.textColorMode = 100;
        AddTextActivity.setSelectedColor(this.activity, ((Integer) adapterView.getItemAtPosition(position)).intValue());
        AddTextActivity.getTextInput(this.activity).setTextColor(AddTextActivity.getSelectedColor(this.activity));
        this.textView.setTextColor(AddTextActivity.getSelectedColor(this.activity));
    }
}
