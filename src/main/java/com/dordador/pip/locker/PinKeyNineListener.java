/*
 * Handles key 9 of the keyPassActivity keypad: each click passes the digit 9 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyNineListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyNineListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(9);
    }
}
