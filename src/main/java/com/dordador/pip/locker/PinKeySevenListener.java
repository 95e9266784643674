/*
 * Handles key 7 of the keyPassActivity keypad: each click passes the digit 7 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeySevenListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeySevenListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(7);
    }
}
