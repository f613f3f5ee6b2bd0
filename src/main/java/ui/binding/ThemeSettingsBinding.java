package ui.binding;

import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

/**
 * Views of the theme settings screen (fragment_settings_ios_theme), found by ThemeBindingFunction:
 * the dark and light rows with their check marks, the icon-pack row and name, the toolbar and the
 * ad card.
 */
public final class ThemeSettingsBinding implements LayoutBinding {
    public final CheckBox darkModeButton;
    public final CheckBox lightModeButton;
    public final ConstraintLayout iconPackRow;
    public final CardView adContainer;
    public final LinearLayoutCompat firstOptionRow;
    public final LinearLayoutCompat secondOptionRow;
    public final ListFooterBinding header;
    public final AppCompatTextView iconPackName;

    public ThemeSettingsBinding(CheckBox darkModeButton, CheckBox lightModeButton, ConstraintLayout iconPackRow, CardView adContainer,
            LinearLayoutCompat firstOptionRow, LinearLayoutCompat secondOptionRow, ListFooterBinding header, AppCompatTextView iconPackName) {
        this.darkModeButton = darkModeButton;
        this.lightModeButton = lightModeButton;
        this.iconPackRow = iconPackRow;
        this.adContainer = adContainer;
        this.firstOptionRow = firstOptionRow;
        this.secondOptionRow = secondOptionRow;
        this.header = header;
        this.iconPackName = iconPackName;
    }
}
