/*
 * Passes adapter notifications to a HorizontalListView through its static helpers. A change sets
 * the data-changed flag and keeps the current state, while invalidation calls reset instead. Both
 * clear the running-low flag and the pressed state, then redraw and request layout.
 */
package unnamed;

import android.database.DataSetObserver;

import com.ixlero.photo.editor.FightBattlePhotoEditor.view.HorizontalListView;

public class HorizontalListDataObserver
extends DataSetObserver
{
	public final HorizontalListView listView;

	public HorizontalListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged()
	{
		HorizontalListView.setDataChanged(listView, true);
		HorizontalListView.setNotifiedRunningLow(listView, false);
		HorizontalListView.clearPressedState(listView);
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated()
	{
		HorizontalListView.setNotifiedRunningLow(listView, false);
		HorizontalListView.clearPressedState(listView);
		// reset runs only on invalidation, after the flags are cleared and before the redraw.
		HorizontalListView.reset(listView);
		listView.invalidate();
		listView.requestLayout();
	}
	
}
