/*
 * Media scan completion callback whose handler does nothing; the creation screen it holds is
 * stored but never read in this class.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

public class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final MyCreationActivity activity;

    public EmptyScanListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The path and uri are ignored, so a finished scan has no effect.
     */
    @Override
    public void onScanCompleted(final String path, final Uri uri)
    {

    }
}
