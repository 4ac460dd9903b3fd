/*
 * Turns a tap on a list item into a new sticker on the edit screen, using the resource from
 * activity.bandItems at the tapped position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;

public class OverlayItemClickListener implements AdapterView.OnItemClickListener
{
	public final EditActivity activity;
	
	public OverlayItemClickListener(EditActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each click decodes the resource again and builds a new DrawableSticker before passing it to
	 * stickerView.addSticker.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
			// The adapter position indexes bandItems directly, so the list's adapter must present
			// that same collection in the same order; otherwise a tap adds the wrong image.
			Bitmap bitmap=BitmapFactory.decodeResource(
					activity.getResources(), activity.bandItems.get(position).getResId());
			BitmapDrawable sticker=new BitmapDrawable(activity.getResources(), bitmap);
			activity.stickerView.addSticker(new DrawableSticker(sticker));
	}

}
