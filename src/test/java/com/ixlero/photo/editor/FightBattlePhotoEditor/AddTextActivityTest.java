/*
 * Drives the text-entry screen through Robolectric. Each test starts a fresh activity, works its
 * dialog, font and colour panels, alignment button and done button, and then checks three things:
 * the static textBitmap result, the activity result code, and whether the screen finishes. start()
 * clears two static values before building, so one test's outcome cannot leak into the next.
 * hasColor proves a colour was really drawn by comparing pixels.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    public static AddTextActivity start() {
        // textBitmap is static, so a bitmap left by an earlier test would survive into this one;
        // clearing it means a null after the test shows this screen produced nothing.
        AddTextActivity.textBitmap = null;
        // Reset before setup() builds the activity, so a colour mode left in the static
        // EditorState by another test cannot change the colour this screen applies.
        EditorState.textColorMode = 0;
        return Robolectric.buildActivity(AddTextActivity.class).setup().get();
    }

    /**
     * Compares full ARGB values, so a pixel only matches with the same alpha as well, and partly
     * transparent edge pixels of drawn text don't count. It returns on the first hit and returns
     * false only after all width × height pixels were read.
     */
    public static boolean hasColor(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void confirmReturnsTheTypedTextInTheChosenFontAndColourCroppedToIt() {
        AddTextActivity activity = start();
        assertSame(activity.textDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.textDialog.isShowing());
        activity.textInput.setText("Hello");

        activity.fontButton.performClick();
        assertEquals(View.VISIBLE, activity.fontPanel.getVisibility());
        // Picks font list position 1, then checks that the very same Typeface object reaches the
        // input field.
        activity.fontPanel.performItemClick(null, 1, 0);
        assertNotNull(activity.textTypeface);
        assertSame(activity.textTypeface, activity.textInput.getTypeface());

        activity.colorButton.performClick();
        assertEquals(View.VISIBLE, activity.colorPanel.getVisibility());
        assertEquals(View.GONE, activity.fontPanel.getVisibility());
        // Colour list position 2 has to give Color.RED, because the pixel check after done looks
        // for exactly that value.
        activity.colorPanel.performItemClick(null, 2, 0);
        assertEquals(Color.RED, activity.textInput.getCurrentTextColor());

        activity.keyboardButton.performClick();
        assertEquals(View.GONE, activity.colorPanel.getVisibility());
        assertEquals(View.GONE, activity.fontPanel.getVisibility());

        activity.doneButton.performClick();
        Bitmap text = AddTextActivity.textBitmap;
        // Being strictly smaller than the preview view in both width and height shows the bitmap
        // was cropped to the drawn text, not taken from the whole preview.
        assertTrue(text.getWidth() < activity.previewText.getWidth());
        assertTrue(text.getHeight() < activity.previewText.getHeight());
        assertTrue(hasColor(text, Color.RED));
        assertEquals("Hello", activity.previewText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertFalse(activity.textDialog.isShowing());
    }

    @Test
    public void alignButtonCyclesCentreRightLeft() {
        AddTextActivity activity = start();
        // Alignment starts at 0 (centre), and click i leaves it at (i + 1) % 3, so the clicks give
        // 1 (right), 2 (left) and then 0 (centre) again. The two arrays hold the icon and gravity
        // expected after each click.
        int[] icons = {R.drawable.ic_alignright, R.drawable.ic_alignleft, R.drawable.ic_aligncenter};
        int[] gravities = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER};
        for (int i = 0; i < 3; i++) {
            activity.alignButton.performClick();
            assertEquals((i + 1) % 3, activity.alignment);
            assertEquals(icons[i], shadowOf(activity.alignButton.getDrawable()).getCreatedFromResId());
            // Only the horizontal bits are compared, since the field's gravity can also carry
            // vertical bits.
            assertEquals(gravities[i] & Gravity.HORIZONTAL_GRAVITY_MASK,
                    activity.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void emptyTextIsRefusedWithAToast() {
        AddTextActivity activity = start();
        activity.doneButton.performClick();
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(AddTextActivity.textBitmap);
    }

    @Test
    public void textWithoutAColourPickIsBlack() {
        AddTextActivity activity = start();
        activity.textInput.setText("Hi");
        activity.doneButton.performClick();
        assertTrue(hasColor(AddTextActivity.textBitmap, Color.BLACK));
    }

    @Test
    public void backKeyClosesTheScreenWithoutText() {
        AddTextActivity activity = start();
        activity.textInput.setText("Hello");
        // Back is handled on ACTION_UP, not ACTION_DOWN, so the activity must still be running
        // after the down event alone.
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(AddTextActivity.textBitmap);
    }
}
