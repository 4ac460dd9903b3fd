/*
 * Click handler that calls the held ShareActivity's shareTo with option 7; shareTo decides what
 * that number selects.
 */
package unnamed;

import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.ShareActivity;

public class ShareOption7Listener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareOption7Listener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareTo(7);
    }
}
