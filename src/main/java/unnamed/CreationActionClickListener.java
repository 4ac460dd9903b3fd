/*
 * Click listener that calls the static MyCreationActivity.hidePreview, passing the creation screen
 * it was built with, so every click takes one fixed action.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

/**
 * Hides the picked picture's preview when clicked.
 */
public class CreationActionClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;

    public CreationActionClickListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        MyCreationActivity.hidePreview(this.activity);
    }
}
