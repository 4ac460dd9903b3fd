/*
 * Starts image selection from the main screen and sets selectionMode to 0 only afterwards. Any
 * read of the mode during startImageSelection still sees the previous value.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;

public class EditModeClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	
	public EditModeClickListener (MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivity.startImageSelection(activity);
		activity.selectionMode = 0;
	}
}
