/*
 * Handles key 4 of the keyPassActivity keypad: each click passes the digit 4 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyFourListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyFourListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(4);
    }
}
