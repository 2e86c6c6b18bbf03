// Stand-in for Android Image Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper): shows the
// upright picture in a CropImageView; its "Crop" action writes the chosen part to a JPEG in the cache and
// returns that file's Uri. An unreadable source returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike the library's crop screen, which also offers rotate actions in its menu, this one has
 * only a Crop action. It always saves a JPEG at quality 95 under a timestamped name in the cache
 * folder.
 */
public class CropImageActivity extends AppCompatActivity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra("title"));
        Uri source = getIntent().getParcelableExtra("source");
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot read the image " + source);
            }
            Matrix upright = new Matrix();
            try (InputStream in = getContentResolver().openInputStream(source)) {
                upright.postRotate(new ExifInterface(in).getRotationDegrees());
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
            cropView = new CropImageView(this, bitmap, getIntent().getSerializableExtra("guidelines") == CropImageView.Guidelines.ON);
            setContentView(cropView);
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("error", e));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 95, stream);
            setResult(RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(out)));
        } catch (IOException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("error", e));
        }
        finish();
        return true;
    }
}
