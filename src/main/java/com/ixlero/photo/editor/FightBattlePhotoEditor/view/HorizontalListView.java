/*
 * Scrollable horizontal adapter view. Drags move nextX, flings start the scroller, and taps become
 * performItemClick, all through GestureListener, and each of these asks for a new layout. The
 * touch listener and data observer are built with this view and reach it through the static
 * accessors. onLayout does the real work: it clamps the offset to 0..maxX, adds item views on the
 * right and left until the width is covered, and recycles the ones that have left the window. It
 * then places the children and posts a runnable while a fling is unfinished. dataChanged makes the
 * next layout rebuild every child at the same offset.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.HorizontalListDataObserver;
import unnamed.HorizontalListLayoutRunnable;
import unnamed.HorizontalListTouchListener;

/**
 * Adapter view that lays its items side by side and scrolls them by drag and fling. Only the
 * items in view are children; the others' views are kept for reuse as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    /**
     * FIFO of views waiting for reuse; poll returns null when it is empty.
     */
    public final Queue<View> recycledViews = new LinkedList<>();
    /**
     * Drives fling motion; onLayout reads its position for as long as computeScrollOffset reports
     * it is still moving.
     */
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    /** Adapter position of the first child, and that child's left edge in list coordinates. */
    public int firstPosition;
    public int firstLeft;
    /** Scroll offset as laid out, the one to lay out next, and the largest one. */
    public int currentX;
    public int nextX;
    /**
     * Unknown until the last item has been laid out, hence MAX_VALUE; after that it is the total
     * width minus the view width, never below 0.
     */
    public int maxX = Integer.MAX_VALUE;
    /**
     * Set from outside through setDataChanged; read and cleared in onLayout.
     */
    public boolean dataChanged;
    public boolean notifiedRunningLow;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    public static GestureDetector getGestureDetector(HorizontalListView listView) {
        return listView.gestureDetector;
    }

    public static void setDataChanged(HorizontalListView listView, boolean dataChanged) {
        listView.dataChanged = dataChanged;
    }

    public static void setNotifiedRunningLow(HorizontalListView listView, boolean notifiedRunningLow) {
        listView.notifiedRunningLow = notifiedRunningLow;
    }

    public static void clearPressedState(HorizontalListView listView) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            listView.getChildAt(i).setPressed(false);
        }
    }

    /** Drops every child and scrolls back to the start. */
    public static void reset(HorizontalListView listView) {
        // removeAllViewsInLayout drops the children without triggering another layout, and it does
        // not queue them for reuse; callers that want them reused, as onLayout does, must queue
        // them first.
        listView.removeAllViewsInLayout();
        listView.firstPosition = 0;
        listView.firstLeft = 0;
        listView.currentX = 0;
        listView.nextX = 0;
        listView.maxX = Integer.MAX_VALUE;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter is unregistered, so its changes no longer reach this view.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        // Starts at the left edge with no children; the layout requested next fills them from
        // position 0.
        reset(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // There is no selection: getSelectedView returns null and setSelection ignores its
        // argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Every child is made again from the adapter, at the same scroll offset.
            int oldX = currentX;
            for (int i = 0; i < getChildCount(); i++) {
                // Children are queued before reset, so the rebuild can hand them to the adapter as
                // convert views.
                recycledViews.offer(getChildAt(i));
            }
            reset(this);
            nextX = oldX;
            dataChanged = false;
        }
        // While a fling runs, the scroller's position replaces any drag offset.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamping also force-finishes the scroller, so a fling into either end stops there.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        // maxX stays MAX_VALUE until the last item has been added, so this clamp only takes effect
        // once the end is known.
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        int width = getWidth();
        // lastRight is the right edge of the last child in list coordinates, summed from firstLeft
        // over the widths measured in addItem.
        int lastRight = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            lastRight += getChildAt(i).getMeasuredWidth();
        }
        int position = firstPosition + getChildCount();
        // Fills to the right until the right edge passes nextX + width or the data runs out.
        while (lastRight < nextX + width && position < adapter.getCount()) {
            lastRight += addItem(position++, -1).getMeasuredWidth();
        }
        // Only once the last item is placed is the full width known, e.g. 10 items of 100 px in a
        // 480 px view give lastRight 1000 and maxX 520.
        if (position == adapter.getCount()) {
            maxX = Math.max(0, lastRight - width);
        }
        // Scrolling back can expose space before the first child; index 0 puts each new view in
        // front, and firstLeft moves left by its width.
        while (firstLeft > nextX && firstPosition > 0) {
            firstLeft -= addItem(--firstPosition, 0).getMeasuredWidth();
        }
        // Drops leading children that lie wholly left of the window, keeping at least one, and
        // moves firstLeft and firstPosition past each one.
        while (getChildCount() > 1 && firstLeft + getChildAt(0).getMeasuredWidth() <= nextX) {
            firstLeft += getChildAt(0).getMeasuredWidth();
            recycle(0);
            firstPosition++;
        }
        // Likewise drops trailing children that start at or beyond the window's right edge.
        while (getChildCount() > 1 && lastRight - getChildAt(getChildCount() - 1).getMeasuredWidth() >= nextX + width) {
            lastRight -= getChildAt(getChildCount() - 1).getMeasuredWidth();
            recycle(getChildCount() - 1);
        }
        // Children are placed at list x minus nextX, e.g. firstLeft 300 with nextX 350 puts the
        // first child at -50.
        int x = firstLeft - nextX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // currentX now records the offset that is on screen.
        currentX = nextX;
        // The runnable is posted only while the scroller is unfinished, so a list at rest
        // schedules no further work.
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    /** Adds the view for the position at the index, reusing a kept view, and measures it. */
    public View addItem(int position, int index) {
        // An empty queue yields null, which tells the adapter to create a new view.
        View child = adapter.getView(position, recycledViews.poll(), this);
        LayoutParams params = child.getLayoutParams();
        // A view without layout params gets wrap-content width and match-parent height.
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Adding in layout with preventRequestLayout true avoids asking for another pass while
        // this one runs; index -1 appends.
        addViewInLayout(child, index, params, true);
        // AT_MOST lets an item be narrower than the view but never wider; its measured width
        // decides how far lastRight moves.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    public void recycle(int index) {
        // Queues before removing; both calls read the same index, so reversing them would queue
        // the wrong view.
        recycledViews.offer(getChildAt(index));
        removeViewInLayout(getChildAt(index));
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling at once, and returning true from onDown keeps the rest
            // of the gesture coming.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is positive when the finger moves left, so the offset grows and the
            // content follows the finger; onLayout clamps the result.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is negated because a leftward fling, with negative velocity, must raise the
            // offset; the fling is bounded to 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Hit-tests by x only, against the children's current bounds; the child index plus
            // firstPosition gives the adapter position.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                    performItemClick(child, firstPosition + i, adapter.getItemId(firstPosition + i));
                    return true;
                }
            }
            // A tap past the last child clicks nothing.
            return false;
        }
    }
}
