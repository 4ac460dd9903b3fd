/*
 * A RelativeLayout that is always square: onMeasure passes the width spec as the height spec as
 * well, so the height follows whatever width the parent allows.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    /**
     * With an exact width of 300 px from the parent, the height spec is also exactly 300 px, so
     * children are laid out in a 300 by 300 box.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the width spec for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
