/*
 * Builds and shows the popup menu for a long-pressed app icon, and removes it again. showForIcon
 * closes any popup already open, queries the app's shortcuts through LauncherApps, adds up to
 * MAX_SHORTCUTS of them as rows, adds a row per built-in action, and places the popup on the drag
 * layer under the icon. launcher.openPopup keeps at most one popup registered at a time. Each
 * shortcut row closes the popup before the launcher handles the click, and close undoes both the
 * attachment and the registration.
 */
package com.android.launcher3.popup;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.LauncherAppWidgetProviderInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.shortcuts.ShortcutsItemView;
import com.android.launcher3.widget.WidgetsBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.accessibility.ShortcutAccessibilityDelegate;
import app.dispatch.DispatchTask;
import app.dispatch.ItemInfo;
import app.widget.sheet.AppSheetAction;
import app.widget.sheet.SheetAction;
import app.widget.sheet.ShortcutSheetAction;
import app.widget.sheet.WidgetSheetAction;
import app.dispatch.ItemInfoUpdater;
import asynctask.WidgetSheetData;
import shortcuts.ShortcutInfoCompat;

/**
 * The popup over a long-pressed app icon: the app's deep shortcuts (at most MAX_SHORTCUTS), then
 * the actions "Widgets", "App info" and "Remove" (app.widget.sheet; Remove asks first). A tap outside, or dragging the icon away, closes it.
 */
public class PopupContainerWithArrow extends LinearLayout {
    public static final int MAX_SHORTCUTS = 4;
    /** Item type of a deep shortcut. */
    public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;

    public final Launcher launcher;
    /**
     * Holds the deep shortcut rows and also serves as their long-click and touch listener.
     */
    public final ShortcutsItemView shortcutsItemView;
    public BubbleTextView originalIcon;

    public PopupContainerWithArrow(Context context) {
        super(context);
        launcher = Launcher.getLauncher(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF02C2C2E);
        setClickable(true);
        shortcutsItemView = new ShortcutsItemView(context);
        addView(shortcutsItemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The app's deep shortcuts for the icon's activity, dynamic and manifest ones first; none without access. */
    public static List<ShortcutInfoCompat> queryShortcuts(Context context, ItemInfo item) {
        ArrayList<ShortcutInfoCompat> result = new ArrayList<>();
        // An item without a target component has no app to ask, so the list stays empty.
        if (item.getTargetComponent() == null) {
            return result;
        }
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Pinned shortcuts are requested too, so the sort below can place them.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(item.getTargetComponent().getPackageName())
                .setActivity(item.getTargetComponent())
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        try {
            List<android.content.pm.ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, item.user);
            if (shortcuts != null) {
                for (android.content.pm.ShortcutInfo shortcut : shortcuts) {
                    result.add(new ShortcutInfoCompat(shortcut));
                }
            }
        } catch (SecurityException | IllegalStateException e) {
            // Not the default launcher: no deep shortcuts.
        }
        // Dynamic or manifest shortcuts come before those that are only pinned, then by ascending
        // rank. Example: pinned rank 0, manifest rank 1 and dynamic rank 2 sort as manifest,
        // dynamic, pinned, because the ranks of dynamic and manifest shortcuts are compared
        // directly.
        result.sort((a, b) -> {
            boolean aListed = a.shortcutInfo.isDynamic() || a.shortcutInfo.isDeclaredInManifest();
            boolean bListed = b.shortcutInfo.isDynamic() || b.shortcutInfo.isDeclaredInManifest();
            if (aListed != bListed) {
                return aListed ? -1 : 1;
            }
            return Integer.compare(a.shortcutInfo.getRank(), b.shortcutInfo.getRank());
        });
        return result;
    }

    /** Shows the popup of the app icon, above it on the drag layer. */
    public static PopupContainerWithArrow showForIcon(BubbleTextView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        // Any popup still open is closed first, so only the new one stays registered.
        if (launcher.openPopup != null) {
            launcher.openPopup.close();
        }
        ItemInfo item = (ItemInfo) icon.getTag();
        PopupContainerWithArrow popup = new PopupContainerWithArrow(launcher);
        popup.originalIcon = icon;
        List<ShortcutInfoCompat> shortcuts = queryShortcuts(launcher, item);
        // The list is already in sort order, so the cap keeps the first four.
        for (int i = 0; i < Math.min(MAX_SHORTCUTS, shortcuts.size()); i++) {
            popup.addDeepShortcut(shortcuts.get(i), item);
        }
        // The built-in actions: Widgets when the app has widget providers, App info, and Remove for
        // an item of a page or the dock; DispatchTask kind 22 gives each row its icon, label and click.
        ArrayList<SheetAction> actions = new ArrayList<>();
        WidgetSheetData packageUser = new WidgetSheetData(item.getTargetComponent().getPackageName(), item.user);
        // Widgets is offered only when the app's package and user have at least one widget.
        if (!WidgetsBottomSheet.widgetsOf(launcher, packageUser).isEmpty()) {
            actions.add(new ShortcutSheetAction(R.drawable.ic_widget_add, R.string.widgets_list_title));
        }
        actions.add(new AppSheetAction(R.drawable.ic_app_info, R.string.app_info_drop_target_label));
        // Remove is added only for these two container values.
        if (item.container == -100L || item.container == -101L) {
            actions.add(new WidgetSheetAction(R.drawable.ic_widget_remove, R.string.remove_drop_target_label));
        }
        for (SheetAction action : actions) {
            DeepShortcutView row = new DeepShortcutView(launcher);
            popup.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Each action is bound to the icon before DispatchTask fills its row.
            action.bindView(icon);
            new DispatchTask(row, action, launcher, item).run();
        }
        Rect bounds = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon, bounds);
        // The popup is three times the profile's contentHeight wide.
        int width = launcher.deviceProfile.contentHeight * 3;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        // The left edge is clamped so the popup stays on the drag layer: with a 1080-wide layer, a
        // width of 600 and the icon at 700, it starts at 480; a layer narrower than the popup
        // gives 0.
        lp.leftMargin = Math.max(0, Math.min(bounds.left, launcher.dragLayer.getWidth() - width));
        // The popup's top lines up with the icon's bottom edge in drag layer coordinates.
        lp.topMargin = bounds.bottom;
        launcher.dragLayer.addView(popup, lp);
        // Registering the popup lets the next showForIcon close it.
        launcher.openPopup = popup;
        return popup;
    }

