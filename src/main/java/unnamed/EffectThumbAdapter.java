/*
 * Shows a row of circular filter thumbnails. Each cell draws the same icon, tinted by the one
 * filter its position selects, and the selected cell gets a highlighted border.
 * setSelectedPosition only records the choice, and the borders change when the list redraws its
 * rows. The items list sets only the count; its elements are not read here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EffectThumbAdapter extends BaseAdapter {

    public static LayoutInflater inflater = null;
    /**
     * Index of the highlighted cell. It starts at 0, so the first thumbnail is highlighted until
     * another is chosen.
     */
    public int selectedPosition;
    public Activity activity;
    public ArrayList<Integer> items = new ArrayList<Integer>();
    public int screenWidth = 0;

    public EffectThumbAdapter(Activity activity, ArrayList<Integer> list) {
        this.activity = activity;
        this.items = list;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int setSelectedPosition(int position) {
        selectedPosition = position;
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the element from items.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // Cells are inflated once and then reused through the ViewHolder tag, so every setting
        // below is reapplied for each position.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_effect, parent, false);
            holder = new ViewHolder();

            holder.thumb = convertView.findViewById(R.id.effect_thumb);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // The icon is reset before the filter is applied, so a reused cell starts again from the
        // plain drawable.
        holder.thumb.setImageResource(R.drawable.icon_filter);

        // Example: with selectedPosition 3, cell 3 gets the primary color border and every other
        // cell gets white.
        if (selectedPosition == position) {
            holder.thumb.setBorderColor(activity.getResources().getColor(R.color.colorPrimary));

        } else {
            holder.thumb.setBorderColor(Color.WHITE);
        }


        // Positions 0 to 18 each map to exactly one ImageFilters call; a position of 19 or more
        // gets no filter call.
        if (position == 0) {
            ImageFilters.applyIdentity(holder.thumb);
        } else if (position == 1) {
            ImageFilters.applyGrayscale(holder.thumb);
        } else if (position == 2) {
            ImageFilters.applyMuted(holder.thumb);
        } else if (position == 3) {
            ImageFilters.applyNightBlue(holder.thumb);
        } else if (position == 4) {
            ImageFilters.applyHighContrast(holder.thumb);
        } else if (position == 5) {
            ImageFilters.applyContrast(holder.thumb);
        } else if (position == 6) {
            ImageFilters.applyOverexpose(holder.thumb);
        } else if (position == 7) {
            ImageFilters.applyLifted(holder.thumb);
        } else if (position == 8) {
            ImageFilters.applyCold(holder.thumb);
        } else if (position == 9) {
            ImageFilters.applyWarmDim(holder.thumb);
        } else if (position == 10) {
            ImageFilters.applyWarm(holder.thumb);
        } else if (position == 11) {
            ImageFilters.applySoft(holder.thumb);
        } else if (position == 12) {
            ImageFilters.applyCool(holder.thumb);
        } else if (position == 13) {
            ImageFilters.applyChill(holder.thumb);
        } else if (position == 14) {
            ImageFilters.applyRetro(holder.thumb);
        } else if (position == 15) {
            ImageFilters.applyVivid(holder.thumb);
        } else if (position == 16) {
            ImageFilters.applyFade(holder.thumb);
        } else if (position == 17) {
            ImageFilters.applyGlow(holder.thumb);
        } else if (position == 18) {
            ImageFilters.applyDusk(holder.thumb);
        }


        System.gc();
        return convertView;
    }

    static class ViewHolder {
        public CircleImageView thumb;

        public ViewHolder() {
        }
    }


}
