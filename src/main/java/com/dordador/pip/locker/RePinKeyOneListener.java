/*
 * Handles key 1 of the keyRePassActivity keypad: each click passes the digit 1 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyOneListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyOneListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(1);
    }
}
