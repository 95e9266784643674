/*
 * Handles key 6 of the keyPassActivity keypad: each click passes digit 6 to its addDigit method.
 */
package com.dordador.pip.locker;

import android.view.View;

class PinKeySixListener implements View.OnClickListener {

    final keyPassActivity activity;

    PinKeySixListener(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(6);
    }
}
