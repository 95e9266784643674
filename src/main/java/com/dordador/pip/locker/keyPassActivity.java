/*
 * First step of setting a four-digit PIN. Each keypad button adds a digit, four indicator circles
 * show how many digits are entered, and the cancel label switches to a delete label once any digit
 * exists. After the fourth digit, the collected code is passed to keyRePassActivity for
 * confirmation and this screen closes. Deleting rebuilds the code from the digits remembered per
 * position, and the banner ad loaded on create follows the activity's pause, resume and destroy
 * calls.
 */
package com.dordador.pip.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class keyPassActivity extends Activity {
    /**
     * Digits entered so far as decimal text, from empty up to four characters.
     */
    String passcode = "";
    /**
     * Each entered digit by position, used by removeDigit to rebuild a shorter code; these fields
     * keep their old values after the code shrinks.
     */
    private int fourthDigit = 0,firstDigit,secondDigit,thirdDigit;

    private android.widget.ImageView mDigitButton0, mDigitButton1,
            mDigitButton2, mDigitButton3, mDigitButton4, mDigitButton5,
            mDigitButton6, mDigitButton7, mDigitButton8, mDigitButton9;

    /**
     * Indicator circles: when n digits are entered, the first n use the on image and the rest use
     * the off image.
     */
    private android.widget.ImageView mPassCodeCircle1, mPassCodeCircle2,
            mPassCodeCircle3, mPassCodeCircle4;

    private AdView adView;

    /**
     * The cancel label reads delete once any digit is present, and reads cancel again after
     * removeDigit(1); the title is reset to the enter-passcode prompt on every added digit.
     */
    private android.widget.TextView cancel, title;

    /**
     * Appends one digit and redraws the circles for the new length, and at four digits hands the
     * code on to the confirmation screen.
     */
    final void addDigit(int digit) {
        title.setText(getString(R.string.txt_enter_passcode));
        // String concatenation stores the int as its decimal text, so "12" plus 5 gives "125".
        passcode += digit;
        if (passcode.length() == 1) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 2) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 3) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        }
        // This chain sets the same circle states as the one above, and also records the digit in
        // the slot for its position.
        if (passcode.length() == 1) {
            firstDigit = digit;
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 2) {
            secondDigit = digit;
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 3) {
            thirdDigit = digit;
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 4) {
            fourthDigit = digit;
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleon);
            // At four digits the code goes to the confirmation screen under the "PinV" extra,
            // which keyRePassActivity reads back into originalPasscode.
            Intent i = new Intent();
            i.setClass(keyPassActivity.this, keyRePassActivity.class);

            i.putExtra("PinV", passcode);
            startActivity(i);
            // This screen closes right after starting confirmation, and the line after the chain
            // still runs and sets the delete label.
            finish();
        }
        if (passcode.length() > 0) {
            cancel.setText(getString(R.string.txt_Delete));
        }
    }

    /**
     * Shortens the code, with digit acting as the length before deletion: 3 keeps the first two
     * stored digits, 2 keeps the first, and 1 clears everything and restores the cancel label. Any
     * other value leaves the code unchanged, and the circles are then redrawn for the resulting
     * length.
     */
    final void removeDigit(int digit) {
        if (digit == 3) {
            // The leading empty string forces text concatenation, so with firstDigit 1 and
            // secondDigit 7 the result is "17", not the sum 8.
            passcode = "" + this.firstDigit + secondDigit;
        } else if (digit == 2) {
            passcode = "" + this.firstDigit;
        } else if (digit == 1) {
            // Only this branch restores the cancel label, and invalidate asks the view to redraw.
            cancel.setText(getString(R.string.txt_Cancel));
            cancel.invalidate();
            passcode = "";
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        }
        // Redraws the circles for lengths 1 to 4; an empty code draws nothing here.
        if (passcode.length() == 1) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 2) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleoff);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 3) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (passcode.length() == 4) {
            mPassCodeCircle1
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle2
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle3
                    .setBackgroundResource(R.drawable.psmallcircleon);
            mPassCodeCircle4
                    .setBackgroundResource(R.drawable.psmallcircleon);
        }
    }

    /**
     * Inflates the PIN entry layout, starts the banner ad request and gives each digit button its
     * own listener holding this activity. cancel and title must be found before the first digit
     * press, because addDigit writes to both.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpascode);

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        mDigitButton0 = findViewById(R.id.pbtn0);
        mDigitButton1 = findViewById(R.id.pbtn1);
        mDigitButton2 = findViewById(R.id.pbtn2);
        mDigitButton3 = findViewById(R.id.pbtn3);
        mDigitButton4 = findViewById(R.id.pbtn4);
        mDigitButton5 = findViewById(R.id.pbtn5);
        mDigitButton6 = findViewById(R.id.pbtn6);
        mDigitButton7 = findViewById(R.id.pbtn7);
        mDigitButton8 = findViewById(R.id.pbtn8);
        mDigitButton9 = findViewById(R.id.pbtn9);
        mPassCodeCircle1 = findViewById(R.id.pspbtn1);
        mPassCodeCircle2 = findViewById(R.id.pspbtn2);
        mPassCodeCircle3 = findViewById(R.id.pspbtn3);
        mPassCodeCircle4 = findViewById(R.id.pspbtn4);

        mDigitButton0.setOnClickListener(new PinKeyZeroListener(this));
        mDigitButton1.setOnClickListener(new PinKeyOneListener(this));
        mDigitButton2.setOnClickListener(new PinKeyTwoListener(this));
        mDigitButton3.setOnClickListener(new PinKeyThreeListener(this));
        mDigitButton4.setOnClickListener(new PinKeyFourListener(this));
        mDigitButton5.setOnClickListener(new PinKeyFiveListener(this));
        mDigitButton6.setOnClickListener(new PinKeySixListener(this));
        mDigitButton7.setOnClickListener(new PinKeySevenListener(this));
        mDigitButton8.setOnClickListener(new PinKeyEightListener(this));
        mDigitButton9.setOnClickListener(new PinKeyNineListener(this));

        cancel = findViewById(R.id.cancel);
        title = findViewById(R.id.enter_passcode);
        cancel.setOnClickListener(new PinCancelListener(this));
    }

    /**
     * The ad view is paused before the activity's own pause, resumed after its resume, and
     * destroyed before it is torn down.
     */
    public void onDestroy() {
        this.adView.destroy();
        super.onDestroy();
    }

    public void onPause() {
        this.adView.pause();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.adView.resume();
    }
}
