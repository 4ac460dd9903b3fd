/*
 * Ad display callback that hands control back to the main screen through continueAfterAd once an
 * ad is hidden or could not be shown; clicks and display events do nothing.
 */
package unnamed;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AdDismissListener implements AdDisplayListener
{
    public final MainActivity activity;

    public AdDismissListener(final MainActivity activity)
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
        this.activity.continueAfterAd();
    }

    /**
     * Also continues here, so the activity moves on whether or not the ad ever appeared.
     */
    @Override
    public void adNotDisplayed(final Ad ad)
    {
        this.activity.continueAfterAd();
    }
}
