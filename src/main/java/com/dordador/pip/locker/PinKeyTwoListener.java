/*
 * Handles key 2 of the keyPassActivity keypad: each click passes digit 2 to its addDigit method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeyTwoListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeyTwoListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(2);
    }
}
