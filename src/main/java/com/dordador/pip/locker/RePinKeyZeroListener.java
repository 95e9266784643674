/*
 * Handles key 0 of the keyRePassActivity keypad: each click passes the digit 0 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyZeroListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyZeroListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(0);
    }
}
