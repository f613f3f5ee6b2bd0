/*
 * Handles clicks on the icon editor's controls, with the behaviour chosen by the action code given
 * at construction. Codes 0 and 1 just close the editor. Code 2 returns the chosen icon and any
 * changed title as the activity result. Code 3 resets the preview to the default icon, code 4
 * restores the original title in the text field, and any other code opens the image cropper. The
 * listener reads and writes the editor's public fields directly (iconName, iconType, titleEdit,
 * iconPreview), so a pick made in IconHolder is what this save path sends back.
 */
package app.iconpicker;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.launcher3.R;
import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.CropImageOptions;

import android.os.Bundle;

import app.launcher.util.Composition;
import app.launcher.util.CropShape;


import asynctask.GlassView;

public class EditIconClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; it is fixed for the listener's whole life.
     */
    public final int action;
    public final EditIconActivity activity;

    public EditIconClickListener(EditIconActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditIconActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = EditIconActivity.REQUEST_CODE;
                activity.finish();
                break;
            case 1:
                i = EditIconActivity.REQUEST_CODE;
                activity.finish();
                break;
            case 2:
                i = EditIconActivity.REQUEST_CODE;
                activity.getClass();
                Intent intent = new Intent();
                if (activity.iconName != null) {
                    // The extra's key is the icon type, e.g. "alternateIcon" after a pick, and its
                    // value is the picked name or "-1".
                    intent.putExtra(activity.iconType, activity.iconName);
                }
                String newTitle = activity.titleEdit.getText().toString().trim();
                CharSequence title = activity.toolbar.getTitle();
                // A title extra is sent only when the edited text differs from the toolbar's
                // current title, both compared trimmed; a null toolbar title counts as empty.
                if (!newTitle.equals(title == null ? "" : title.toString().trim())) {
                    // An empty field and a title equal to the original both become "-1"; e.g.
                    // original "Mail", toolbar "Inbox", field " Mail " trims to "Mail" and is sent
                    // as "-1".
                    if (newTitle.isEmpty()) {
                        newTitle = "-1";
                    } else {
                        CharSequence charSequence = activity.originalTitle;
                        if (charSequence != null) {
                            String originalTitle = charSequence.toString().trim();
                            if (newTitle.equals(originalTitle)) {
                                newTitle = "-1";
                            }
                        }
                    }
                    intent.putExtra("title", newTitle);
                }
                // -1 is Activity.RESULT_OK, so the caller receives this intent with its extras.
                activity.setResult(-1, intent);
                activity.finish();
                break;
            case 3:
                // Marks the choice as the default icon, using the same "-1" marker IconHolder
                // stores for the system pack.
                activity.iconName = "-1";
                activity.iconType = "alternateIcon";
                ImageView imageView = activity.iconPreview;
                Drawable drawable = activity.defaultIcon;
                Drawable drawable2 = GlassView.scaledIcon(activity, drawable);
                imageView.setImageDrawable(drawable2);
                break;
            case 4:
                CharSequence charSequence = activity.originalTitle;
                if (charSequence != null) {
                    activity.titleEdit.setText(charSequence);
                    EditText editText = activity.titleEdit;
                    Editable text = editText.getText();
                    int length = text.length();
                    // Puts the cursor after the restored text.
                    editText.setSelection(length);
                }
                break;
            default:
                i = EditIconActivity.REQUEST_CODE;
                activity.getClass();
                CropImageOptions options = new CropImageOptions();
                options.guidelines = Composition.ON;
                options.activityTitle = activity.getString(R.string.title_crop);
                // A fixed 1:1 ratio makes the crop area square.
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
                // The crop result comes back to the editor under request code 203.
                activity.startActivityForResult(intent2, 203);
                break;
        }
    }
}
