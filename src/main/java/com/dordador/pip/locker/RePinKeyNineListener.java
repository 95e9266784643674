/*
 * Handles key 9 of the keyRePassActivity keypad: each click passes the digit 9 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyNineListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyNineListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(9);
    }
}
