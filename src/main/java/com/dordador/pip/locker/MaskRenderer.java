package com.dordador.pip.locker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the frame pictures and masks at the size they are drawn at.
 */
class MaskRenderer {

    /** The drawable resId, decoded and scaled to width x height. */
    static Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
