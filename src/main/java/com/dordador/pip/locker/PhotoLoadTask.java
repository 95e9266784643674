/*
 * Decodes the photo at the screen's current path on a background thread and stores it as the
 * original bitmap in the shared app state, then opens the crop activity. A non-cancellable loading
 * dialog covers the wait.
 */
package com.dordador.pip.locker;

import android.content.Intent;
import android.os.AsyncTask;

// Asyntask for doing image operations
class PhotoLoadTask extends AsyncTask<Void, Void, Void> {


    final FgWallpaperPhoto photo;

    PhotoLoadTask(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    protected Void loadImage(Void... params) {
        photo.currentBitmap = photo.decodeSampledBitmap(photo.currentPath);
        photo.appState.setOriginalBitmap(photo.currentBitmap);
        return null;
    }

    protected void openCropActivity(Void result) {
        super.onPostExecute(result);
        try {
            photo.pendingImage.dismiss();
        }
        catch (Exception ex) {
        }
        Intent cropIntent = new Intent(photo, FgCropActivity.class);
        // The crop screen is opened only after decoding has finished, and its result comes back
        // under request code 65.
        photo.startActivityForResult(cropIntent, 65);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        photo.pendingImage = ImageState.createLoadingDialog(photo, "", "");
        photo.pendingImage.setCancelable(false);
        photo.pendingImage.show();
    }

    @Override
    protected Void doInBackground(Void[] params) {

        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {

        openCropActivity(result);
    }

}
