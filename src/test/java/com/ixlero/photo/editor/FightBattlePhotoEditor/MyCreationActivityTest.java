/*
 * Covers the saved-pictures screen. A helper writes two PNGs and one JPG into the Photo Editor
 * folder on external storage, starts the activity, and picks grid cell 0; answer() presses a
 * button of the latest AlertDialog and idles the main looper so the button's handler has run. The
 * tests check grid contents and order, preview, share, close and back, deletion after
 * confirmation, setting the wallpaper only on yes, and an empty grid when no folder exists.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import static com.ixlero.photo.editor.FightBattlePhotoEditor.MainActivityTest.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * The same folder SaveTest expects saved pictures in.
     */
    public final File folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");

    /** Two saved pictures, the newer one picked. */
    public MyCreationActivity startWithTwoAndPickTheNewer() throws Exception {
        writePicture(new File(folder, "20260101_100000.png"), 20, 20);
        writePicture(new File(folder, "20260102_100000.png"), 20, 20);
        // A real picture whose name does not end in .png, so the grid count of 2 shows the name
        // ending alone keeps it out.
        writePicture(new File(folder, "notes.jpg"), 20, 20);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Cell 0 is the first cell; since the grid lists the name that sorts later first, it holds
        // the second PNG written.
        activity.gridView.performItemClick(null, 0, 0);
        return activity;
    }

    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheSavedPngsNewestFirstAndAPickShowsIt() throws Exception {
        MyCreationActivity activity = startWithTwoAndPickTheNewer();
        assertEquals(2, activity.gridView.getAdapter().getCount());
        String newer = new File(folder, "20260102_100000.png").getPath();
        // storage maps a grid position, as a String key, to that file's path.
        assertEquals(newer, activity.storage.get("0"));
        assertEquals(newer, activity.selectedEntry);
        assertEquals(View.VISIBLE, activity.previewLayout.getVisibility());
        assertNotNull(activity.previewImage.getDrawable());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newer));

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser. The real send intent is the chooser's EXTRA_INTENT, and
        // it carries the file Uri as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(newer)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.closeButton.performClick();
        assertEquals(View.GONE, activity.previewLayout.getVisibility());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksAndYesRemovesTheFileAndItsCell() throws Exception {
        MyCreationActivity activity = startWithTwoAndPickTheNewer();
        activity.deleteButton.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.gridView.getAdapter().getCount());

        // Reset so the last check proves the deleted path was passed to the scanner by this
        // delete, not by the earlier pick.
        ShadowMediaScannerConnection.reset();
        activity.deleteButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the picked file is deleted; the other PNG stays, and the grid drops to one cell.
        assertFalse(new File(folder, "20260102_100000.png").exists());
        assertTrue(new File(folder, "20260101_100000.png").exists());
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder, "20260102_100000.png").getPath()));
    }

    @Test
    public void wallpaperAsksAndOnlyYesSetsIt() throws Exception {
        MyCreationActivity activity = startWithTwoAndPickTheNewer();
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        activity.wallpaperButton.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // No is pressed first and must leave no system wallpaper bitmap. After Yes, the
        // 20-pixel-wide picture is set.
        assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.wallpaperButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void noFolderShowsAnEmptyGrid() {
        // Nothing is written first, so the grid adapter holds zero items.
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(0, activity.gridView.getAdapter().getCount());
    }
}
