/*
 * Handles key 3 of the keyRePassActivity keypad: each click passes the digit 3 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyThreeListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyThreeListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(3);
    }
}
