/*
 * Turns each color in a list into a square, text-free swatch cell whose side is the activity's
 * swatch size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorSwatchAdapter extends ArrayAdapter<Integer> {

    /**
     * Background colors are read from this list by position, not from the list given to the
     * superclass, so it needs at least as many entries as that list.
     */
    public final ArrayList colors;
    public final AddTextActivity activity;

    public ColorSwatchAdapter(AddTextActivity addTextActivity, Context context, int resource, List list, ArrayList colors) {
        super(context, resource, list);
        this.activity = addTextActivity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setBackgroundColor(((Integer) this.colors.get(position)).intValue());
        // The base adapter fills the TextView with the item's text; clearing it leaves only the
        // color showing.
        textView.setText("");
        // Fresh AbsListView params are set first so the cast that follows cannot fail, then width
        // and height both get the swatch size.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) textView.getLayoutParams();
        layoutParams.width = AddTextActivity.getSwatchSize();
        layoutParams.height = AddTextActivity.getSwatchSize();
        textView.setLayoutParams(layoutParams);
        textView.requestLayout();
        return textView;
    }
}
