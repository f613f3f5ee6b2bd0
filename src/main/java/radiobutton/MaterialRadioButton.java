package radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import compat.ButtonTintCompat;
import util.AppInstanceHolder;

public final class MaterialRadioButton extends AppCompatRadioButton
{
    public ColorStateList materialTintList;
    /**
     * Row order must match the color array built below. ColorStateList uses the first matching
     * row, so enabled-checked is tried first.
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
        // Built once and cached, so a later theme change isn't picked up by this instance.
        if (materialTintList == null)
        {
            int controlActivated = AppInstanceHolder.resolveAttrColor(2130968859, this);
            int control_normal = AppInstanceHolder.resolveAttrColor(2130968878, this);
            int textPrimary = AppInstanceHolder.resolveAttrColor(2130968901, this);
            int[] iArr = new int[4];
            // Indexes follow TINT_STATES: enabled-checked at 1.0, enabled-unchecked at 0.54, and
            // both disabled states at 0.38.
            iArr[0] = AppInstanceHolder.blendAlpha(textPrimary, 1.0f, controlActivated);
            iArr[1] = AppInstanceHolder.blendAlpha(textPrimary, 0.54f, control_normal);
            iArr[2] = AppInstanceHolder.blendAlpha(textPrimary, 0.38f, control_normal);
            iArr[3] = AppInstanceHolder.blendAlpha(textPrimary, 0.38f, control_normal);
            materialTintList = new ColorStateList(TINT_STATES, iArr);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Reapplies only when no tint list is set, so a tint set elsewhere is kept.
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean z)
    {
        // Turning this off clears the tint to null rather than restoring any earlier tint.
        this.useMaterialThemeColors = z;
        if (z)
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        else
            ButtonTintCompat.setButtonTintList(this, null);
    }
}
