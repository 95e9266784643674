/*
 * Saves the edited picture by drawing the on-screen frame layout into a new bitmap, keeping it in
 * the app state, writing it to a file named backimage.JPEG and closing the screen. When there is
 * no photo, it only shows a hint.
 */
package com.dordador.pip.locker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

// Save button listener saving edited image
class PhotoSaveListener implements View.OnClickListener {


    final FgWallpaperPhoto photo;

    PhotoSaveListener(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    public void onClick(View v) {
        if (photo.currentBitmap == null) {
            Toast.makeText(photo, photo.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
        } else {
            // take screenshot of photo data
            RelativeLayout screenRoot = photo.findViewById(R.id.rlphotoframe);
            // The bitmap takes the layout's current size, so what is saved is the composed view
            // exactly as laid out, which requires the layout to have a non-zero measured width and
            // height.
            Bitmap captured = Bitmap.createBitmap(screenRoot.getWidth(), screenRoot.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas screenCanvas = new Canvas(captured);
            screenRoot.draw(screenCanvas);
            photo.appState.setCapturedBitmap(captured);
            photo.saveBitmap(captured, "backimage.JPEG");
            photo.finish();
        }

    }

}
