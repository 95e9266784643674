/*
 * Builds a 250-px-wide HorizontialListView over eight 100-px items inside a real activity, then
 * drives it with synthetic touch sequences to check scrolling, clamping at both ends, and which
 * position a tap reports. The @Before method runs again for every test, so each test starts from
 * an unscrolled list and an empty clicked record.
 */
package com.dordador.pip.locker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HorizontialListViewTest {

    private HorizontialListView list;
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void showEightItems100PixelsWideInA250PixelList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new HorizontialListView(activity, null);
        // Only the count of eight matters, because getView ignores the item values and convertView
        // and returns a fresh 100x100 view each time.
        list.setAdapter(new ArrayAdapter<Integer>(activity, 0, Collections.nCopies(8, 0)) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(activity);
                item.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
                return item;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        activity.setContentView(list, new FrameLayout.LayoutParams(250, 100));
        // Running the main looper lets layout finish, so the children exist before any test
        // touches or measures them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at fromX, moves to toX 10 px at a time, releases, and lets the list settle. */
    private void drag(int fromX, int toX) {
        long down = SystemClock.uptimeMillis();
        int x = fromX;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 50, 0));
        while (x != toX) {
            // fromX and toX must differ by a multiple of 10. Otherwise x jumps past toX and the
            // loop never ends. For example, drag(200, 50) makes 15 moves.
            x += Integer.signum(toX - x) * 10;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, 50, 0));
        // Idling for two seconds lets any settling work posted after the release run to completion
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aDragScrollsTheRowAndATapReportsTheAdapterPosition() {
        // Moving left 150 px scrolls item 0 off-screen. Item 1 becomes the first child at -50, and
        // leftViewIndex is expected to hold the position just before it, which is 0.
        drag(200, 50);
        assertEquals(0, list.leftViewIndex);
        assertEquals(-50, list.getChildAt(0).getLeft());
        // Equal ends give a down and an up with no moves, which is a tap. x=10 falls inside item
        // 1, which spans -50 to 50.
        drag(10, 10);
        assertEquals(Collections.singletonList(1), clicked);
    }

    @Test
    public void theRowStopsAtItsEnds() {
        // The list starts at its left end, so a rightward drag must leave the first child at 0.
        drag(50, 200);
        assertEquals(0, list.getChildAt(0).getLeft());
        // 640 px exceeds the 550 px range (800 minus 250). The list must stop with position 7 as
        // the last child and flush with the right edge.
        drag(240, -400);
        assertEquals(8, list.leftViewIndex + 1 + list.getChildCount());
        assertEquals(250, list.getChildAt(list.getChildCount() - 1).getRight());
    }
}
