/*
 * Click listener that calls selectOption(6) on the creation screen it holds; it differs from the
 * tab one and tab two listeners only in this number.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class CreationTabSixClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;

    public CreationTabSixClickListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        this.activity.selectOption(6);
    }
}
