/*
 * Click listener that sends a tap to the creation screen's onBackPressed, giving the button the
 * same handling as the back key.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class BackPressClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;

    public BackPressClickListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        this.activity.onBackPressed();
    }
}
