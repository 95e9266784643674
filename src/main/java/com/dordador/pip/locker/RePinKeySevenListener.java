/*
 * Handles key 7 of the keyRePassActivity keypad: each click passes the digit 7 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeySevenListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeySevenListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(7);
    }
}
