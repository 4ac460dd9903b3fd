/*
 * Routes every touch on the attached view to the list's gesture detector. The detector's return
 * value decides whether the touch counts as consumed, so false lets other handlers see it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.view.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener
{
	public final HorizontalListView listView;

	public HorizontalListTouchListener(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		return HorizontalListView.getGestureDetector(listView).
				onTouchEvent(event);
	}
	
}
