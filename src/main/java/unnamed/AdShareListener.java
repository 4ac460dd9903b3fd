/*
 * Opens ShareActivity for result, with request code 1, from host.outer once an ad no longer blocks
 * the screen. This happens either when the ad is hidden or when it fails to show; clicks and
 * display events do nothing.
 */
package unnamed;

import android.content.Intent;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.ShareActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AdShareListener implements AdDisplayListener
{
	public final EditActivity.SaveImageTask host;
	
	public AdShareListener(EditActivity.SaveImageTask host) {
		this.host = host;
	}
	
	@Override
	public void adHidden(Ad ad) 
	{
		host.outer.startActivityForResult(new Intent(host.outer, ShareActivity.class), 1);
	}
	
	@Override
	public void adNotDisplayed(Ad ad) 
	{
		// Same launch as adHidden, so the share step still follows when no ad appears.
		host.outer.startActivityForResult(new Intent(host.outer, ShareActivity.class), 1);
	}

	@Override
	public void adClicked(Ad ad) {
	}

	@Override
	public void adDisplayed(Ad ad) {
	}
}
