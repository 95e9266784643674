/*
 * Makes the photo screen's banner view visible as soon as an ad has finished loading.
 */
package com.dordador.pip.locker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

// Ad listener that reveals the banner view.
class PhotoAdListener extends AdListener {

    final FgWallpaperPhoto photo;

    PhotoAdListener(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        photo.bannerAd.setVisibility(View.VISIBLE);
    }

}
