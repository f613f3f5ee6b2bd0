package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background of the full-screen pages that slide over the home screen (the App Library, the
 * widget page): a base colour drawable, tinted by the page, over an optional blurred-wallpaper
 * view that it keeps lined up with the wallpaper and fades with the blur opacity.
 */
public class AllAppsBackground extends View {
    private final ColorDrawable baseDrawable = new ColorDrawable(0x99000000);
    private View blurView;
    private int blurOpacity = 255;
    private float wallpaperTranslation;
    private float statusBarHeight;

    public AllAppsBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(baseDrawable);
    }

    public ColorDrawable getBaseDrawable() {
        return baseDrawable;
    }

    /** Tints the base drawable rather than replacing it, so the page keeps its background. */
    @Override
    public void setBackgroundColor(int color) {
        baseDrawable.setColor(color);
        invalidate();
    }

    /** The view showing the blurred wallpaper behind this background; null for none. */
    public void setBlurView(View view) {
        blurView = view;
        updateBlurView();
    }

    /** The blurred wallpaper's opacity, 0 to 255. */
    public void setBlurOpacity(int alpha) {
        blurOpacity = Math.max(0, Math.min(255, alpha));
        updateBlurView();
    }

    /** How far the page has moved over the wallpaper; the blurred wallpaper moves back by as much. */
    public void setWallpaperTranslation(float translation) {
        wallpaperTranslation = translation;
        updateBlurView();
    }

    /** The status bar's height: the blurred wallpaper starts below it. */
    public void setStatusBarHeight(float height) {
        statusBarHeight = height;
        updateBlurView();
    }

    private void updateBlurView() {
        if (blurView != null) {
            blurView.setAlpha(blurOpacity / 255f);
            blurView.setTranslationY(statusBarHeight - wallpaperTranslation);
        }
    }
}
