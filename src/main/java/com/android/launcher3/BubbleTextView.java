package com.android.launcher3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.dispatch.IconLayoutConfig;
import app.dispatch.ItemInfo;

/**
 * An app icon with its label below it, on the home screen, in the dock and in the app lists. Its
 * tag is the ItemInfo it shows.
 */
public class BubbleTextView extends TextView implements app.dispatch.HighlightableView {
    public final Launcher launcher;
    public Drawable icon;
    /** The item whose icon is still being loaded for this view, or null. */
    public ItemInfo pendingIconInfo;
    /** True while an icon update replaces the icon, so the change is not animated again. */
    public boolean inIconUpdate;
    public int iconSize;
    private ColorStateList textColor;
    /** Shared per-state values of the icon views (read by RunnableDispatcher kind 7). */
    public static final android.util.SparseArray STATES = new android.util.SparseArray(2);

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        IconLayoutConfig profile = launcher.deviceProfile;
        iconSize = profile.iconSizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, profile.iconTextSizePx);
        setCompoundDrawablePadding(profile.iconDrawablePaddingPx);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setFocusable(true);
        textColor = getTextColors();
    }

    public void applyFromApplicationInfo(AppInfo info, boolean animationEnabled) {
        applyIconAndLabel(info, info.iconBitmap, animationEnabled);
    }

    public void applyFromShortcutInfo(ShortcutInfo info) {
        applyFromShortcutInfo(info, false, true);
    }

    public void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged,
            boolean animationEnabled) {
        applyIconAndLabel(info, info.iconBitmap, animationEnabled);
    }

    private void applyIconAndLabel(ItemInfo info, Bitmap bitmap, boolean animationEnabled) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
        drawable.animationEnabled = animationEnabled;
        setIcon(isAnimatedClock(info) ? new app.widget.ClockDrawable(getContext(), true) : drawable);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    /** The clock app (the one that shows the alarms) shows the live clock while the setting is on and no icon pack is. */
    private boolean isAnimatedClock(ItemInfo info) {
        app.prefs.LauncherPrefs prefs = app.dispatch.ThemeUtils.getPrefs(getContext());
        String iconPack = prefs.getIconPackPackage2();
        if (!prefs.animatedClockIcon.getBooleanValue(app.prefs.LauncherPrefs.propertyDelegates[48])
                || !(iconPack.isEmpty() || iconPack.equals(getContext().getPackageName()))) {
            return false;
        }
        android.content.ComponentName clock = app.icon.WidgetUtils.getAlarmIntent(getContext()).getComponent();
        return clock != null && info.getTargetComponent() != null
                && clock.getPackageName().equals(info.getTargetComponent().getPackageName());
    }

    public void setIcon(Drawable drawable) {
        icon = drawable;
        drawable.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(null, drawable, null, null);
    }

    public Drawable getIcon() {
        return icon;
    }

    /** Hides the label (in the dock) or shows it again, keeping its place. */
    public void setTextVisibility(boolean visible) {
        if (visible) {
            setTextColor(textColor);
        } else {
            setTextColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /** Compact icons (App Library grids) drop the gap between the icon and the label. */
    public void setCompact(boolean compact) {
        setCompoundDrawablePadding(compact ? 0 : launcher.deviceProfile.iconDrawablePaddingPx);
    }

    // Notification badge: the count of the app's notifications, drawn at the icon's top corner.
    public app.badge.BadgeInfo badgeInfo;
    private android.graphics.Paint badgePaint;

    /** Takes the badge of the icon's app from the notification listener (none when it is off). */
    public void applyBadgeState() {
        app.badge.BadgeInfo badge = null;
        if (getTag() instanceof ItemInfo && ((ItemInfo) getTag()).getTargetComponent() != null
                && com.android.launcher3.notification.NotificationListener.isConnected) {
            ItemInfo info = (ItemInfo) getTag();
            badge = com.android.launcher3.notification.NotificationListener.getBadge(
                    info.getTargetComponent().getPackageName(), info.user);
        }
        if (badge != badgeInfo || badge != null) {
            badgeInfo = badge;
            invalidate();
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (badgeInfo == null || badgeInfo.getCount() <= 0 || icon == null) {
            return;
        }
        if (badgePaint == null) {
            badgePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            badgePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }
        float radius = iconSize * 0.19f;
        float cx = getScrollX() + (getWidth() + iconSize) / 2f - radius / 2;
        float cy = getScrollY() + getPaddingTop() + radius / 2;
        badgePaint.setColor(0xFFFF3B30);
        canvas.drawCircle(cx, cy, radius, badgePaint);
        badgePaint.setColor(0xFFFFFFFF);
        badgePaint.setTextSize(radius * 1.2f);
        canvas.drawText(java.text.NumberFormat.getIntegerInstance().format(badgeInfo.getCount()), cx,
                cy + radius * 0.4f, badgePaint);
    }

    /** The fast scroller of the all-apps list enlarges the icons it passes over. */
    @Override
    public void setHighlightState(app.dispatch.ViewHighlightState state, boolean animate) {
        if (icon instanceof FastBitmapDrawable) {
            ((FastBitmapDrawable) icon).setHighlightState(state);
        }
    }
}
