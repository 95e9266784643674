/*
 * Keeps state for the whole app process on the Application object, so one screen can store a value
 * and another screen can read it. FgCropActivity reads the original photo and stores its cut back
 * as the current bitmap. The photo screen and its tests also read and write the other bitmaps and
 * the interstitial flag. The fields are plain references with no locking. Each value stays until a
 * setter replaces it. createLoadingDialog builds a dialog that the caller must show and dismiss
 * itself.
 */
package com.dordador.pip.locker;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * The application: holds the bitmaps that pass between the photo and crop screens, and whether the
 * interstitial ad has been shown.
 */
public class ImageState extends Application {

    /**
     * Each reference is null until its setter is first called.
     */
    private Bitmap originalBitmap, currentBitmap, backgroundBitmap, photoBitmap, capturedBitmap;
    private boolean interstitialShown;

    /** A loading dialog, not yet shown. */
    static ProgressDialog createLoadingDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * FgCropActivity both displays and cuts this bitmap, so it must be set before that screen
     * opens.
     */
    Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    /**
     * Stays null until Done on the crop screen stores the centred cut.
     */
    Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    void setCapturedBitmap(Bitmap capturedBitmap) {
        this.capturedBitmap = capturedBitmap;
    }

    /**
     * False at process start; because it lives on the Application, it survives the photo screen
     * closing and reopening.
     */
    boolean isInterstitialShown() {
        return interstitialShown;
    }

    void setInterstitialShown(boolean interstitialShown) {
        this.interstitialShown = interstitialShown;
    }
}
