package com.dordador.pip.locker;

import android.view.View;

// Cancel/Delete of the confirm-passcode keypad
class RePinCancelListener implements View.OnClickListener {


    final keyRePassActivity activity;

    RePinCancelListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    /**
     * With digits typed, removes the last one: removeDigit takes the count before deletion. With
     * none, the label reads Cancel and the screen closes.
     */
    public void onClick(View v) {
        if (activity.confirmPasscode.length() > 0) {
            activity.removeDigit(activity.confirmPasscode.length());
        } else {
            activity.finish();
        }
    }
}
