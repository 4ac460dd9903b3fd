/*
 * Ad display callback that opens the creations screen once the ad is hidden or could not be
 * displayed, so the user reaches MyCreationActivity either way; click and display events do
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class OpenCreationsListener implements AdDisplayListener
{
    public final MainActivity activity;

    public OpenCreationsListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void adClicked(final Ad ad)
    {

    }

    @Override
    public void adDisplayed(final Ad ad)
    {

    }

    @Override
    public void adHidden(final Ad ad)
    {
        // The intent takes the application context only to name the target class; starting it
        // through the activity keeps the new screen in the activity's task, so no new-task flag is
        // needed.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyCreationActivity.class));
    }

    @Override
    public void adNotDisplayed(final Ad ad)
    {
        // Identical to adHidden, so a failed ad does not block opening the screen.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyCreationActivity.class));
    }
}
