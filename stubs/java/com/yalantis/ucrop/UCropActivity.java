// Stand-in for uCrop's UCropActivity (see UCrop): crops without showing a crop frame and returns
// RESULT_OK with the output uri, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) throw new IllegalArgumentException("not an image: " + input);
            Bitmap result = crop(source,
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0f), in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0f),
                    in.getIntExtra(UCrop.EXTRA_MAX_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_Y, 0));
            String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
            }
            // Only the output uri goes back, unlike uCrop, whose result also carries the crop's
            // aspect ratio, width, height and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** The largest centred part with the aspect ratio x:y (all of it if none), then scaled to fit maxX x maxY. */
    static Bitmap crop(Bitmap source, float x, float y, int maxX, int maxY) {
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = h;
        if (x > 0 && y > 0) {
            if (w * y > h * x) { cw = Math.round(h * x / y); } else { ch = Math.round(w * y / x); }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        if (maxX > 0 && maxY > 0 && (cropped.getWidth() > maxX || cropped.getHeight() > maxY)) {
            float scale = Math.min(maxX / (float) cropped.getWidth(), maxY / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }
}
