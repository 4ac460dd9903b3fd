/*
 * Receives the completion callback of a media scan, carrying the scanned path and its content uri.
 * The handler has an empty body, so completion has no effect here.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;

public class MediaScanListener 
implements MediaScannerConnection.OnScanCompletedListener{
	
	public final EditActivity.SaveImageTask host;
	
	public MediaScanListener(EditActivity.SaveImageTask host) {
		this.host = host;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {}
	
}
