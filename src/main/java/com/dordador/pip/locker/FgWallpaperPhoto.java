package com.dordador.pip.locker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo frame wallpaper. A photo from the camera is cropped to the screen, then shown in the
 * selected frame over a blurred copy of itself; dragging the picture moves the framed photo, and
 * Save writes the whole picture to "backimage.JPEG".
 */
public class FgWallpaperPhoto extends Activity implements View.OnTouchListener {

    ImageState appState;
    Bitmap currentBitmap;
    String currentPath;
    int selectedPosition = 0;
    int screenWidth, screenHeight;
    /** Per frame: the photo mask, the background mask and the frame picture. */
    final int[] smallIds = {R.drawable.frame0_small, R.drawable.frame1_small};
    final int[] outlineIds = {R.drawable.frame0_outline, R.drawable.frame1_outline};
    final int[] mainIds = {R.drawable.frame0_main, R.drawable.frame1_main};
    ProgressDialog savedImage, pendingImage;
    ImageView backgroundView, photoView, frameView;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    HorizontialListView thumbnailList;
    private float touchX, touchY;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fgwallpaperphoto);
        appState = (ImageState) getApplication();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        backgroundView = findViewById(R.id.backgroundView);
        photoView = findViewById(R.id.photoView);
        frameView = findViewById(R.id.frameView);
        thumbnailList = findViewById(R.id.thumbnailList);
        thumbnailList.setAdapter(new ThumbnailAdapter(this));
        findViewById(R.id.camera).setOnClickListener(new PhotoCaptureListener(this));
        findViewById(R.id.frames).setOnClickListener(new PhotoMenuClickListener(this));
        findViewById(R.id.save).setOnClickListener(new PhotoSaveListener(this));
        findViewById(R.id.cancel).setOnClickListener(new PhotoCancelListener(this));

        // The banner stays hidden until PhotoAdListener hears that an ad has loaded.
        bannerAd = findViewById(R.id.bannerAd);
        bannerAd.setAdListener(new PhotoAdListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** 45: the camera has written currentPath. 65: FgCropActivity has set the current bitmap. */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 45) {
            new PhotoLoadTask(this).execute();
        } else if (requestCode == 65) {
            new ImageProcessTask(this).execute();
        }
    }

    /** A drag on the picture moves the framed photo with the finger. */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - touchX;
            float dy = event.getY() - touchY;
            photoView.setTranslationX(photoView.getTranslationX() + dx);
            photoView.setTranslationY(photoView.getTranslationY() + dy);
            frameView.setTranslationX(frameView.getTranslationX() + dx);
            frameView.setTranslationY(frameView.getTranslationY() + dy);
        }
        touchX = event.getX();
        touchY = event.getY();
        return true;
    }

    /** A new file in the app's pictures folder for the camera to write; its path becomes currentPath. */
    File createImageFile() throws IOException {
        File image = File.createTempFile("photo", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        currentPath = image.getAbsolutePath();
        return image;
    }

    /** Decodes path at the largest power-of-two reduction that still covers the screen. */
    Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= screenWidth
                && options.outHeight / (options.inSampleSize * 2) >= screenHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A box blur: each pixel becomes the mean of the square of side 2 * radius + 1 around it. */
    Bitmap blurBitmap(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = blurLines(pixels, width, height, 1, width, radius);
        return Bitmap.createBitmap(blurLines(rows, height, width, width, 1, radius), width, height,
                Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each channel over a sliding window along count lines of length pixels, step apart
     * within a line and lineStep apart between lines.
     */
    private static int[] blurLines(int[] in, int length, int count, int step, int lineStep, int radius) {
        int[] out = new int[in.length];
        for (int line = 0; line < count; line++) {
            int start = line * lineStep;
            for (int shift = 0; shift < 32; shift += 8) {
                int sum = 0;
                for (int i = -radius; i < length; i++) {
                    if (i + radius < length) {
                        sum += in[start + (i + radius) * step] >>> shift & 0xFF;
                    }
                    if (i - radius > 0) {
                        sum -= in[start + (i - radius - 1) * step] >>> shift & 0xFF;
                    }
                    if (i >= 0) {
                        int n = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
                        out[start + i * step] |= sum / n << shift;
                    }
                }
            }
        }
        return out;
    }

    /** Keeps source only where the mask maskId, scaled to it, is opaque. */
    Bitmap applyFrameMask(Bitmap source, int maskId) {
        Bitmap masked = source.copy(Bitmap.Config.ARGB_8888, true);
        masked.setHasAlpha(true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(masked).drawBitmap(MaskRenderer.loadScaledBitmap(this, maskId, masked.getWidth(),
                masked.getHeight()), 0, 0, paint);
        return masked;
    }

    Bitmap applyOutlineMask(Bitmap source, int maskId) {
        return applyFrameMask(source, maskId);
    }

    /** Writes bitmap as a JPEG into the app's files folder. */
    void saveBitmap(Bitmap bitmap, String fileName) {
        try (FileOutputStream out = openFileOutput(fileName, MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ex) {
            Log.e("FgWallpaperPhoto", "Saving " + fileName + " failed", ex);
        }
    }
}
