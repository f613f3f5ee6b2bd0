/*
 * Shows a small themed popup menu when a forecast row is long-pressed, but only outside edit and
 * preview modes. The menu is built in code from a list of DataSourceHolder options, here one
 * wrapping an ActionRunner for the holder, with one icon-and-label row per option and thin
 * dividers between rows. Each row's click goes to a GenericClickListener given the popup and that
 * option. After haptic feedback the popup drops below the container, aligned to the half of the
 * screen the row sits on.
 */
package app.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.util.AppInstanceHolder;
import app.ads.ActionRunner;
import app.data.loaders.DataSourceHolder;
import app.dispatch.ThemeUtils;
import app.settings.ui.GenericClickListener;
import app.theme3.ThemeHelper;
import app.widget.model.WidgetModel;
import kotlin.collections.CollectionsKt;
import compat.ContextColorHelper;

public final class ForecastLongClickListener implements View.OnLongClickListener {
    public final WidgetModel item;
    public final WeekViewHolder holder;

    public ForecastLongClickListener(WidgetModel widgetModel, WeekViewHolder weekViewHolder) {
        this.item = widgetModel;
        this.holder = weekViewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        WidgetModel widgetModel = this.item;
        // Returning false leaves the long press unconsumed, so other handlers can still act on it.
        if (widgetModel.editMode || widgetModel.showPreview) {
            return false;
        }

        // The container must be a ConstraintLayout, or the cast throws; it supplies the context
        // and anchors the popup.
        ConstraintLayout container = (ConstraintLayout) this.holder.binding.container;
        List options = CollectionsKt.listOf(
                new DataSourceHolder(
                        new ActionRunner(21, this.holder))
        );

        Context ctx = container.getContext();
        // The theme wrapper applies only when theming is on and bit 8 of the saved theme flags is
        // set; the style comes from the current theme index.
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 8) != 0) {
            ctx = new ContextThemeWrapper(ctx, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]);
        }

        // Sizes are dp values scaled by density: at density 2.75 a row is 143 px tall, the popup
        // 715 px wide, the padding 44 px and each icon 60 px.
        float density = ctx.getResources().getDisplayMetrics().density;
        int itemHeight = (int) (52 * density);
        int popupWidth = (int) (260 * density);
        int paddingH = (int) (16 * density);
        int iconSize = (int) (22 * density);

        LinearLayout menuContainer = new LinearLayout(ctx);
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ThemeUtils.getAttrColor(ctx, 2130969699));
        bg.setCornerRadius(14 * density);
        menuContainer.setBackground(bg);
        menuContainer.setClipToOutline(true);

        // The final true makes the popup focusable, so it takes key input such as back while
        // shown.
        PopupWindow popup = new PopupWindow(menuContainer, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setElevation(12 * density);
        popup.setOutsideTouchable(true);

        TypedArray attrs = ctx.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to opaque white when the theme does not define textColorPrimary.
        int textPrimary = attrs.getColor(0, 0xFFFFFFFF);
        attrs.recycle();

        ContextColorHelper.getColor(ctx, 2131099972);
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);
        int ripple = tv.resourceId;

        int index = 0;
        for (Object obj : options) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            DataSourceHolder model = (DataSourceHolder) obj;

            // Separator between menu rows
            if (index > 0) {
                View div = new View(ctx);
                int divH = (int) (1 * density);
                div.setBackgroundColor(ContextColorHelper.getColor(ctx, 2131099974));
                menuContainer.addView(div, new LinearLayout.LayoutParams(-1, Math.max(1, divH / 2)));
            }

            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(paddingH, 0, paddingH, 0);
            row.setBackgroundResource(ripple);
            row.setOnClickListener(new GenericClickListener(popup, 9, model));

            ImageView icon = new ImageView(ctx);
            icon.setImageResource(2131231037);
            icon.setColorFilter(textPrimary);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView label = new TextView(ctx);
            label.setText(2132017262);
            label.setTextColor(textPrimary);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            label.setSingleLine();
            // Zero width with weight 1 lets the label take all the width left after the icon and
            // its margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1);
            lp.setMarginStart((int) (14 * density));
            row.addView(label, lp);

            menuContainer.addView(row, new LinearLayout.LayoutParams(-1, itemHeight));
            index++;
        }

        container.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

        // Align the popup to the side of the screen the view is on
        int[] loc = new int[2];
        container.getLocationOnScreen(loc);
        int centerX = loc[0] + container.getWidth() / 2;
        int screenCenterX = container.getResources().getDisplayMetrics().widthPixels / 2;
        // For example, on a 1080 px wide screen (center 540), a container at x 600 with width 200
        // has center 700, so the popup aligns right; equal centers align left.
        int gravity = centerX > screenCenterX ? Gravity.RIGHT : Gravity.LEFT;
        popup.showAsDropDown(container, 0, (int) (8 * density), gravity);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
