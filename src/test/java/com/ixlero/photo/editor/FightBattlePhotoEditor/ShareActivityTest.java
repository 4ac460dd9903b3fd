/*
 * Runs ShareActivity under Robolectric with a preset bitmap and image path in the shared
 * EditorState fields, then checks what it shows and what its buttons return or start. Each test
 * calls start first, and results are read through Robolectric shadows: the result code, the queue
 * of started intents and the latest toast.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so both EditorState fields are
     * set before it runs; the tests later compare shared Uris against this same path.
     */
    public static ShareActivity start() {
        EditorState.previewBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        EditorState.imagePath = "/sdcard/Photo Editor/20260101_120000.png";
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void showsTheSavedPictureAndDoneReturnsOk() {
        ShareActivity activity = start();
        // assertSame, not assertEquals: the image view must hold the very bitmap object from
        // EditorState.
        assertSame(EditorState.previewBitmap, ((BitmapDrawable) activity.shareImage.getDrawable()).getBitmap());
        activity.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreSharesThePngThroughTheChooser() {
        ShareActivity activity = start();
        activity.moreButton.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call gives the next
        // start, or null when nothing was started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared stream must be a file Uri built from the saved path.
        assertEquals(Uri.fromFile(new File(EditorState.imagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void namedAppGetsTheSendOnlyWhenInstalled() {
        ShareActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric's package manager has no WhatsApp package yet, so this click must only show
        // a toast and start nothing.
        activity.whatsappButton.performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo that carries only the package name is enough for the second
        // click to find the app and send to it.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.whatsappButton.performClick();
        Intent send = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.fromFile(new File(EditorState.imagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
