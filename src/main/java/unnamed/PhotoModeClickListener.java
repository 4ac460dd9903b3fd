/*
 * Sets selectionMode to 1 before starting image selection, so the mode already reads 1 while
 * startImageSelection runs; the edit-mode listener sets 0 instead.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;

public class PhotoModeClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	
	public PhotoModeClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.selectionMode = 1;
		MainActivity.startImageSelection(activity);
	}
}
