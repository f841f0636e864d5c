/*
 * Stand-in for Android Image Cropper's CropImageActivity (not served). With no source in
 * CROP_IMAGE_EXTRA_BUNDLE it first lets the user pick an image; it then crops the picture's centre
 * to the options' aspect ratio (when fixed), scales it to the requested size, writes a JPEG to the
 * cache folder and returns RESULT_OK with that file's Uri as the intent data.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 200;

    public CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE") : null;
        options = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS") : null;
        if (options == null) {
            options = new CropImageOptions();
        }
        if (savedInstanceState != null) {
            return;
        }
        if (source != null) {
            crop(source);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                crop(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * No crop window is shown: the stub crops the centre at once, where the library lets the user
     * move and resize the crop area first.
     */
    private void crop(Uri source) {
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.U) {
                // Largest centred rectangle with the requested aspect ratio.
                if (width * options.W > height * options.V) {
                    width = height * options.V / options.W;
                } else {
                    height = width * options.W / options.V;
                }
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            }
            if (options.r0 > 0 && options.s0 > 0 && options.t0 != CropImageView.RequestSizeOptions.NONE) {
                float scale = Math.min((float) options.r0 / width, (float) options.s0 / height);
                boolean resize = options.t0 == CropImageView.RequestSizeOptions.RESIZE_FIT
                        || options.t0 == CropImageView.RequestSizeOptions.RESIZE_EXACT
                        || scale < 1f;
                if (options.t0 == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, options.r0, options.s0, true);
                } else if (resize) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
                }
            }
            File file = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The library returns a CropImage.ActivityResult under CROP_IMAGE_EXTRA_RESULT; this
            // stub returns only the file's Uri as the intent data.
            Intent result = new Intent();
            result.setData(Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            // Failures end with RESULT_CANCELED here, whereas the library reports them with its
            // own error result code and the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
