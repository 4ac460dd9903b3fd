/*
 * Wraps a layout request in a Runnable so it can be queued and run later, not made inline.
 */
package unnamed;

import com.ixlero.photo.editor.FightBattlePhotoEditor.view.HorizontalListView;

public class HorizontalListLayoutRunnable implements Runnable
{
	public final HorizontalListView listView;

	public HorizontalListLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
	
}
