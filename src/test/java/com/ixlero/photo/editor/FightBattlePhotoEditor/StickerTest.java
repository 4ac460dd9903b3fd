/*
 * Drives the editor's StickerView with touch events and checks where a sticker lands and how its
 * matrix changes. The helpers give a sticker's four mapped corners and its centre in view
 * coordinates, so a test can touch exactly where a corner handle sits. addSticker opens the
 * sticker strip, taps its first item and returns the view's current sticker. startEditor, tap,
 * touch and tapStripItem come from EditActivityTest.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.EditActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Sticker;

import static com.ixlero.photo.editor.FightBattlePhotoEditor.EditActivityTest.startEditor;
import static com.ixlero.photo.editor.FightBattlePhotoEditor.EditActivityTest.tap;
import static com.ixlero.photo.editor.FightBattlePhotoEditor.EditActivityTest.tapStripItem;
import static com.ixlero.photo.editor.FightBattlePhotoEditor.EditActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * getBoundPoints fills the untransformed corners as x,y pairs and mapPoints runs them through
     * the sticker's matrix. Indices 0-1 are top-left (delete handle), 2-3 top-right (flip handle)
     * and 6-7 bottom-right (zoom handle).
     */
    public static float[] corners(Sticker sticker) {
        float[] bound = new float[8];
        float[] mapped = new float[8];
        sticker.getBoundPoints(bound);
        sticker.mapPoints(mapped, bound);
        return mapped;
    }

    public static PointF center(Sticker sticker) {
        PointF center = new PointF();
        // The two arrays are scratch space for mapCenterPoint; only the PointF is returned.
        sticker.mapCenterPoint(center, new float[2], new float[2]);
        return center;
    }

    public static Sticker addSticker(EditActivity activity) {
        // The sticker added from the strip becomes the view's current sticker, which is why
        // getCurrentSticker returns it.
        tapStripItem(activity, activity.stickerButton, activity.templeteList, 0);
        return activity.stickerView.getCurrentSticker();
    }

    @Test
    public void stickerIsAddedAtTheCentreAndFollowsADrag() {
        EditActivity activity = startEditor();
        StickerView view = activity.stickerView;
        Sticker sticker = addSticker(activity);
        PointF start = center(sticker);
        // The 0.5 px tolerance allows for float rounding in the centring matrix.
        assertEquals(view.getWidth() / 2f, start.x, 0.5f);
        assertEquals(view.getHeight() / 2f, start.y, 0.5f);

        // The press lands on the sticker away from its corner handles, so the move is a plain
        // shift from the matrix saved on the press, and the centre moves by exactly (30, 20).
        touch(view, MotionEvent.ACTION_DOWN, start.x, start.y);
        touch(view, MotionEvent.ACTION_MOVE, start.x + 30, start.y + 20);
        touch(view, MotionEvent.ACTION_UP, start.x + 30, start.y + 20);
        assertEquals(start.x + 30, center(sticker).x, 0.5f);
        assertEquals(start.y + 20, center(sticker).y, 0.5f);

        // No sticker lies under (2, 2), so the press clears the current sticker, but the sticker
        // itself stays in the list.
        tap(view, 2, 2);
        assertNull(view.getCurrentSticker());
        assertEquals(1, view.stickers.size());
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        EditActivity activity = startEditor();
        Sticker sticker = addSticker(activity);
        float[] corners = corners(sticker);
        // The delete handle sits on the top-left corner, so a tap there removes the sticker.
        tap(activity.stickerView, corners[0], corners[1]);
        assertTrue(activity.stickerView.stickers.isEmpty());
    }

    @Test
    public void flipHandleMirrorsTheStickerAboutItsCentre() {
        EditActivity activity = startEditor();
        Sticker sticker = addSticker(activity);
        PointF before = center(sticker);
        float[] corners = corners(sticker);
        // The flip handle sits on the top-right corner; mirroring about the centre makes MSCALE_X
        // negative while the centre's x stays where it was.
        tap(activity.stickerView, corners[2], corners[3]);
        assertTrue(sticker.isFlippedHorizontally());
        assertTrue(sticker.getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X) < 0);
        assertEquals(before.x, center(sticker).x, 0.5f);
        assertEquals(1, activity.stickerView.stickers.size());
    }

    @Test
    public void zoomHandleDraggedOutwardsEnlargesAndTurnsTheSticker() {
        EditActivity activity = startEditor();
        StickerView view = activity.stickerView;
        Sticker sticker = addSticker(activity);
        PointF center = center(sticker);
        float[] corners = corners(sticker);
        float x = corners[6];
        float y = corners[7];
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Only the horizontal offset from the centre is doubled and y is kept: with the centre at
        // x 200, the corner at 260 moves to 320. The distance to the centre grows, so the scale is
        // over 1, and the angle to the centre shrinks, so the sticker also turns.
        touch(view, MotionEvent.ACTION_MOVE, center.x + (x - center.x) * 2, y);
        touch(view, MotionEvent.ACTION_UP, center.x + (x - center.x) * 2, y);
        float[] after = corners(sticker);
        // Width is taken along the mapped top edge, corners 0 and 1, because the rotation leaves
        // the sticker skewed against the axes.
        float width = (float) Math.hypot(after[2] - after[0], after[3] - after[1]);
        assertTrue(width > sticker.getWidth() * 1.2f);
        assertTrue(Math.abs(sticker.getRotation()) > 5);
        assertSame(sticker, view.getCurrentSticker());
    }

    @Test
    public void lockedViewIgnoresTouches() {
        EditActivity activity = startEditor();
        Sticker sticker = addSticker(activity);
        float[] corners = corners(sticker);
        // A locked view returns from onTouchEvent at once, so even a tap on the delete corner
        // leaves the sticker in place.
        activity.stickerView.setLocked(true);
        tap(activity.stickerView, corners[0], corners[1]);
        assertFalse(activity.stickerView.stickers.isEmpty());
    }
}
