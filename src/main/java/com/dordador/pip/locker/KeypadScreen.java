package com.dordador.pip.locker;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lock keypad screen. While it is shown, a BatteryReceiver keeps its battery text and icon up to
 * date.
 */
public class KeypadScreen extends Activity {

    int batteryPercent;
    TextView batteryText;
    private final BatteryReceiver batteryReceiver = new BatteryReceiver(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypad);
    }

    public void onResume() {
        super.onResume();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void onPause() {
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    /**
     * A charging icon while plugged is not 0, otherwise low up to 15%, half up to 50% and full
     * above.
     */
    void updateBatteryIcon(View icon, int level, int plugged, int scale) {
        int percent = level * 100 / scale;
        int iconId;
        if (plugged != 0) {
            iconId = R.drawable.battery_charging;
        } else if (percent <= 15) {
            iconId = R.drawable.battery_low;
        } else if (percent <= 50) {
            iconId = R.drawable.battery_half;
        } else {
            iconId = R.drawable.battery_full;
        }
        ((ImageView) icon).setImageResource(iconId);
    }
}
