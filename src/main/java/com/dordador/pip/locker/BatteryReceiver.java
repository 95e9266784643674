/*
 * Handles battery status broadcasts for the keypad screen: it turns each reading into a
 * whole-number percentage for the text label, and passes the raw level, plug state and scale to
 * the screen's icon updater.
 */
package com.dordador.pip.locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Broadcast Receiver for tracking changes, originated from battery
class BatteryReceiver extends BroadcastReceiver {

    final KeypadScreen keypadScreen;

    BatteryReceiver(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

   public void onReceive(Context context, Intent intent) {
        int lvl = intent.getIntExtra("level", 0);
        int status = intent.getIntExtra("plugged", 0);
        int scale = intent.getIntExtra("scale", 0);
        // Integer division truncates, so level 2 on a scale of 3 gives 200 / 3 = 66, shown as 66%.
        keypadScreen.batteryPercent = (lvl * 100) / scale;
        keypadScreen.batteryText = keypadScreen.findViewById(R.id.txtbattery);
        keypadScreen.batteryText.setText(keypadScreen.batteryPercent + "%");
        keypadScreen.updateBatteryIcon(keypadScreen.findViewById(R.id.imgbattery), lvl, status, scale);
    }
}
