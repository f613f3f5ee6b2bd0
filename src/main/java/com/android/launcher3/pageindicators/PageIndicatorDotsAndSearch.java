/*
 * Page indicator for the launcher workspace that draws either a row of page dots with a stretching
 * active marker or a centered search pill, depending on isSearchMode. Scroll and page callbacks
 * snap the marker to currentPage through resetPosition, which also restarts a delayed hideTask on
 * the main-thread handler. The search pill is inflated and measured in the constructor and then
 * drawn by hand rather than added as a child. When backgroundView exists, layoutCardView fits it
 * to the dots or the pill and dispatchDraw paints over it. Without one, onDraw paints its own
 * rounded background and schedules a one-time task through the launcher.
 */
package com.android.launcher3.pageindicators;

import app.outline.IndicatorOutlineProvider;

import app.dispatch.FloatProperty;
import app.dispatch.ThemeUtils;
import app.launcher.util.WorkItem;
import app.motion.swipe.AnimatorEndDispatcher;
import app.theme3.ThemeHelper;

import compat.ContextColorHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;

import launcher.wallpaper.ContentView;
import launcher.wallpaper.FeatureUtils;

import indicator.BasePageIndicator;
import indicator.DotsInvalidateTask;

public class PageIndicatorDotsAndSearch extends BasePageIndicator {

    public static final FloatProperty POSITION =
            new FloatProperty("current_position", 19, float.class);

    public final Paint dotPaint;
    /**
     * Half of page_indicator_dot_size. Dot spacing everywhere is three radii, which is one and a
     * half dot widths.
     */
    public final float dotRadius;
    public final int activeColor;
    public final int inactiveColor;
    public final int highlightColor;
    /**
     * Shared by every instance and overwritten by each getActiveRect call, so callers must read it
     * before the next call.
     */
    public static final RectF sActiveRect = new RectF();

    public int currentPage;
    /**
     * Fractional page position: the integer part picks the dot and the fraction stretches the
     * marker toward the next one.
     */
    public float currentPosition;

    public final boolean isRtl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ContentView backgroundView;
    public final DotsInvalidateTask hideTask;
    /**
     * Set before the one-time background task is posted in onDraw, so later frames do not post it
     * again.
     */
    public boolean hasScheduledShow;

    public final View searchView;
    public ViewGroup contentGroup;
    /**
     * Chooses between drawing the search pill and drawing the dots; resetPosition clears it.
     */
    public boolean isSearchMode = false;

    public PageIndicatorDotsAndSearch(Context context, AttributeSet attrs) {
        super(context, attrs);

        new AnimatorEndDispatcher(21, this);

        // The single instance that resetPosition removes and re-posts.
        hideTask = new DotsInvalidateTask(this, 0);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);

        dotRadius = getResources()
                .getDimension(R.dimen.page_indicator_dot_size) / 2f;

        ViewOutlineProvider outlineProvider = new IndicatorOutlineProvider(5, this);
        setOutlineProvider(outlineProvider);

        activeColor = getResources().getColor(R.color.colorLauncherAccent);
        inactiveColor = getResources().getColor(R.color.widgetDivider);

        // pageIndicatorDarkBackground is used only when ThemeHelper.themeEnabled is true and bit
        // value 4 of savedTheme is set; the same flag picks the search card colour below.
        boolean isDarkTheme =
                ThemeHelper.themeEnabled &&
                        (ThemeHelper.savedTheme &
                                4) != 0;

        if (isDarkTheme) {
            highlightColor = getResources().getColor(
                    R.color.pageIndicatorDarkBackground);
        } else {
            highlightColor = getResources().getColor(
                    R.color.pageIndicatorBackground);
        }

        isSearchMode = false;
        isRtl = ThemeUtils.isRtl(getResources());

        Launcher launcher = Launcher.getLauncher(context);

