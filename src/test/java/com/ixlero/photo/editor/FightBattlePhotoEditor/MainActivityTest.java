/*
 * Tests the start screen as it is opened from the package's launch intent: gallery pick, camera
 * capture, a cancelled pick, opening saved pictures, and the back confirmation. Results are fed
 * back through ShadowActivity.receiveResult, using real PNG files written by writePicture, and the
 * static EditorState.originalBitmap then shows how the picture was scaled. The picker and the
 * creations screen are only started once queued main-looper work runs, so the looper is idled
 * before getNextStartedActivity can return them.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MainActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity as the host does, from the package's launch intent. */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager's launcher entry, so the activity sees the
        // same action and categories as a real launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static File writePicture(File file, int width, int height) throws Exception {
        // Creates any missing parent folders. It returns false when they already exist, and that
        // result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank ARGB bitmap. PNG ignores the quality value, and callers only care
            // about the width and height.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void galleryPickOpensTheEditorWithThePictureScaledIntoBounds() throws Exception {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_gallery).getVisibility());

        activity.galleryButton.performClick();
        assertNull("the picker waits for the ad", shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A 1224×816 picture comes back as 612×408: both sides are halved and the 3:2 ratio is
        // kept.
        File picture = writePicture(new File(activity.getFilesDir(), "big.png"), 1224, 816);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(EditActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(612, EditorState.originalBitmap.getWidth());
        assertEquals(408, EditorState.originalBitmap.getHeight());
    }

    @Test
    public void cameraCaptureOpensTheEditorThroughItsFile() throws Exception {
        // Installed before launch so the media authority resolves while the camera file Uri is
        // handled.
        MediaProviderStandIn.install();
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.selectionMode = 1;
        activity.cameraButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT names the file for the capture. The test writes an 800×1600 picture there
        // itself, then returns RESULT_OK with no data intent.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        writePicture(new File(output.getPath()), 800, 1600);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(EditActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // 800×1600 becomes 408×816, keeping the 1:2 ratio.
        assertEquals(408, EditorState.originalBitmap.getWidth());
        assertEquals(816, EditorState.originalBitmap.getHeight());
    }

    @Test
    public void cancelledPickDoesNothing() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.galleryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // After the picker intent is taken off the queue, a cancelled result must start nothing
        // further.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void myCreationsAndTheEditorsOkOpenTheSavedPictures() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.creationsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyCreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Called directly with REQUEST_EDIT, RESULT_OK and no data, which opens the creations
        // screen once more.
        activity.onActivityResult(MainActivity.REQUEST_EDIT, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyCreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Each back press shows a new dialog, so the latest dialog is fetched again before the
        // second answer.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
