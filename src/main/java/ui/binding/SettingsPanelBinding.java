/*
 * Holds the views of a settings panel: row-count options, icon and clock rows, a scale seek bar,
 * six feature toggles, a permission notice, an ad card and a nested header binding. Everything
 * arrives through one constructor that maps arguments to fields by position, with no lookups or
 * checks. Callers must therefore pass views in exactly the declared order.
 */
package ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class SettingsPanelBinding implements LayoutBinding {
    public final CheckBox sixRowsOption;
    public final CheckBox sevenRowsOption;
    public final LinearLayout iconsRow;
    public final AppCompatImageView iconPreview;
    public final ConstraintLayout animatedClockRow;
    public final ConstraintLayout clockStyleRow;
    public final ConstraintLayout gesturesRow;
    public final ConstraintLayout labelsRow;
    public final ConstraintLayout layoutRow;
    public final CardView adContainer;
    public final SeekBar iconScaleSeekBar;
    public final LinearLayout themedIconsRow;
    public final LinearLayout widgetsRow;
    public final ToggleButton animatedClockToggle;
    public final ToggleButton autoRearrangeToggle;
    public final ToggleButton hideNavigationBarToggle;
    public final ToggleButton themedIconsToggle;
    public final ToggleButton iphone8StyleToggle;
    public final ToggleButton liquidGlassToggle;
    public final AppCompatTextView permissionNotice;
    /**
     * A ListFooterBinding used as this panel's header, giving access to its back button, title and
     * action view.
     */
    public final ListFooterBinding header;

    /**
     * The parameter names are generic. titleText goes to permissionNotice, and the two check boxes
     * go to sixRowsOption and sevenRowsOption. container goes to iconsRow, and firstLayout through
     * fifthLayout go to animatedClockRow, clockStyleRow, gesturesRow, labelsRow and layoutRow.
     * card goes to adContainer, and firstRow and secondRow go to themedIconsRow and widgetsRow.
     */
    public SettingsPanelBinding(
            AppCompatTextView titleText,
            CheckBox firstCheckBox,
            CheckBox secondCheckBox,
            LinearLayout container,
            AppCompatImageView iconView,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            ConstraintLayout thirdLayout,
            ConstraintLayout fourthLayout,
            ConstraintLayout fifthLayout,
            CardView card,
            SeekBar seekBar,
            LinearLayout firstRow,
            LinearLayout secondRow,
            ToggleButton firstToggle,
            ToggleButton secondToggle,
            ToggleButton thirdToggle,
            ToggleButton fourthToggle,
            ToggleButton fifthToggle,
            ToggleButton sixthToggle,
            ListFooterBinding listFooter
    ) {
        this.permissionNotice = titleText;
        this.sixRowsOption = firstCheckBox;
        this.sevenRowsOption = secondCheckBox;
        this.iconsRow = container;
        this.iconPreview = iconView;
        this.animatedClockRow = firstLayout;
        this.clockStyleRow = secondLayout;
        this.gesturesRow = thirdLayout;
        this.labelsRow = fourthLayout;
        this.layoutRow = fifthLayout;
        this.adContainer = card;
        this.iconScaleSeekBar = seekBar;
        this.themedIconsRow = firstRow;
        this.widgetsRow = secondRow;
        // The six toggles go in order to animatedClockToggle, autoRearrangeToggle,
        // hideNavigationBarToggle, themedIconsToggle, iphone8StyleToggle and liquidGlassToggle.
        // Since all share one type, a swapped argument still compiles and wires a switch to the
        // wrong setting.
        this.animatedClockToggle = firstToggle;
        this.autoRearrangeToggle = secondToggle;
        this.hideNavigationBarToggle = thirdToggle;
        this.themedIconsToggle = fourthToggle;
        this.iphone8StyleToggle = fifthToggle;
        this.liquidGlassToggle = sixthToggle;
        this.header = listFooter;
    }

}
