/*
 * Re-renders the edited photo for the selected frame off the UI thread. A non-cancellable loading
 * dialog is shown first, and the background step builds a framed photo and a blurred,
 * outline-masked backdrop into the shared app state. The UI-thread step then dismisses the dialog
 * and loads those bitmaps, plus the full-screen frame, into the three image views.
 */
package com.dordador.pip.locker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ImageProcessTask extends AsyncTask<Void, Void, Void> {


    final FgWallpaperPhoto photo;


    ImageProcessTask(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    protected Void loadImages(Void... params) {
        photo.currentBitmap = photo.appState.getCurrentBitmap();
        Bitmap blurImage = photo.blurBitmap(photo.currentBitmap, 25);
        // selectedPosition must be a valid index into smallIds, outlineIds and mainIds alike.
        Bitmap finalImage = photo.applyFrameMask(photo.currentBitmap, photo.smallIds[photo.selectedPosition]);
        Bitmap backImage = photo.applyOutlineMask(blurImage, photo.outlineIds[photo.selectedPosition]);
        photo.appState.setBackgroundBitmap(backImage);
        photo.appState.setPhotoBitmap(finalImage);
        return null;
    }

    protected void showImages(Void result) {
        super.onPostExecute(result);
        try {
            // Any exception from dismissing the dialog is ignored, so the images are still shown.
            photo.savedImage.dismiss();
        }
        catch (Exception ex) {
        }
        photo.backgroundView.setImageBitmap(photo.appState.getBackgroundBitmap());
        photo.photoView.setImageBitmap(photo.appState.getPhotoBitmap());
        photo.frameView.setImageBitmap(MaskRenderer.loadScaledBitmap(photo, photo.mainIds[photo.selectedPosition], photo.screenWidth, photo.screenHeight));
        // Touch handling on the backdrop is enabled only once the new images are in place.
        photo.backgroundView.setOnTouchListener(photo);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        photo.savedImage = ImageState.createLoadingDialog(photo, "", "");
        photo.savedImage.setCancelable(false);
        photo.savedImage.show();
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return loadImages(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showImages(result);
    }
}
