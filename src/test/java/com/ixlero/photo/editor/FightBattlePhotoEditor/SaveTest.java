/*
 * Tests saving from the editor. save() grants WRITE_EXTERNAL_STORAGE, clicks save, idles the
 * looper, and returns the file named by the static EditorState.imagePath. Because the @Before hook
 * runs AsyncTask work inline, the PNG is written, scanned and the share screen started before
 * save() returns. The tests check a successful save's file, pixels and hand-off to ShareActivity,
 * a save without the permission, and a save whose folder path is blocked by a plain file.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.EditorState;
import unnamed.Sticker;

import static com.ixlero.photo.editor.FightBattlePhotoEditor.EditActivityTest.startEditor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Before
    public void runTasksInline() {
        // Runnable::run executes each AsyncTask on the calling thread, so background saving
        // finishes inside the click and idle rather than on a pool thread the test never waits
        // for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Saves with the permission granted and returns the picture written. */
    public static File save(EditActivity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // imagePath is read after the click, so it names the file this save chose, even when
        // writing that file failed.
        return new File(EditorState.imagePath);
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreenAfterTheAd() {
        EditActivity activity = startEditor();
        ShadowActivity shadow = shadowOf(activity);
        Sticker sticker = StickerTest.addSticker(activity);
        // The points are taken before saving, in frame coordinates. They index the PNG directly
        // because its size must equal mainFrame's.
        PointF center = StickerTest.center(sticker);
        float[] corners = StickerTest.corners(sticker);

        File saved = save(activity);
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(activity.mainFrame.getWidth(), png.getWidth());
        assertEquals(activity.mainFrame.getHeight(), png.getHeight());
        // The pixel under the sticker's centre must have the given colour, and the pixel at its
        // first corner must not have the handle colour. Together they show the saved picture holds
        // the sticker but no editing handle.
        assertEquals(Color.rgb(0xb7, 0x1c, 0x1c), png.getPixel((int) center.x, (int) center.y));
        int corner = png.getPixel((int) corners[0], (int) corners[1]);
        assertNotEquals("no delete handle in the picture", Color.rgb(0xd5, 0, 0), corner);

        Intent share = shadow.getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // RESULT_OK from the share screen makes the editor also finish with RESULT_OK.
        shadow.receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutThePermissionAsksForItAndWritesNothing() {
        EditActivity activity = startEditor();
        // Cleared first, so a null afterwards shows this click picked no path.
        EditorState.imagePath = null;
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(EditorState.imagePath);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void aFailedWriteIsReportedAndNeitherScannedNorShared() throws Exception {
        EditActivity activity = startEditor();
        // A plain file where the folder should be, so the picture cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Editor").createNewFile());
        // save() still returns the path that was chosen, and that file must not exist.
        File saved = save(activity);
        assertFalse(saved.exists());
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Cannot save the picture", ShadowToast.getTextOfLatestToast());
        // The sticker view must be unlocked again after the failure.
        assertFalse("stickers locked after the failed save", activity.stickerView.locked);
    }
}
