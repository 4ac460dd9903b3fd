/*
 * Lists fonts as cells whose label is drawn in that font itself, loading each typeface from assets
 * by the path at its position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

public class FontStyleAdapter extends BaseAdapter {

    /**
     * Asset paths, one per cell; the array length is the cell count.
     */
    public final String[] fontNames;
    public Context context;

    public FontStyleAdapter(Context context, final String[] fontNames) {
        super();
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // The context must be an Activity, because its layout inflater is reached through a
            // cast.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_fontstyle, parent, false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.img_grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The typeface is loaded again on every call, reused cells included, and kept in the
        // holder together with the label.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), this.fontNames[position]);
        holder.label.setTypeface(holder.typeface);
        return convertView;
    }

    static class ViewHolder {
        public TextView label;
        public Typeface typeface;

        public ViewHolder() {
        }
    }

}
