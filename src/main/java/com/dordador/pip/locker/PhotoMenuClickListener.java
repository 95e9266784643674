package com.dordador.pip.locker;

import android.view.View;
import android.widget.Toast;

// Toggles the frame list, showing an interstitial ad first when one is pending
class PhotoMenuClickListener implements View.OnClickListener {


    final FgWallpaperPhoto photo;

    PhotoMenuClickListener(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    /**
     * After the shown flag is set, clicks go straight to the frame list. Before that, a click on
     * which interstitialAd.isLoaded() returns true is used for interstitialAd.show() instead of toggling the
     * list.
     */
    public void onClick(View v) {
        if (photo.appState.isInterstitialShown()) {
            if (photo.currentBitmap == null) {
                Toast.makeText(photo, photo.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
            } else {
                // Toggles between VISIBLE and INVISIBLE. INVISIBLE keeps the list's layout space.
                if (photo.thumbnailList.getVisibility() == View.VISIBLE)
                    photo.thumbnailList.setVisibility(View.INVISIBLE);
                else
                    photo.thumbnailList.setVisibility(View.VISIBLE);

                // The item listener is reinstalled on every toggle.
                photo.thumbnailList.setOnItemClickListener(new FirstMenuItemListener(this));
            }
        } else {
            if (photo.interstitialAd.isLoaded()) {
                photo.interstitialAd.show();
                // Setting the flag sends later clicks down the first branch.
                photo.appState.setInterstitialShown(true);
            } else {
                if (photo.currentBitmap == null) {
                    Toast.makeText(photo, photo.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
                } else {
                    if (photo.thumbnailList.getVisibility() == View.VISIBLE)
                        photo.thumbnailList.setVisibility(View.INVISIBLE);
                    else
                        photo.thumbnailList.setVisibility(View.VISIBLE);

                    photo.thumbnailList.setOnItemClickListener(new SecondMenuItemListener(this));
                }
            }
        }
    }

}
