/*
 * Click listener that stores action code 2 on the main activity and then calls the static
 * performSelectedAction with that activity.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;

public class EditorModeClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public EditorModeClickListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        // Set before the call below, so the activity already holds the new code when
        // performSelectedAction runs.
        this.activity.selectedAction = 2;
        MainActivity.performSelectedAction(this.activity);
    }
}
