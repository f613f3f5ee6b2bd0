/*
 * Radio button that can tint its button with colors derived from the theme instead of a tint set
 * elsewhere. setUseMaterialThemeColors turns this on or off. onAttachedToWindow reapplies the
 * theme tint when it is enabled but no button tint is present. The tint list is built once per
 * instance and then reused.
 */
package radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton
{
    public ColorStateList materialTintList;
    /**
     * Four state sets covering each enabled and checked combination. Their order must match the
     * color array built in getMaterialThemeColorsTintList, index for index.
     */
    public static final int[][] TINT_STATES =
            {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built lazily on first use and cached, so later theme changes do not alter it.
        if (materialTintList == null)
        {
            int controlActivated = MaterialColors.getColor(this, 2130968859);
            int control_normal = MaterialColors.getColor(this, 2130968878);
            int textPrimary = MaterialColors.getColor(this, 2130968901);
            int[] iArr = new int[4];
            // Each color layers a theme color over textPrimary. The enabled-and-checked state uses
            // the activated color at full alpha, the enabled-and-unchecked state uses the normal
            // control color at 0.54, and both disabled states use it at 0.38.
            iArr[0] = MaterialColors.layer(textPrimary, controlActivated, 1.0f);
            iArr[1] = MaterialColors.layer(textPrimary, control_normal, 0.54f);
            iArr[2] = MaterialColors.layer(textPrimary, control_normal, 0.38f);
            iArr[3] = MaterialColors.layer(textPrimary, control_normal, 0.38f);
            materialTintList = new ColorStateList(TINT_STATES, iArr);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Reapplies the theme tint only when the flag is on and no button tint is set, so an
        // explicit tint is not overwritten.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off clears the button tint to null rather than restoring any earlier
        // tint.
        if (useMaterialThemeColors)
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        else
            CompoundButtonCompat.setButtonTintList(this, null);
    }
}
