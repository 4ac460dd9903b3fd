package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import java.util.ArrayList;

/**
 * Shows one image per StickerItem using layout theme_item.
 */
public class ThemeAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<StickerItem> items;

    public ThemeAdapter(Context context2, ArrayList<StickerItem> arrayList) {
        this.context = context2;
        this.items = arrayList;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        // Inflated with no parent, so the root's XML layout params are dropped. The image is set
        // on every call because a recycled view still shows the previous item.
        if (view == null) {
            view2 = this.inflater.inflate(R.layout.theme_item, null);
        }
        ((ImageView) view2.findViewById(R.id.img_theme)).setImageResource(((StickerItem) this.items.get(i)).getResId());
        return view2;
    }
}
