package com.android.launcher3.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.actions.CallbackDispatcher;
import app.contract.PickImageContract;

import com.android.launcher3.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The image cropper's screen. It takes "CROP_IMAGE_EXTRA_BUNDLE" with the source image
 * ("CROP_IMAGE_EXTRA_SOURCE"; null lets the user pick one, CallbackDispatcher kind 24) and the
 * CropImageOptions ("CROP_IMAGE_EXTRA_OPTIONS"). The crop action saves the cut-out part as a PNG in
 * the app's files and returns its file Uri as the result's data; back cancels.
 */
public class CropImageActivity extends AppCompatActivity {
    public static final int INIT_MARKER = 0;

    public CropOverlayView cropView;
    public CropImageOptions options;
    public Uri pendingUri;
    public ActivityResultLauncher imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        if (options == null) {
            options = new CropImageOptions();
        }
        cropView = new CropOverlayView(this);
        cropView.options = options;
        setContentView(cropView);
        setTitle(options.activityTitle != null && options.activityTitle.length() > 0
                ? options.activityTitle : getString(R.string.crop_image_activity_title));
        imagePicker = registerForActivityResult(new PickImageContract(0), new CallbackDispatcher(24, this));
        if (savedInstanceState != null) {
            source = savedInstanceState.getParcelable("pendingUri");
        }
        if (source != null) {
            pendingUri = source;
            cropView.setImageUriAsync(source);
        } else if (savedInstanceState == null) {
            imagePicker.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pendingUri", pendingUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.crop_image_menu_crop, Menu.NONE, R.string.crop_image_menu_crop)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            cropImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Saves the crop and returns its file Uri; without an image yet nothing happens. */
    public void cropImage() {
        Bitmap cropped = cropView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        File dir = new File(getFilesDir(), "cropped");
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_image_failed, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
