/*
 * Handles key 4 of the keyRePassActivity keypad: each click passes the digit 4 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyFourListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyFourListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(4);
    }
}
