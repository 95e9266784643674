/*
 * Robolectric tests that drive the photo frame screen from start to finish. They register a
 * placeholder camera, write a test JPEG to the capture intent's output path, and feed results back
 * with receiveResult. They also run the crop screen and press its Done button. AsyncTask work is
 * captured in backgroundJobs instead of running, so each test chooses when background work and its
 * main-thread follow-up happen. Native graphics mode makes decoding, drawing and pixel reads real,
 * and the colour, mask and sameAs checks depend on that.
 */
package com.dordador.pip.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FgWallpaperPhotoTest {

    /**
     * Filled by the overridden AsyncTask executor; nothing in it runs until runBackgroundJobs
     * drains it.
     */
    private final List<Runnable> backgroundJobs = new ArrayList<>();
    private FgWallpaperPhoto photo;

    /** The device's media store, which Android asks to scan a file handed to the camera. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Answers with the given path as a file Uri under EXTRA_STREAM. Every other method returns
         * null, zero or true, so the provider can be installed while doing nothing.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startTheScreenWithACamera() {
        // Set before the activity is built, so every task the screen starts is queued here instead
        // of run.
        ShadowPausedAsyncTask.overrideExecutor(backgroundJobs::add);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // setup takes the activity through creation to a resumed, visible state, so its views are
        // laid out before any test touches them.
        photo = Robolectric.buildActivity(FgWallpaperPhoto.class).setup().get();
        // The camera component only has to resolve; Robolectric records started intents and
        // launches nothing, so this app never runs.
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(photo.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(photo.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /**
     * Loops because a job and the idle after it can queue further jobs; idling after each job
     * delivers its main-thread callbacks before the next one starts.
     */
    private void runBackgroundJobs() {
        while (!backgroundJobs.isEmpty()) {
            backgroundJobs.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Idling afterwards lets anything the click posted to the main thread finish before the
     * assertions run.
     */
    private void click(int id) {
        photo.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at x, y in view's coordinates, moves by dx, dy and releases. */
    private static void touch(View view, float x, float y, float dx, float dy) {
        // All three events share one down time, so they form a single gesture; move and up follow
        // 20 ms apart.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // A full second of simulated time lets callbacks that were posted with a delay after the
        // gesture run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The camera writes a 600x400 photo, red on the left and blue on the right, and the crop is done. */
    private void takePhoto() throws Exception {
        click(R.id.camera);
        IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        // 45 is the request code that onActivityResult treats as a finished camera shot.
        assertEquals(45, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Blue everywhere, then red clipped to x below 300: the left half is red, the right half
        // blue, and the boundary sits at x = 300, the photo's centre.
        Bitmap camera = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        camera.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(camera);
        canvas.clipRect(0, 0, 300, 400);
        canvas.drawColor(Color.RED);
        // Written at the output Uri's path, so the load that follows decodes this image.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            camera.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        // RESULT_OK for request 45 starts PhotoLoadTask; its background work is still queued,
        // which is why the pending dialog is showing here.
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(photo.pendingImage.isShowing());
        runBackgroundJobs();
        // A width of 600 shows that the original is the camera file at full size.
        assertEquals(600, photo.appState.getOriginalBitmap().getWidth());
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        // 65 is the crop screen's request code; its RESULT_OK starts ImageProcessTask.
        assertEquals(65, crop.requestCode);
        // The crop screen runs in the same application, so it reads the original from the shared
        // ImageState.
        FgCropActivity cropScreen = Robolectric.buildActivity(FgCropActivity.class, crop.intent).setup().get();
        cropScreen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop result is fed back explicitly, and then ImageProcessTask's queued work is run.
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, null);
        runBackgroundJobs();
    }

    @Test
    public void aPhotoIsCroppedAndFramedOverItsBlurredCopy() throws Exception {
        takePhoto();
        Bitmap cut = photo.appState.getCurrentBitmap();
        // Worked case: the photo is 600x400, wider than a 320x470 screen, so the crop keeps height
        // 400 and cuts width 400 * 320 / 470 = 272, starting at (600 - 272) / 2 = 164.
        assertEquals(400, cut.getHeight());
        assertEquals(400 * photo.screenWidth / photo.screenHeight, cut.getWidth());
        // The middle of the cut, 164 + 136 = 300 in the photo, is the red/blue boundary; 4 pixels
        // either side leaves a margin for JPEG softening.
        int middle = cut.getWidth() / 2;
        assertTrue(Color.red(cut.getPixel(middle - 4, 200)) > 200 && Color.blue(cut.getPixel(middle + 4, 200)) > 200);

        // The background is the blurred copy, so at the boundary the red and blue average out and
        // both channels pass 64.
        int mixed = shown(photo.backgroundView).getPixel(middle, 200);
        assertTrue(Color.red(mixed) > 64 && Color.blue(mixed) > 64);
        Bitmap framed = shown(photo.photoView);
        // Expects the frame0 mask to clear the corner and keep (middle / 2, 200), which lies in
        // the red half, fully opaque.
        assertEquals(0, Color.alpha(framed.getPixel(2, 2)));
        int inFrame = framed.getPixel(middle / 2, 200);
        assertTrue(Color.alpha(inFrame) == 255 && Color.red(inFrame) > 200 && Color.blue(inFrame) < 60);
        // selectedPosition starts at 0, so the frame shown is frame0's picture scaled to the
        // screen.
        assertTrue(shown(photo.frameView).sameAs(MaskRenderer.loadScaledBitmap(photo, R.drawable.frame0_main,
                photo.screenWidth, photo.screenHeight)));
    }

    @Test
    public void aCancelledCameraStartsNothing() {
        click(R.id.camera);
        // RESULT_CANCELED returns from onActivityResult before the request code is checked, so no
        // task is queued and no crop is started.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(backgroundJobs.isEmpty());
        assertNull(shadowOf(photo).getNextStartedActivity());
    }

    @Test
    public void withoutAPhotoFramesAndSaveAskForOne() {
        // Pressed twice with no photo: neither press opens the list, and the latest toast asks for
        // a photo first.
        click(R.id.frames);
        click(R.id.frames);
        assertEquals(photo.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, photo.thumbnailList.getVisibility());
        // Clearing the toasts proves that the next toast comes from Save.
        ShadowToast.reset();
        click(R.id.save);
        assertEquals(photo.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());
        assertFalse(photo.isFinishing());
    }

    /** Taps thumbnail position of the open list and checks the photo is reframed with it. */
    private void chooseFrame(int position) {
        assertEquals(View.VISIBLE, photo.thumbnailList.getVisibility());
        // Every thumbnail is the same width, so the centre of item position is at width * position
        // + width / 2.
        int width = photo.thumbnailList.getChildAt(0).getWidth();
        // A tap with no movement, 10 pixels down inside the row.
        touch(photo.thumbnailList, width * position + width / 2f, 10, 0, 0);
        // Whatever the tap queued runs before the frame picture is compared.
        runBackgroundJobs();
        assertEquals(position, photo.selectedPosition);
        assertTrue(shown(photo.frameView).sameAs(MaskRenderer.loadScaledBitmap(photo,
                photo.mainIds[position], photo.screenWidth, photo.screenHeight)));
        assertEquals(View.INVISIBLE, photo.thumbnailList.getVisibility());
    }

    @Test
    public void theFrameListOpensAfterTheInterstitialAndATapReframesThePhoto() throws Exception {
        takePhoto();
        // With an interstitial loaded, the first press shows the ad instead of the list: the flag
        // is set, the ad is used up, and the list stays hidden.
        click(R.id.frames);
        assertTrue(photo.appState.isInterstitialShown());
        assertFalse(photo.interstitialAd.isLoaded());
        assertEquals(View.INVISIBLE, photo.thumbnailList.getVisibility());
        // Now that the flag is set, the second press opens the list.
        click(R.id.frames);
        chooseFrame(1);

        // With no interstitial loaded, the first press opens the list at once.
        photo.appState.setInterstitialShown(false);
        photo.interstitialAd = new InterstitialAd(photo);
        click(R.id.frames);
        chooseFrame(0);
    }

    @Test
    public void saveWritesThePictureAndClosesTheScreen() throws Exception {
        takePhoto();
        click(R.id.save);
        View frame = photo.findViewById(R.id.rlphotoframe);
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        // The bounds-only decode reads the type and size without pixels, from the files folder
        // where openFileOutput writes.
        BitmapFactory.decodeFile(photo.getFileStreamPath("backimage.JPEG").getPath(), saved);
        assertEquals("image/jpeg", saved.outMimeType);
        // The saved size matches rlphotoframe, so the whole laid-out picture is written, not just
        // the photo.
        assertEquals(frame.getWidth(), saved.outWidth);
        assertEquals(frame.getHeight(), saved.outHeight);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void cancelClosesTheScreenWithoutSaving() {
        click(R.id.cancel);
        assertTrue(photo.isFinishing());
        // Cancel finishes before any file is written.
        assertFalse(photo.getFileStreamPath("backimage.JPEG").exists());
    }

    @Test
    public void aDragMovesTheFramedPhoto() throws Exception {
        takePhoto();
        // Press at (100, 100) and move by (40, 30); onTouch adds the move's offset from the point
        // recorded at the press.
        touch(photo.findViewById(R.id.rlphotoframe), 100, 100, 40, 30);
        // The photo and the frame move by the same amount, so the photo stays inside its frame.
        assertEquals(40, photo.photoView.getTranslationX(), 0);
        assertEquals(30, photo.photoView.getTranslationY(), 0);
        assertEquals(40, photo.frameView.getTranslationX(), 0);
        assertEquals(30, photo.frameView.getTranslationY(), 0);
    }

    @Test
    public void theBannerShowsOnceItsAdLoads() {
        // Visible right after setup, which shows the ad listener has already heard that an ad
        // loaded.
        assertEquals(View.VISIBLE, photo.bannerAd.getVisibility());
    }
}
