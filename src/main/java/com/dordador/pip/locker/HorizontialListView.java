package com.dordador.pip.locker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Lays its adapter's views out in a row, scrolled by targetX. Views that leave the row are removed;
 * leftViewIndex and rightViewIndex are the adapter positions just outside the children.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    int targetX;
    int leftViewIndex = -1;
    OnItemClickListener itemClickListener;
    OnItemSelectedListener itemSelectedListener;

    private int currentX;
    private int rightViewIndex;
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first child, relative to the list. */
    private int displayOffset;
    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    boolean handleDown(MotionEvent e) {
        scroller.forceFinished(true);
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            scroller.fling(targetX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            targetX = scroller.getCurrX();
        }
        if (targetX <= 0) {
            targetX = 0;
            scroller.forceFinished(true);
        }
        if (targetX >= maxX) {
            targetX = maxX;
            scroller.forceFinished(true);
        }
        int dx = currentX - targetX;

        // Drop the children that the move takes out of sight.
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }

        // Fill the gaps that it opens on either side. displayOffset stays the left edge of the
        // row's first child, and of the gap where all are gone.
        int rightEdge = getChildCount() == 0 ? displayOffset : getChildAt(getChildCount() - 1).getRight();
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            rightEdge += addChild(rightViewIndex, -1);
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = Math.max(currentX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
        int leftEdge = displayOffset;
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            int width = addChild(leftViewIndex, 0);
            leftEdge -= width;
            displayOffset -= width;
            leftViewIndex--;
        }

        displayOffset += dx;
        int childLeft = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        currentX = targetX;

        if (targetX > maxX) {
            // The end of the row came into view only now: lay out again, stopped at it.
            onLayout(changed, left, top, right, bottom);
        } else if (!scroller.isFinished()) {
            post(new HorizontalLayoutRunnable(this));
        }
    }

    /** Adds the adapter's view for position at index and returns its measured width. */
    private int addChild(int position, int index) {
        View child = adapter.getView(position, null, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        measureChild(child, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child.getMeasuredWidth();
    }
}
