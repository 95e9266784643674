/*
 * Ends the photo activity on click, without storing anything in the app state or writing anything
 * to disk first.
 */
package com.dordador.pip.locker;

import android.view.View;

// Closes the photo screen without saving
class PhotoCancelListener implements View.OnClickListener {


    final FgWallpaperPhoto photo;

    PhotoCancelListener(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    public void onClick(View v) {
        photo.finish();
    }
}
