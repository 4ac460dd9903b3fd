/*
 * Exercises the editing screen. startEditor puts a 300×300 grey bitmap into the static
 * EditorState.originalBitmap, builds the activity, and idles the main looper so work posted during
 * setup has run before child views are read. touch, tap and tapStripItem send raw MotionEvents to
 * a HorizontalListView, so selection goes through the strip's own touch handling rather than
 * performItemClick. The tests cover the tool buttons opening their panels, the brightness colour
 * matrix, the effect and sticker strips, the text round trip through AddTextActivity, and strip
 * scrolling with view reuse.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;
import com.ixlero.photo.editor.FightBattlePhotoEditor.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    public static EditActivity startEditor() {
        // Must be set before setup(), because the activity shows this same bitmap object, as the
        // assertSame in the first test checks.
        EditorState.originalBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        EditorState.originalBitmap.eraseColor(Color.rgb(200, 200, 200));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void touch(View view, int action, float x, float y) {
        // Every event gets the current uptime as both its down time and its event time, with meta
        // state 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Idling after ACTION_UP lets any work the strip posts on the click run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the strip's panel with its button and taps the strip's item at the index. */
    public static void tapStripItem(EditActivity activity, View button, HorizontalListView strip, int index) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts the children laid out on screen, so index and adapter position agree
        // only while the strip is scrolled to its start, as it is right after the panel opens.
        View child = strip.getChildAt(index);
        // The tap lands at the child's horizontal middle and half its height, in strip
        // coordinates; for a child spanning x 100 to 200 that is x = 150.
        tap(strip, (child.getLeft() + child.getRight()) / 2f, child.getHeight() / 2f);
    }

    @Test
    public void showsThePictureAndEachToolButtonShowsItsPanel() {
        EditActivity activity = startEditor();
        assertSame(EditorState.originalBitmap, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap());
        // The two arrays pair by index: buttons[i] must make panels[i] visible. Whether earlier
        // panels close again is not checked.
        View[] buttons = {activity.brightnessButton, activity.effectButton, activity.stickerButton, activity.stickerButton1,
                activity.stickerButton2, activity.stickerButton3, activity.stickerButton4, activity.stickerButton5};
        View[] panels = {activity.brightnessLayout, activity.effectLayout, activity.templeteLayout, activity.templeteLayout1,
                activity.templeteLayout2, activity.templeteLayout3, activity.templeteLayout4, activity.templeteLayout5};
        for (View panel : panels) {
            assertEquals(View.GONE, panel.getVisibility());
        }
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(View.VISIBLE, panels[i].getVisibility());
        }
    }

    @Test
    public void brightnessSeekBarStartsNeutralAndShiftsTheColours() {
        EditActivity activity = startEditor();
        // Progress sits 50 below the 0–255 brightness scale, so the neutral start reads progress
        // 205. Setting 105 is 100 below neutral and puts -100 into the red offset (index 4) and
        // blue offset (index 14) of the 4×5 ColorMatrix.
        assertEquals(255, activity.brightnessSeekBar.getProgress() + 50);
        activity.brightnessSeekBar.setProgress(105);
        assertEquals(-100f, activity.colorMatrix[4], 0f);
        assertEquals(-100f, activity.colorMatrix[14], 0f);
        assertNotNull(activity.mainImage.getColorFilter());
    }

    @Test
    public void effectStripHasEighteenRoundPreviewsAndATapSetsThatFilter() {
        EditActivity activity = startEditor();
        assertEquals(18, activity.effectListView.getAdapter().getCount());
        // Position 1 is tapped so the selected thumb can be compared with its unselected neighbour
        // at position 0.
        tapStripItem(activity, activity.effectButton, activity.effectListView, 1);
        assertEquals(1, activity.effectAdapter.selectedPosition);
        assertNotNull(activity.mainImage.getColorFilter());
        CircleImageView selected = (CircleImageView) activity.effectListView.getChildAt(1).findViewById(R.id.effect_thumb);
        CircleImageView other = (CircleImageView) activity.effectListView.getChildAt(0).findViewById(R.id.effect_thumb);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), selected.getBorderColor());
        assertEquals(Color.WHITE, other.getBorderColor());
    }

    @Test
    public void aTapInEachStickerStripAddsThatSticker() {
        EditActivity activity = startEditor();
        View[] buttons = {activity.stickerButton, activity.stickerButton1, activity.stickerButton2,
                activity.stickerButton3, activity.stickerButton4, activity.stickerButton5};
        HorizontalListView[] strips = {activity.templeteList, activity.templeteList1, activity.templeteList2,
                activity.templeteList3, activity.templeteList4, activity.templeteList5};
        // All strips add to the same sticker view, so the count grows by one per strip, from 1
        // after the first strip to 6 after the sixth.
        for (int i = 0; i < strips.length; i++) {
            tapStripItem(activity, buttons[i], strips[i], 1);
            assertEquals(i + 1, activity.stickerView.stickers.size());
        }
    }

    @Test
    public void textButtonAddsTheConfirmedTextAsASticker() {
        EditActivity activity = startEditor();
        ShadowActivity shadow = shadowOf(activity);
        activity.textButton.performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(AddTextActivity.class.getName(), intent.getComponent().getClassName());

        // A cancelled result must add no sticker.
        shadow.receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.stickerView.stickers.isEmpty());
        // textBitmap is set directly to 80×30 before RESULT_OK; the new sticker's width of 80
        // shows it was built from this bitmap.
        AddTextActivity.textBitmap = Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.stickerView.stickers.size());
        assertEquals(80, activity.stickerView.getCurrentSticker().getWidth());
    }

    @Test
    public void stripScrollsByDragAndReusesItsItemViews() {
        EditActivity activity = startEditor();
        activity.stickerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView strip = activity.templeteList;
        int shown = strip.getChildCount();
        // Fewer than 30 child views means the strip does not make a view for every item.
        assertTrue(shown < 30);
        View first = strip.getChildAt(0);
        float y = first.getHeight() / 2f;
        // Dragging left from x 200 through 150 to 10 scrolls the content 190 pixels.
        touch(strip, MotionEvent.ACTION_DOWN, 200, y);
        touch(strip, MotionEvent.ACTION_MOVE, 150, y);
        touch(strip, MotionEvent.ACTION_MOVE, 10, y);
        touch(strip, MotionEvent.ACTION_UP, 10, y);
        shadowOf(Looper.getMainLooper()).idle();
        // firstPosition above 0 means the leading items scrolled off, and the old first child
        // having no parent shows its view was detached for reuse. The tap at x = 1 must still map
        // to an item and add a sticker.
        assertTrue(strip.firstPosition > 0);
        assertNull(first.getParent());
        tap(strip, 1, y);
        assertEquals(1, activity.stickerView.stickers.size());
    }
}
