package com.dordador.pip.locker;

import android.view.View;

// Cancel/Delete of the set-passcode keypad
class PinCancelListener implements View.OnClickListener {


    final keyPassActivity activity;

    PinCancelListener(keyPassActivity activity) {
        this.activity = activity;
    }

    /**
     * With digits typed, removes the last one: removeDigit takes the count before deletion. With
     * none, the label reads Cancel and the screen closes.
     */
    public void onClick(View v) {
        if (activity.passcode.length() > 0) {
            activity.removeDigit(activity.passcode.length());
        } else {
            activity.finish();
        }
    }
}
