/*
 * Handles key 3 of the keyPassActivity keypad: each click passes the digit 3 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyThreeListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyThreeListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(3);
    }
}
