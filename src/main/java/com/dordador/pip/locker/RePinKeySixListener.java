/*
 * Handles key 6 of the keyRePassActivity keypad: each click passes the digit 6 to its addDigit
 * method.
 */
package com.dordador.pip.locker;

import android.view.View;

class RePinKeySixListener implements View.OnClickListener {

    final keyRePassActivity activity;

    RePinKeySixListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addDigit(6);
    }
}
