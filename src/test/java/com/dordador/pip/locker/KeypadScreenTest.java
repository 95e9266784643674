/*
 * Starts a KeypadScreen, feeds it battery-changed broadcasts, and after each one checks the
 * percent text and which drawable the battery icon was built from.
 */
package com.dordador.pip.locker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeypadScreenTest {

    private static void battery(KeypadScreen screen, int level, int scale, int plugged) {
        // The extras use the standard battery-intent keys. Sending from the screen's own context
        // reaches the receiver the screen has registered.
        screen.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", scale).putExtra("plugged", plugged));
        // Delivery runs on the main looper, so idling it applies the update before any assertion
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(KeypadScreen screen, String text, int iconId) {
        assertEquals(text, ((TextView) screen.findViewById(R.id.txtbattery)).getText().toString());
        ImageView icon = screen.findViewById(R.id.imgbattery);
        assertEquals(iconId, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void batteryBroadcastsShowThePercentAndIcon() {
        KeypadScreen screen = Robolectric.buildActivity(KeypadScreen.class).setup().get();
        // 37 of 50 must show 74%. This proves the text is level scaled by scale, not the raw
        // level.
        battery(screen, 37, 50, 0);
        assertShown(screen, "74%", R.drawable.battery_full);
        battery(screen, 25, 100, 0);
        assertShown(screen, "25%", R.drawable.battery_half);
        battery(screen, 5, 100, 0);
        assertShown(screen, "5%", R.drawable.battery_low);
        // A plugged value of 2 is the USB source. Any nonzero source is expected to override the
        // low icon even at 5%.
        battery(screen, 5, 100, 2);
        assertShown(screen, "5%", R.drawable.battery_charging);
    }
}
