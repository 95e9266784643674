/*
 * Turns gestures on the horizontal list view into list behaviour. Down and fling events go back to
 * the view's own handlers, and scrolls shift its target offset and request a new layout. Confirmed
 * single taps are matched to a child view and reported as both an item click and an item
 * selection.
 */
package com.dordador.pip.locker;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// Simple class for scrolling and forwarding callbacks.
class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontialListView listView;

    HorizontalGestureListener(HorizontialListView listView) {
        this.listView = listView;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The offset is changed while holding the list view's monitor, and the layout pass
        // requested next is what moves the children.
        synchronized (listView) {
            listView.targetX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {

            View child = listView.getChildAt(i);

            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();

            Rect viewRect = new Rect();
            viewRect.set(left, top, right, bottom);

            // Hit-testing uses each child's bounds in the list's coordinates, and only the first
            // child that contains the tap is reported.
            if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                if (listView.itemClickListener != null) {
                    // The reported position is leftViewIndex + 1 + i, so with leftViewIndex at -1,
                    // tapping the second visible child (i = 1) reports position 1.
                    listView.itemClickListener.onItemClick(listView, child, (listView.leftViewIndex + 1) + i, 0);
                }

                if (listView.itemSelectedListener != null) {
                    listView.itemSelectedListener.onItemSelected(listView, child, (listView.leftViewIndex + 1) + i, 0);
                }
                break;
            }
        }

        return true;
    }
}
