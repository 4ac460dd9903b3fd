/*
 * Click listener that calls selectOption(2) on the creation screen it holds; it differs from the
 * tab one and tab six listeners only in this number.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class CreationTabTwoClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;

    public CreationTabTwoClickListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        this.activity.selectOption(2);
    }
}
