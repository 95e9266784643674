/*
 * Handles key 2 of the keyRePassActivity keypad: each click passes the digit 2 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyTwoListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyTwoListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(2);
    }
}
