/*
 * Handles key 1 of the keyPassActivity keypad: each click passes digit 1 to its addDigit method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyOneListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyOneListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(1);
    }
}
