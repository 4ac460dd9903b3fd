/*
 * Click listener that calls selectOption(1) on the creation screen it holds; the sibling tab
 * listeners differ only in the number they pass, 2 or 6.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class CreationTabOneClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;

    public CreationTabOneClickListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        this.activity.selectOption(1);
    }
}