    private void addDeepShortcut(ShortcutInfoCompat detail, ItemInfo app) {
        DeepShortcutView view = new DeepShortcutView(getContext());
        ShortcutInfo info = new ShortcutInfo();
        // The item takes the app's user and the shortcut's short label, launch intent and
        // system-drawn icon.
        info.itemType = ITEM_TYPE_DEEP_SHORTCUT;
        info.user = app.user;
        info.title = detail.getShortLabel();
        info.intent = detail.getLaunchIntent(getContext());
        info.iconBitmap = shortcutIcon(getContext(), detail);
        view.info = info;
        view.detail = detail;
        view.bubbleText.applyFromShortcutInfo(info, false, false);
        // The icon appears in iconView instead, so the drawables that applyFromShortcutInfo set
        // are cleared.
        view.bubbleText.setCompoundDrawables(null, null, null, null);
        view.bubbleText.setTextColor(getResources().getColor(R.color.popup_action_tint));
        view.iconView.setBackground(info.iconBitmap != null ? new FastBitmapDrawable(info.iconBitmap) : null);
        CharSequence longLabel = detail.shortcutInfo.getLongLabel();
        // The long label is shown when it is non-empty, otherwise the short one, replacing the
        // text set from the ShortcutInfo.
        view.bubbleText.setText(longLabel != null && longLabel.length() > 0 ? longLabel : detail.getShortLabel());
        view.bubbleText.setOnClickListener(v -> {
            // Closing first removes the popup before the launcher handles the click on the row's
            // text view.
            close();
            launcher.onClick(v);
        });
        view.bubbleText.setOnLongClickListener(shortcutsItemView);
        view.bubbleText.setOnTouchListener(shortcutsItemView);
        view.bubbleText.setAccessibilityDelegate(new ShortcutAccessibilityDelegate(launcher));
        shortcutsItemView.addShortcutView(view);
    }

    /** The shortcut's icon as the system draws it, or null. */
    public static Bitmap shortcutIcon(Context context, ShortcutInfoCompat detail) {
        Drawable icon = context.getSystemService(LauncherApps.class)
                .getShortcutIconDrawable(detail.shortcutInfo, context.getResources().getDisplayMetrics().densityDpi);
        // A missing system icon gives null, and the row then shows no icon.
        return icon != null ? toBitmap(icon) : null;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // Drawables without a size report -1, and createBitmap rejects sizes under 1, so each side
        // is at least 1 pixel.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void close() {
        // close may be called more than once: it removes the view only while it is attached, and
        // clears openPopup only if it still points here.
        if (getParent() != null) {
            launcher.dragLayer.removeView(this);
        }
        if (launcher.openPopup == this) {
            launcher.openPopup = null;
        }
    }
}
