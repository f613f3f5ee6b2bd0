/*
 * Inflates one settings row and binds its seven required children: title and subtitle text, a
 * toggle layout with its check box, an icon, a value text and a trailing text. Lookups run in a
 * fixed order, and the first missing child aborts with an exception naming its id. The returned
 * binding holds a new view tree with no parent, which the caller must add to a parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.launcher3.R;

import app.helpers.Preconditions;
import base.LayoutBinding;

public final class SettingsItemBinding implements LayoutBinding {
    public final LinearLayoutCompat container;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView iconImage;
    public final FrameLayout rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView actionText;

    public SettingsItemBinding(
            FrameLayout rootView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            LinearLayoutCompat container,
            AppCompatCheckBox checkBox,
            AppCompatImageView iconImage,
            AppCompatTextView valueText,
            AppCompatTextView actionText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    public static SettingsItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no LayoutParams from a parent,
        // so its layout_ attributes take no effect until the caller adds it with params of its
        // own.
        View rootView = inflater.inflate(R.layout.settings_item, null, false);
        // id holds the id being looked up, so the throw below reports the exact missing child. If
        // text and text2 are found but toggle_layout is not, the message ends with the resource
        // name of toggle_layout.
        int id = R.id.text;
        AppCompatTextView titleText = (AppCompatTextView) Preconditions.findChildView(R.id.text, rootView);
        if (titleText != null) {
            id = R.id.text2;
            AppCompatTextView subtitleText = (AppCompatTextView) Preconditions.findChildView(R.id.text2, rootView);
            if (subtitleText != null) {
                id = R.id.toggle_layout;
                LinearLayoutCompat container = (LinearLayoutCompat) Preconditions.findChildView(R.id.toggle_layout, rootView);
                if (container != null) {
                    id = R.id.toggle_switch_button;
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) Preconditions.findChildView(R.id.toggle_switch_button, rootView);
                    if (checkBox != null) {
                        id = R.id.image;
                        AppCompatImageView iconImage = (AppCompatImageView) Preconditions.findChildView(R.id.image, rootView);
                        if (iconImage != null) {
                            id = R.id.value;
                            AppCompatTextView valueText = (AppCompatTextView) Preconditions.findChildView(R.id.value, rootView);
                            if (valueText != null) {
                                // The view under settings_version_code is stored as actionText.
                                id = R.id.settings_version_code;
                                AppCompatTextView actionText = (AppCompatTextView) Preconditions.findChildView(R.id.settings_version_code, rootView);
                                if (actionText != null) {
                                    // The root is cast to FrameLayout last, so a wrong root type
                                    // throws ClassCastException only after every child was found.
                                    return new SettingsItemBinding((FrameLayout) rootView, titleText, subtitleText, container, checkBox, iconImage, valueText, actionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
