/*
 * Adapter that shows one image per ThemeItem2. Each cell inflates theme_item2 once, and on every
 * call its img_theme view gets the item's image resource id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import java.util.ArrayList;

public class ThemeAdapter2 extends BaseAdapter {
    public Context context;
    /**
     * Backing list; its size is the cell count, and getItem returns its element at the given
     * position.
     */
    public ArrayList<ThemeItem2> items;
    public LayoutInflater inflater;

    public ThemeAdapter2(Context context, ArrayList<ThemeItem2> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell is kept and only its image is replaced, so no earlier image stays behind.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.theme_item2, null);
        }
        ((ImageView) convertView.findViewById(R.id.img_theme)).setImageResource(this.items.get(position).getImageResId());
        return convertView;
    }
}
