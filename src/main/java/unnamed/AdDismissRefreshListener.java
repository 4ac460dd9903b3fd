/*
 * Ad display callback that passes its held activity to the static MainActivity.onAdFinished once
 * the ad is hidden or could not be displayed; click and display events are ignored.
 */
package unnamed;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AdDismissRefreshListener implements AdDisplayListener
{
    public final MainActivity activity;

    public AdDismissRefreshListener(final MainActivity activity)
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
        MainActivity.onAdFinished(this.activity);
    }

    @Override
    public void adNotDisplayed(final Ad ad)
    {
        // Same call as adHidden, so a failed ad still ends in onAdFinished.
        MainActivity.onAdFinished(this.activity);
    }
}
