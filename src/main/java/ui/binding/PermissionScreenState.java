/*
 * Holds the permission screen's views as final fields set once by the constructor. The constructor
 * takes rows and toggles in a different order from the one in which the fields are declared, so
 * the mapping between them rests entirely on the named assignments.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

/**
 * The permission screen's views: five rows, each with its toggle (calendar, contacts, location, phone,
 * storage, in the order the factory hands them), and the continue button.
 */
public final class PermissionScreenState implements LayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView continueButton;
    public final RelativeLayout storageRow;
    public final RelativeLayout fourthPermissionRow;
    public final RelativeLayout firstPermissionRow;
    public final RelativeLayout secondPermissionRow;
    public final RelativeLayout thirdPermissionRow;
    public final ToggleButton storageToggle;
    public final ToggleButton fourthPermissionToggle;
    public final ToggleButton firstPermissionToggle;
    public final ToggleButton secondPermissionToggle;
    public final ToggleButton thirdPermissionToggle;

    /**
     * Both rows and toggles arrive as fourth, second, first, third, then storage, which differs
     * from the field order. Every row shares RelativeLayout and every toggle shares ToggleButton,
     * so a caller that passes them out of this order still compiles and silently binds the wrong
     * row or toggle.
     */
    public PermissionScreenState(
            ConstraintLayout root,
            AppCompatTextView continueButton,
            RelativeLayout fourthPermissionRow,
            RelativeLayout secondPermissionRow,
            RelativeLayout firstPermissionRow,
            RelativeLayout thirdPermissionRow,
            RelativeLayout storageRow,
            ToggleButton fourthPermissionToggle,
            ToggleButton secondPermissionToggle,
            ToggleButton firstPermissionToggle,
            ToggleButton thirdPermissionToggle,
            ToggleButton storageToggle
    ) {
        this.root = root;
        this.continueButton = continueButton;
        // Each field takes the parameter of the same name, whatever its position. For example,
        // storageRow is the seventh argument but is declared third among the fields.
        this.storageRow = storageRow;
        this.fourthPermissionRow = fourthPermissionRow;
        this.firstPermissionRow = firstPermissionRow;
        this.secondPermissionRow = secondPermissionRow;
        this.thirdPermissionRow = thirdPermissionRow;
        this.storageToggle = storageToggle;
        this.fourthPermissionToggle = fourthPermissionToggle;
        this.firstPermissionToggle = firstPermissionToggle;
        this.secondPermissionToggle = secondPermissionToggle;
        this.thirdPermissionToggle = thirdPermissionToggle;
    }
}
