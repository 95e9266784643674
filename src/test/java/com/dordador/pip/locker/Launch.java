/*
 * Resolves a simple class name from the "screen" property, defaulting to keyPassActivity, against
 * this package. It runs that activity through Robolectric's full setup and then walks its decor
 * view tree. It prints the texts before drawing, so the printout appears even if rendering later
 * fails.
 */
package com.dordador.pip.locker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts one screen as Android would, prints its visible texts and writes a picture of its window
 * to target/SCREEN.png: mvn test -Dtest=Launch -Dscreen=keyPassActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "keyPassActivity");
        // The name must be an exact, case-sensitive class in this package. An unknown name throws
        // ClassNotFoundException, and a non-Activity class makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> type = Class.forName("com.dordador.pip.locker." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero width or height, so this step relies on setup() having laid
        // out the decor view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels instead of a blank bitmap.
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/" + screen + ".png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden. Hidden and empty texts are
        // skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Parents print before their children in child order, so the output follows the view tree
        // depth-first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
