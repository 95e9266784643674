/*
 * Handles key 8 of the keyRePassActivity keypad: each click passes the digit 8 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeyEightListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeyEightListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(8);
    }
}
