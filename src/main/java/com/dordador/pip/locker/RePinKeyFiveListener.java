/*
 * Handles key 5 of the keyRePassActivity keypad: each click passes the digit 5 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyFiveListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyFiveListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(5);
    }
}
