package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

/**
 * Keeps the URI of the last scanned file on the screen. The URI can be null if the scan failed.
 */
public class SaveUriScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final MyCreationActivity activity;

    public SaveUriScanListener(final MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri)
    {
        this.activity.scannedUri = uri;
    }
}
