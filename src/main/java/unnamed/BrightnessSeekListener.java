/*
 * Reapplies brightness to activity.mainImage on every progress change, whether made by the user or
 * by code; start and stop of tracking are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public final EditActivity activity;
	
	public BrightnessSeekListener(EditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is offset by 50 before use: progress 0 passes 50 and progress 50 passes 100.
		EditActivity.applyBrightness(activity, activity.mainImage, progress + 50);
	}
}
