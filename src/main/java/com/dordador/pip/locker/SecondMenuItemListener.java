package com.dordador.pip.locker;

import android.view.View;
import android.widget.AdapterView;

class SecondMenuItemListener implements AdapterView.OnItemClickListener {


    final PhotoMenuClickListener menuClickListener;

    SecondMenuItemListener(PhotoMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // save selected index and apply mask to image.
        menuClickListener.photo.selectedPosition = position;
        // The position is used as an index into the frame resource arrays that ImageProcessTask
        // reads, and PhotoMenuClickListener installs this listener when no interstitial ad was
        // loaded.
        new ImageProcessTask(menuClickListener.photo).execute();
        menuClickListener.photo.thumbnailList.setVisibility(View.INVISIBLE);
    }
}
