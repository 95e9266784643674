/*
 * Pairs an image view slot with the photo screen it belongs to.
 */
package com.dordador.pip.locker;

import android.widget.ImageView;

class ImageHolder {

	ImageView imageView;
	final FgWallpaperPhoto photo;

	ImageHolder(FgWallpaperPhoto photo) {
		this.photo = photo;
	}

}
