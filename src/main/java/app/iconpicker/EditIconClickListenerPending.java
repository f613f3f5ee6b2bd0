package app.iconpicker;

import android.content.Intent;
import android.os.Bundle;

import com.android.launcher3.R;
import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.CropImageOptions;

import app.launcher.util.Composition;
import app.launcher.util.CropShape;

/**
 * The default action of EditIconClickListener (crop an image into the icon), moved out unchanged
 * until the image cropper (CropImageActivity, CropImageOptions, Composition, CropShape) is in the build.
 */
final class EditIconClickListenerPending {

    public void onClick(View v) {
        EditIconActivity activity = this.activity;
        switch (action) {
            default:
                i = EditIconActivity.REQUEST_CODE;
                activity.getClass();
                // Square crop: a 1:1 ratio with the aspect locked.
                CropImageOptions options = new CropImageOptions();
                options.guidelines = Composition.ON;
                options.activityTitle = activity.getString(R.string.title_crop);
                int i2 = 1;
                options.aspectRatioX = i2;
                options.aspectRatioY = i2;
                options.fixAspectRatio = true;
                options.cropShape = CropShape.RECTANGLE;
                options.validate();
                options.validate();
                Intent intent2 = new Intent();
                intent2.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // The crop result comes back to the activity's onActivityResult with request code
                // 203.
                activity.startActivityForResult(intent2, 203);
                break;
        }
    }
}
