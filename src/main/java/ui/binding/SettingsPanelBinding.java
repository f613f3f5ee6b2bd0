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

/**
 * A plain holder with no bind method and no root view. listFooter is a nested binding passed in by
 * the caller.
 */
public final class SettingsPanelBinding implements LayoutBinding {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final LinearLayout container;
    public final AppCompatImageView iconView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final CardView card;
    public final SeekBar seekBar;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final ToggleButton thirdToggle;
    public final ToggleButton fourthToggle;
    public final ToggleButton fifthToggle;
    public final ToggleButton sixthToggle;
    public final AppCompatTextView titleText;
    public final ListFooterBinding listFooter;

    /**
     * Parameter order differs from field order and starts with titleText. Many parameters share a
     * type (two CheckBoxes, five ConstraintLayouts, two LinearLayout rows, six ToggleButtons). A
     * swapped argument compiles and binds the wrong view, so keep this exact order. None is
     * checked for null.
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
        this.titleText = titleText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.container = container;
        this.iconView = iconView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.card = card;
        this.seekBar = seekBar;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.sixthToggle = sixthToggle;
        this.listFooter = listFooter;
    }

}