        // Touch, click, long-click and focus events on the indicator are all handed to the
        // launcher, which also keeps this view as its all-apps handle.
        setOnTouchListener(launcher.getTouchListener());
        setOnClickListener(launcher);
        setOnLongClickListener(launcher);
        setOnFocusChangeListener(launcher.focusHandler);

        launcher.setAllAppsHandle(this);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so it is never attached. It is measured at the end of the
        // constructor and drawn by drawSearchCard.
        searchView =
                inflater.inflate(R.layout.view_drawer_handle, null);

        // A detached view cannot inherit layout direction from a parent, so it is set explicitly
        // from the indicator's own RTL flag.
        if (isRtl) {
            searchView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            searchView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        if (isDarkTheme) {
            ((CardView)
                    searchView.findViewById(R.id.search_card)
            ).setCardBackgroundColor(
                    ContextColorHelper.getColor(
                            context,
                            R.color.pageIndicatorDarkBackground
                    )
            );

        } else {
            ((CardView)
                    searchView.findViewById(R.id.search_card)
            ).setCardBackgroundColor(
                    ContextColorHelper.getColor(
                            context,
                            R.color.pageIndicatorBackground
                    )
            );
        }

        // Translucent gradient pill instead of the solid card.
        if (FeatureUtils.isGlassEnabled(context)) {
            float density =
                    context.getResources()
                            .getDisplayMetrics()
                            .density;

            GradientDrawable solidBackground =
                    new GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            new int[] {
                                    0x66A8B0B4,
                                    0x4D6A7278
                            }
                    );

            // A 40 dp radius converted to pixels, which is 120 px at density 3.
            solidBackground.setCornerRadius(
                    40 * density
            );

            // The stroke is the density rounded to pixels but never below 1 px: density 0.75 gives
            // 1 px and density 2.75 gives 3 px.
            solidBackground.setStroke(
                    Math.max(1, Math.round(density)),
                    0x66FFFFFF
            );

            CardView cardView =
                    searchView.findViewById(
                            R.id.search_card
                    );

            // The card itself becomes transparent, so only the gradient set on its first child
            // shows.
            cardView.setCardBackgroundColor(
                    Color.TRANSPARENT
            );

            // The card's first child must be a ViewGroup whose child 0 is the icon and child 1 the
            // label, since the code below indexes them that way.
            contentGroup =
                    (ViewGroup)
                            cardView.getChildAt(0);

            // 10 dp horizontal and 5 dp vertical padding, for example 30 px and 15 px at density
            // 3.
            int paddingH =
                    Math.round(10 * density);

            int paddingV =
                    Math.round(5 * density);

            contentGroup.setPadding(
                    paddingH,
                    paddingV,
                    paddingH,
                    paddingV
            );

            View icon =
                    contentGroup.getChildAt(0);

            icon.getLayoutParams().width =
                    Math.round(12 * density);

            icon.getLayoutParams().height =
                    Math.round(12 * density);

            icon.setAlpha(0.7f);

            View label =
                    contentGroup.getChildAt(1);

            if (label instanceof TextView) {

                ((TextView) label)
                        .setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                13
                        );
            }

            label.setAlpha(0.7f);

