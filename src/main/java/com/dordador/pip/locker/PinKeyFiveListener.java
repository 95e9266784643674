/*
 * Handles key 5 of the keyPassActivity keypad: each click passes the digit 5 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyFiveListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyFiveListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(5);
    }
}
