/*
 * Marks the tapped item as selected in the effect adapter, then applies one of nineteen
 * ImageFilters methods to activity.mainImage. The tapped position alone decides which filter is
 * used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;

public class ToolItemClickListener implements AdapterView.OnItemClickListener
{
	public final EditActivity activity;
	
	public ToolItemClickListener(EditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The selection is updated and the adapter notified before any filter runs, so the
		// highlight moves on every tap, including positions that match no branch.
		EditActivity.getEffectAdapter(activity).setSelectedPosition(position);
		EditActivity.getEffectAdapter(activity).notifyDataSetChanged();
		// The branch order fixes what each position means, and the adapter's items must follow the
		// same order: position 4 gives applyHighContrast and position 18 gives applyDusk. A
		// position above 18 only moves the highlight and leaves the previous filter on the image.
		// Position 0 sets the identity matrix, so the image draws unchanged.
		if (position == 0) {
			ImageFilters.applyIdentity(activity.mainImage);
		} else if (position == 1) {
			ImageFilters.applyGrayscale(activity.mainImage);
		} else if (position == 2) {
			ImageFilters.applyMuted(activity.mainImage);
		} else if (position == 3) {
			ImageFilters.applyNightBlue(activity.mainImage);
		} else if (position == 4) {
			ImageFilters.applyHighContrast(activity.mainImage);
		} else if (position == 5) {
			ImageFilters.applyContrast(activity.mainImage);
		} else if (position == 6) {
			ImageFilters.applyOverexpose(activity.mainImage);
		} else if (position == 7) {
			ImageFilters.applyLifted(activity.mainImage);
		} else if (position == 8) {
			ImageFilters.applyCold(activity.mainImage);
		} else if (position == 9) {
			ImageFilters.applyWarmDim(activity.mainImage);
		} else if (position == 10) {
			ImageFilters.applyWarm(activity.mainImage);
		} else if (position == 11) {
			ImageFilters.applySoft(activity.mainImage);
		} else if (position == 12) {
			ImageFilters.applyCool(activity.mainImage);
		} else if (position == 13) {
			ImageFilters.applyChill(activity.mainImage);
		} else if (position == 14) {
			ImageFilters.applyRetro(activity.mainImage);
		} else if (position == 15) {
			ImageFilters.applyVivid(activity.mainImage);
		} else if (position == 16) {
			ImageFilters.applyFade(activity.mainImage);
		} else if (position == 17) {
			ImageFilters.applyGlow(activity.mainImage);		
		} else if (position == 18) {
			ImageFilters.applyDusk(activity.mainImage);
		}
	}
}
