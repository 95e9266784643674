package com.dordador.pip.locker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the original photo. Done cuts its centre to the screen's proportions, stores that as the
 * current bitmap and returns RESULT_OK; Back returns without a result.
 */
public class FgCropActivity extends Activity implements View.OnClickListener {

    private ImageState appState;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fgcrop);
        appState = (ImageState) getApplication();
        ((ImageView) findViewById(R.id.cropimage)).setImageBitmap(appState.getOriginalBitmap());
        findViewById(R.id.done).setOnClickListener(this);
    }

    public void onClick(View v) {
        Bitmap original = appState.getOriginalBitmap();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = original.getWidth();
        int height = original.getHeight();
        // A photo wider than the screen keeps its full height, a narrower one its full width.
        if ((long) width * metrics.heightPixels > (long) height * metrics.widthPixels) {
            width = height * metrics.widthPixels / metrics.heightPixels;
        } else {
            height = width * metrics.heightPixels / metrics.widthPixels;
        }
        appState.setCurrentBitmap(Bitmap.createBitmap(original, (original.getWidth() - width) / 2,
                (original.getHeight() - height) / 2, width, height));
        setResult(RESULT_OK);
        finish();
    }
}