            contentGroup.setBackground(
                    solidBackground
            );
        }

        // UNSPECIFIED in both directions lets the pill take its natural size. drawSearchCard and
        // layoutCardView rely on these measured sizes, and onDraw waits for a non-zero measured
        // height.
        searchView.measure(
                MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                ),
                MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                )
        );
    }

    /**
     * Static access to the private getActiveRect for callers outside this class; it returns the
     * shared sActiveRect.
     */
    public static RectF getActiveRectOf(PageIndicatorDotsAndSearch indicator) {
        return indicator.getActiveRect();
    }

    /**
     * Builds the active marker from currentPosition. The base is the current page's dot, two radii
     * wide. In the first half of a move its right edge grows by up to one spacing, and in the
     * second half its left edge catches up. With radius 4, spacing 12, width 100 and 3 pages,
     * startX is (100 - 36 + 4) / 2 = 34. At 1.25 the marker spans 46 to 60, at 1.75 it spans 52 to
     * 66, and at 2.0 it spans 58 to 66, exactly page 2's dot.
     */
    private RectF getActiveRect() {

        int page = (int) currentPosition;
        float offset = currentPosition - page;

        float spacing =
                dotRadius * 3;

        // startX is the left edge of the first dot; drawDots adds one radius to this to get its
        // centre.
        float startX =
                (getWidth()
                        - pageCount * spacing
                        + dotRadius)
                        / 2;

        sActiveRect.top =
                getHeight() * 0.5f - dotRadius;

        sActiveRect.bottom =
                getHeight() * 0.5f + dotRadius;

        sActiveRect.left =
                startX + page * spacing;

        sActiveRect.right =
                sActiveRect.left
                        + 2 * dotRadius;

        if (offset < 0.5f) {

            sActiveRect.right +=
                    offset * spacing * 2;

        } else {

            sActiveRect.right +=
                    spacing;

            sActiveRect.left +=
                    (offset - 0.5f)
                            * spacing
                            * 2;
        }

        // In RTL the rectangle is mirrored across the view's width and keeps its size.
        if (isRtl) {

            float width =
                    sActiveRect.width();

            sActiveRect.right =
                    getWidth()
                            - sActiveRect.left;

            sActiveRect.left =
                    sActiveRect.right
                            - width;
        }

        return sActiveRect;
    }

    @Override
    public final void refreshLayout() {
        requestLayout();
    }

    @Override
    public void setActiveMarker(int activeMarker) {

        // The page is set after the last scroll event, so the drawn position follows it here.
        if (currentPage != activeMarker) {
            // Repeated calls with the same page do nothing, so the hide timer is not restarted.
            currentPage = activeMarker;
            resetPosition();
        }
    }

    @Override
    public final void onPageScrolled(
            int scrollPosition,
            int scrollRange
    ) {
        // Needs at least two pages, which also keeps the divisor pageCount - 1 above zero.
        if (pageCount > 1) {

            // In RTL the scroll offset is measured from the opposite end of the range.
            int position =
                    isRtl
                            ? scrollRange
                            - scrollPosition
                            : scrollPosition;

            // Example: a scrollRange of 2000 over 3 pages gives a pageWidth of 1000, so page 1
            // expects 1000 and the threshold is 100.
            int pageWidth =
                    scrollRange /
                            (pageCount - 1);

            int expected =
                    currentPage
                            * pageWidth;

            float threshold =
                    pageWidth * 0.1f;

            // Whether the scroll is more than 10% of a page behind, more than 10% ahead or within
            // range, each branch calls resetPosition, so the marker stays on currentPage.
            if (expected - position
                    > threshold) {
                resetPosition();
                return;
            }

            if (position - expected
                    > threshold) {
                resetPosition();
                return;
            }

            resetPosition();
        }
    }

    public final void resetPosition() {

        // Any position update switches back from the search pill to the dots.
        isSearchMode = false;

        POSITION.set(
                this,
                (float) currentPage
        );

        // removeCallbacksAndMessages(null) drops everything pending on this handler. hideTask is
        // then posted again 800 ms out, so calls in quick succession keep pushing it back.
        handler.removeCallbacks(hideTask);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(
                hideTask,
                800
        );
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {

        // With a backgroundView, the dots are drawn here after super.dispatchDraw, so they land on
        // top. The background's bounds are also re-checked on each frame through layoutCardView.
        if (backgroundView != null) {

            int visibility =
                    backgroundView != null
                            ? View.VISIBLE
                            : View.INVISIBLE;

            if (backgroundView.getVisibility()
                    != visibility) {

                backgroundView
                        .setVisibility(
                                visibility
                        );
            }

            layoutCardView();
        }

        super.dispatchDraw(canvas);

        if (backgroundView != null) {

            // The canvas state is saved so the translate in drawSearchCard does not carry over to
            // later drawing.
            int count =
                    canvas.save();

            if (isSearchMode) {
                drawSearchCard(canvas);
            } else {
                drawDots(canvas, false);
            }

            canvas.restoreToCount(count);
        }
    }

    /**
     * Draws all pageCount inactive circles left to right, then the active marker from
     * getActiveRect on top. When backgroundLayer is true, a rounded pill is painted first: it runs
     * from 15 dp left of the first dot's centre to 3 dp past pageCount spacings, is 24 dp tall,
     * and matches the bounds layoutCardView gives backgroundView.
     */
    public final void drawDots(
            Canvas canvas,
            boolean backgroundLayer
    ) {

        float spacing =
                dotRadius * 3;

        float startX =
                (getWidth()
                        - pageCount * spacing
                        + dotRadius)
                        / 2
                        + dotRadius;

        // Integer halving of the height, so an odd height of 25 gives a centre of 12.
        float centerY =
                getHeight() >> 1;

        if (backgroundLayer) {

            dotPaint.setColor(
                    highlightColor
            );

            float left =
                    startX
                            - ThemeUtils.dpToPx(
                            getContext(),
                            15
                    );

            float top =
                    centerY
                            - ThemeUtils.dpToPx(
                            getContext(),
                            12
                    );

            float right =
                    startX
                            + pageCount * spacing
                            + ThemeUtils.dpToPx(
                            getContext(),
                            3
                    );

            float bottom =
                    centerY
                            + ThemeUtils.dpToPx(
                            getContext(),
                            12
                    );

            canvas.drawRoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    ThemeUtils.dpToPx(
                            getContext(),
                            30
                    ),
                    ThemeUtils.dpToPx(
                            getContext(),
                            30
                    ),
                    dotPaint
            );
        }

        dotPaint.setColor(
                inactiveColor
        );

        for (int i = 0;
             i < pageCount;
             i++) {

            // Each circle is centred at startX, which then moves on by one spacing.
            canvas.drawCircle(
                    startX,
                    centerY,
                    dotRadius,
                    dotPaint
            );

            startX += spacing;
        }

        dotPaint.setColor(
                activeColor
        );

        canvas.drawRoundRect(
                getActiveRect(),
                dotRadius,
                dotRadius,
                dotPaint
        );
    }

    // Draws the search pill centered in this view.
    public final void drawSearchCard(Canvas canvas) {

        float centerX =
                getWidth() >> 1;

        float centerY =
                getHeight() >> 1;

        int width =
                searchView.getMeasuredWidth();

        int height =
                searchView.getMeasuredHeight();

        // The detached view is laid out at its measured size at the origin; the canvas translate
        // then positions it.
        searchView.layout(
                0,
                0,
                width,
                height
        );

        // Example: a 400x100 view with a 200x40 pill translates the canvas by (100, 30).
        canvas.translate(
                centerX - width / 2f,
                centerY - height / 2f
        );

        searchView.draw(canvas);
    }

    // Fits the background view to the search pill or to the dots row.
    public final void layoutCardView() {
        if (backgroundView != null) {

            int left;
            int top;
            int width;
            int height;

            // Search mode centres the background on the pill's measured size.
            if (isSearchMode) {

                width =
                        searchView
                                .getMeasuredWidth();

                height =
                        searchView
                                .getMeasuredHeight();

                left =
                        (getWidth()
                                - width)
                                / 2;

                top =
                        (getHeight()
                                - height)
                                / 2;

            } else {

                float spacing =
                        dotRadius * 3;

                float centerX =
                        (getWidth()
                                - pageCount * spacing
                                + dotRadius)
                                / 2
                                + dotRadius;

                float centerY =
                        getHeight() >> 1;

                // These are the same bounds drawDots uses for its background pill: 15 dp left of
                // the first dot's centre, 12 dp above the middle, 24 dp tall, and ending 3 dp past
                // pageCount spacings.
                left =
                        Math.round(
                                centerX
                                        - ThemeUtils.dpToPx(
                                        getContext(),
                                        15
                                )
                        );

                top =
                        Math.round(
                                centerY
                                        - ThemeUtils.dpToPx(
                                        getContext(),
                                        12
                                )
                        );

                width =
                        Math.round(
                                centerX
                                        + pageCount * spacing
                                        + ThemeUtils.dpToPx(
                                        getContext(),
                                        3
                                )
                        )
                                - left;

                height =
                        ThemeUtils.dpToPx(
                                getContext(),
                                24
                        );
            }

            // A zero or negative size, for example a pill with no measured width, leaves the
            // background view where it is.
            if (width <= 0 || height <= 0) {
                return;
            }

            // The view is re-measured and re-laid-out only when its bounds change, because this
            // runs on every dispatchDraw.
            if (backgroundView.getLeft() != left
                    || backgroundView.getTop() != top
                    || backgroundView.getWidth() != width
                    || backgroundView.getHeight() != height) {

                // Half the height makes the ends fully round, so a 24 dp tall background gets a 12
                // dp radius.
                backgroundView.setCornerRadius(
                        height / 2f
                );

                backgroundView.measure(
                        MeasureSpec.makeMeasureSpec(
                                width,
                                MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                                height,
                                MeasureSpec.EXACTLY
                        )
                );

                backgroundView.layout(
                        left,
                        top,
                        left + width,
                        top + height
                );
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        // Scheduling happens at most once per instance. It waits until the search pill has a
        // measured height and runs only when the launcher has the background view feature on.
        if (backgroundView == null
                && !hasScheduledShow
                && searchView
                .getMeasuredHeight() > 0) {

            Launcher launcher =
                    Launcher.getLauncher(
                            getContext()
                    );

            if (FeatureUtils.isBackgroundViewEnabled(launcher)) {

                // While the workspace is still loading, a DotsInvalidateTask is posted 500 ms
                // later; otherwise a launcher work item is posted right away.
                if (launcher.isWorkspaceLoading) {

                    hasScheduledShow = true;

                    postDelayed(
                            new DotsInvalidateTask(
                                    this,
                                    1
                            ),
                            500
                    );

                } else {

                    hasScheduledShow = true;

                    post(
                            new WorkItem(
                                    this,
                                    2,
                                    launcher
                            )
                    );
                }
            }
        }

        // Without a background view, the indicator paints its own pill background beneath the
        // dots.
        if (backgroundView == null) {

            if (isSearchMode) {
                drawSearchCard(canvas);
            } else {
                drawDots(canvas, true);
            }
        }
    }

    @Override
    public final void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom
    ) {
        super.onLayout(
                changed,
                left,
                top,
                right,
                bottom
        );

        // Re-fits the background view once this view's new bounds are known.
        layoutCardView();
    }

    @Override
    public final void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
    ) {

        int width;
        int height;

        if (MeasureSpec.getMode(widthMeasureSpec)
                == MeasureSpec.EXACTLY) {

            width =
                    MeasureSpec.getSize(
                            widthMeasureSpec
                    );

        } else {

            // An unconstrained width is 2 * pageCount + 4 dot diameters. For 5 pages with radius
            // 4, that is (10 + 4) * 8 = 112 px.
            width =
                    (int)
                            (
                                    (
                                            2f
                                                    * pageCount
                                                    + 4
                                    )
                                            * dotRadius
                                            * 2
                            );
        }

        if (MeasureSpec.getMode(heightMeasureSpec)
                == MeasureSpec.EXACTLY) {

            height =
                    MeasureSpec.getSize(
                            heightMeasureSpec
                    );

        } else {

            // An unconstrained height is four radii, which is 16 px for radius 4.
            height =
                    (int)
                            (4
                                    * dotRadius);
        }

        setMeasuredDimension(
                width,
                height
        );
    }
}
