package app.launcher.util;

import android.view.View;
import android.widget.FrameLayout;

import app.theme3.ThemeHelper;

import com.android.launcher3.Launcher;
import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

import launcher.wallpaper.CardShape;
import launcher.wallpaper.ContentView;
import launcher.wallpaper.FeatureUtils;

/**
 * Own actions of WorkItem, moved out unchanged with their numbers until their classes are in the
 * build: 2 (the
 * search bar's glass card: FeatureUtils, CardShape, ContentView).
 */
final class WorkItemPending implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object argument;

    WorkItemPending(Object obj, int action, Object obj2) {
        this.action = action;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
            switch (action) {
                case 2: {
                    PageIndicatorDotsAndSearch search = (PageIndicatorDotsAndSearch) receiver;
                    // The flag is cleared first, so another attempt can be scheduled even if
                    // createCardView returns null.
                    search.cardViewScheduled = false;
                    if (search.cardView == null) {
                        // Half the measured height makes the corners fully round for the pill
                        // shape.
                        float radius = search.searchBar.getMeasuredHeight() / 2.0F;
                        CardShape shape = CardShape.PILL;
                        // Bit 2 of featureFlags only counts while isEnabled is true.
                        boolean flagSet = ThemeHelper.themeEnabled && (2 & ThemeHelper.savedTheme) != 0;
                        ContentView cardView = FeatureUtils.createCardView((Launcher) argument, radius, shape, flagSet);
                        if (cardView != null) {
                            search.addView(cardView, 0, new FrameLayout.LayoutParams(1, 1));
                            search.cardView = cardView;
                            View background = search.backgroundView;
                            if (background != null) {
                                background.setBackground(null);
                            }
                            search.updateCardView();
                            search.invalidate();
                        }
                    }
                    return;
                }
            }
    }
}
