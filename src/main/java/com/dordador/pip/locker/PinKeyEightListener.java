/*
 * Handles key 8 of the keyPassActivity keypad: each click passes the digit 8 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyEightListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyEightListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(8);
    }
}
