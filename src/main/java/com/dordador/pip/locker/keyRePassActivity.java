/*
 * Second step of setting the PIN: the user re-enters four digits, which are compared with the code
 * passed in under the "PinV" extra. A match saves that code in private shared preferences under
 * "PinValue" and closes the screen, while a mismatch clears the entry and shows a try-again
 * prompt. Deletion and the circle indicators work as in keyPassActivity.
 */
package com.dordador.pip.locker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class keyRePassActivity extends Activity   {
	/**
	 * Entered digits by position, used by removeDigit to rebuild a shorter entry.
	 */
	private int fourthDigit = 0,firstDigit,secondDigit,thirdDigit;
	private android.widget.ImageView mDigitButton0,mDigitButton1, mDigitButton2, mDigitButton3, mDigitButton4,mDigitButton5, mDigitButton6, mDigitButton7, mDigitButton8, mDigitButton9;

	private android.widget.ImageView mPassCodeCircle1, mPassCodeCircle2,mPassCodeCircle3, mPassCodeCircle4;
	private android.widget.TextView cancel,title;
	/**
	 * The code from the first step, which stays empty when the launching intent carries no extras.
	 */
	private String originalPasscode = "";
	/**
	 * Digits re-entered so far, as decimal text.
	 */
	String confirmPasscode = "";
	private AdView adView;

	/**
	 * Appends a digit and updates the circles; at the fourth digit it either saves the code or
	 * resets the entry.
	 */
	final void addDigit(int digit){
		// add password
		title.setText(getString(R.string.txt_reenter_passcode));
		confirmPasscode += digit;
		if (confirmPasscode.length() == 1){
			firstDigit = digit;
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (confirmPasscode.length() == 2){
			secondDigit = digit;
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (confirmPasscode.length() == 3){
			thirdDigit = digit;
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (confirmPasscode.length() == 4){
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleon);
			// A match requires all four re-entered characters to equal the first-step code.
			if(confirmPasscode.equalsIgnoreCase(originalPasscode)){
				// The preference file is named after the package and opened in private mode, and
				// commit writes it synchronously before the screen closes.
				SharedPreferences sp =  getSharedPreferences("com.dordador.pip.locker",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();

				editor.putString("PinValue", originalPasscode);
				editor.commit();
				finish();
			}else {
				// On a mismatch every circle goes off and the entry restarts from empty. The
				// stored position digits are left as they were and are overwritten by the next
				// attempt.
				mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleoff);
				mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleoff);
				mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
				mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);
				title.setText(getString(R.string.txt_passcode_tryagain));
				confirmPasscode = "";
			}

		}
		// After a reset the entry is empty, so this step is skipped and the label keeps the text
		// it already had.
		if(confirmPasscode.length() > 0){
			cancel.setText(getString(R.string.txt_Delete));
		}

	}



	/**
	 * Shortens the entry, with digit acting as the length before deletion: 3 keeps two stored
	 * digits, 2 keeps one, and 1 clears all and restores the cancel label. Any other value leaves
	 * the entry unchanged.
	 */
	final void removeDigit(int digit){
		if(digit == 3){
			// The leading empty string makes + concatenate, so stored digits 4 and 0 give "40",
			// not 4.
			confirmPasscode = ""+this.firstDigit+this.secondDigit;
		}
		else if(digit == 2){
			confirmPasscode = ""+this.firstDigit;	
		}
		else if(digit == 1){
			cancel.setText(getString(R.string.txt_Cancel));
			cancel.invalidate();
			confirmPasscode = "";
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);

		}
		// Circles are redrawn for the resulting length; an empty entry draws nothing here.
		if(confirmPasscode.length() == 1){	
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if(confirmPasscode.length() == 2){	
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleoff);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);

		}
		else if(confirmPasscode.length() == 3){	
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleoff);

		}
		else if(confirmPasscode.length() == 4){	
			mPassCodeCircle1.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle2.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle3.setBackgroundResource(R.drawable.psmallcircleon);
			mPassCodeCircle4.setBackgroundResource(R.drawable.psmallcircleon);

		}
	}

	/**
	 * Loads the confirmation layout and banner ad, reads the first-step code, and then binds the
	 * ten digit buttons and the cancel control. The title shows the re-enter prompt from the
	 * start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repascode);
 
  
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Without extras, originalPasscode stays empty, so no four-digit entry can match it.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			originalPasscode = extras.getString("PinV");
		}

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

		mDigitButton0.setOnClickListener(new RePinKeyZeroListener(this));
		mDigitButton1.setOnClickListener(new RePinKeyOneListener(this));
		mDigitButton2.setOnClickListener(new RePinKeyTwoListener(this));
		mDigitButton3.setOnClickListener(new RePinKeyThreeListener(this));
		mDigitButton4.setOnClickListener(new RePinKeyFourListener(this));
		mDigitButton5.setOnClickListener(new RePinKeyFiveListener(this));
		mDigitButton6.setOnClickListener(new RePinKeySixListener(this));
		mDigitButton7.setOnClickListener(new RePinKeySevenListener(this));
		mDigitButton8.setOnClickListener(new RePinKeyEightListener(this));
		mDigitButton9.setOnClickListener(new RePinKeyNineListener(this));
		cancel = findViewById(R.id.cancel);
		title = findViewById(R.id.enter_passcode);
		title.setText(getString(R.string.txt_reenter_passcode));
		cancel.setOnClickListener(new RePinCancelListener(this));
		
	}

 
}
