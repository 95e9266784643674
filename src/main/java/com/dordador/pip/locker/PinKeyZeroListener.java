/*
 * Handles key 0 of the keyPassActivity keypad: each click passes the digit 0 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyZeroListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyZeroListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(0);
    }
}
