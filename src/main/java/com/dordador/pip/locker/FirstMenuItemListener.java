/*
 * Handles a tap in the frame thumbnail list. The tapped position becomes the selected frame index,
 * a background task re-renders the photo with that frame, and the list is hidden.
 */
package com.dordador.pip.locker;

import android.view.View;
import android.widget.AdapterView;

class FirstMenuItemListener implements AdapterView.OnItemClickListener {


    final PhotoMenuClickListener menuClickListener;

    FirstMenuItemListener(PhotoMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // save selected index and apply mask to image.
        menuClickListener.photo.selectedPosition = position;
        // The position is used as an index into the frame resource arrays that ImageProcessTask
        // reads, and PhotoMenuClickListener installs this listener once the interstitial flag is
        // set.
        new ImageProcessTask(menuClickListener.photo).execute();
        menuClickListener.photo.thumbnailList.setVisibility(View.INVISIBLE);
    }
}
