/*
 * Drives the two passcode screens by clicking their keypad buttons. It reads results back from the
 * circle drawables, the cancel button's label, the next started intent, the finishing flag, and
 * the app's shared preferences. keyPassActivity is expected to pass the entered code to
 * keyRePassActivity in the "PinV" extra. keyRePassActivity, given that extra, is expected to store
 * a matching confirmation under "PinValue".
 */
package com.dordador.pip.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * The array index equals the digit, so KEYS[key - '0'] maps a digit character to its button.
     */
    private static final int[] KEYS = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4,
            R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};

    /** Presses the keys: digits, or 'D' for the Cancel/Delete key. */
    private static void press(Activity screen, String keys) {
        for (char key : keys.toCharArray()) {
            // Any character other than 'D' or 0-9 indexes outside KEYS and throws.
            screen.findViewById(key == 'D' ? R.id.cancel : KEYS[key - '0']).performClick();
        }
    }

    private static int litCircles(Activity screen) {
        int lit = 0;
        for (int id : new int[] {R.id.pspbtn1, R.id.pspbtn2, R.id.pspbtn3, R.id.pspbtn4}) {
            // A circle counts as lit only if its background was created from the psmallcircleon
            // resource.
            if (shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.psmallcircleon) {
                lit++;
            }
        }
        return lit;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String storedPin(Activity screen) {
        // The preferences file name and key must match the ones the app writes. A null result
        // means nothing was stored.
        return screen.getSharedPreferences("com.dordador.pip.locker", Context.MODE_PRIVATE).getString("PinValue", null);
    }

    @Test
    public void fourKeysLightTheCirclesAndHandThePasscodeOn() {
        keyPassActivity screen = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        // Each of the first three digits must light one more circle and relabel the cancel button
        // as Delete.
        for (int i = 1; i <= 3; i++) {
            press(screen, String.valueOf(i));
            assertEquals(i, litCircles(screen));
            assertEquals("Delete", text(screen, R.id.cancel));
        }
        // The fourth digit finishes the entry by itself, with no confirm key, and the first screen
        // is expected to close.
        press(screen, "4");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(keyRePassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("PinV"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteRemovesTheLastDigitAndCancelCloses() {
        keyPassActivity screen = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        // Trace: 725 becomes 7 after two deletes, then 794, then 79 after a delete, then 7911.
        // Four digits are held only after the final key.
        press(screen, "725DD94D11");
        assertEquals("7911", shadowOf(screen).getNextStartedActivity().getStringExtra("PinV"));

        screen = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        // Deleting the only digit empties the entry, so the label reverts to Cancel. A further
        // press of that key closes the screen.
        press(screen, "7D");
        assertEquals(0, litCircles(screen));
        assertEquals("Cancel", text(screen, R.id.cancel));
        assertFalse(screen.isFinishing());
        press(screen, "D");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMatchingConfirmationIsStored() {
        Intent intent = new Intent().putExtra("PinV", "1234");
        keyRePassActivity screen = Robolectric.buildActivity(keyRePassActivity.class, intent).setup().get();
        // 12 and 5 minus one delete leaves 12, and 34 completes 1234, which matches the passed
        // code.
        press(screen, "125D34");
        assertEquals("1234", storedPin(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMismatchClearsTheEntryForAnotherTry() {
        Intent intent = new Intent().putExtra("PinV", "1234");
        keyRePassActivity screen = Robolectric.buildActivity(keyRePassActivity.class, intent).setup().get();
        // The same digits in a different order still count as a mismatch. The entry resets for
        // another try, and nothing is saved.
        press(screen, "1243");
        assertEquals(0, litCircles(screen));
        assertEquals(screen.getString(R.string.txt_passcode_tryagain), text(screen, R.id.enter_passcode));
        assertNull(storedPin(screen));
        assertFalse(screen.isFinishing());
    }
}
