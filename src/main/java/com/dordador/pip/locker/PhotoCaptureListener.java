/*
 * Launches a camera app to take a photo into a new file prepared by the photo screen. It does
 * nothing when no activity handles the capture intent or when the file cannot be created.
 */
package com.dordador.pip.locker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;

class PhotoCaptureListener implements View.OnClickListener {


    final FgWallpaperPhoto photo;

    PhotoCaptureListener(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    public void onClick(View v) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles the capture intent.
        if (captureIntent.resolveActivity(photo.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = photo.createImageFile();
            }
            catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT makes the camera write the full-size image to that file, and the
                // result returns to the photo screen under request code 45.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                photo.startActivityForResult(captureIntent, 45);
            }
        }
    }
}
