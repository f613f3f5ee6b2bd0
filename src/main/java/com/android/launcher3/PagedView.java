/*
 * Lays its children side by side, one view width apart, and scrolls horizontally between them.
 * Touch events pass through onInterceptTouchEvent and onTouchEvent, which start a drag once the
 * pointer moves past the paging slop and call snapToPage on release. snapToPage either jumps or
 * runs a ValueAnimator; pageEndMoving then copies nextPage into currentPage, and nextPage is
 * INVALID_PAGE whenever nothing is settling. The page indicator, if set, gets the scroll position
 * on every scroll change, the page count on each add or remove, and the active page when a scroll
 * comes to rest. In RTL the page order is reversed, so page 0 sits at the largest scroll.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import indicator.BasePageIndicator;

/**
 * A row of full-size pages side by side, scrolled horizontally by swiping; a swipe settles on the
 * nearest page, or on the next one when it is flung.
 */
public class PagedView extends ViewGroup {
    public static final int INVALID_PAGE = -1;
    /**
     * Default animation length in milliseconds used by snapToPage(int).
     */
    public static final int PAGE_SNAP_DURATION = 450;
    /** A swipe over this part of the page width turns the page even without a fling. */
    private static final float SWIPE_PAGE_FRACTION = 0.4f;
    /**
     * Minimum horizontal speed, in dp per second, that counts as a fling; the constructor converts
     * it to pixels, e.g. 1000 px/s at density 2.0.
     */
    private static final int FLING_VELOCITY_DP = 500;

    public int currentPage;
    /**
     * Holds a page only while a scroll toward it is settling; otherwise it is INVALID_PAGE.
     */
    public int nextPage = INVALID_PAGE;
    public BasePageIndicator pageIndicator;

    /** Settles the pages on nextPage after a swipe or snapToPage. */
    private ValueAnimator scrollAnimator;
    private final int touchSlop;
    private final int flingVelocity;
    private final int maxVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Pointer position and scroll at the down event; on release, the scroll distance since
     * downScrollX decides the page when there is no fling.
     */
    private float downX;
    private float downY;
    private float lastX;
    private int downScrollX;
    private boolean dragging;
    /**
     * Only the first pointer of the down event drives the drag; moves of other pointers are
     * ignored.
     */
    private int activePointerId = -1;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        maxVelocity = config.getScaledMaximumFlingVelocity();
        flingVelocity = (int) (FLING_VELOCITY_DP * getResources().getDisplayMetrics().density);
    }

    public void setPageIndicator(BasePageIndicator indicator) {
        pageIndicator = indicator;
        updatePageIndicator();
    }

    public BasePageIndicator getPageIndicator() {
        return pageIndicator;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The page a running scroll settles on, or the current page when none runs. */
    public int getNextPage() {
        return nextPage != INVALID_PAGE ? nextPage : currentPage;
    }

    public boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /** The scrollX at which the page at index fills the view. */
    public int getScrollForPage(int index) {
        int width = getMeasuredWidth();
        // Example: width 1080, three pages, RTL: index 0 gives (3-1-0)*1080 = 2160, so the first
        // page sits at the far right.
        return (isRtl() ? getChildCount() - 1 - index : index) * width;
    }

    private int getMaxScroll() {
        // Scroll of the far-right page; with zero or one child this is 0, and the max keeps it
        // from going negative when there are no children.
        return Math.max(0, (getChildCount() - 1) * getMeasuredWidth());
    }

    private int validatePage(int page) {
        // Clamps into [0, count-1]; with no children the outer max still returns 0.
        return Math.max(0, Math.min(page, getChildCount() - 1));
    }

    public int getPageNearestToCenterOfScreen() {
        int width = getMeasuredWidth();
        if (width == 0 || getChildCount() == 0) return currentPage;
        // Rounds to the nearest page, e.g. scrollX 1700 with width 1080 gives 1.57, so page 2 in
        // LTR.
        int page = Math.round(getScrollX() / (float) width);
        return validatePage(isRtl() ? getChildCount() - 1 - page : page);
    }

    /** Jumps to the page without animating. */
    public void setCurrentPage(int page) {
        // Cancelling first stops a running animator from moving the scroll after the jump; because
        // abortScrollAnimation clears the field before cancel, the listener sees a cancel and does
        // not settle on the old target.
        abortScrollAnimation();
        if (getChildCount() == 0) return;
        currentPage = validatePage(page);
        nextPage = INVALID_PAGE;
        scrollTo(getScrollForPage(currentPage), 0);
        // onPageEndMoving is called directly, not pageEndMoving, since nextPage is already cleared
        // and currentPage already set.
        onPageEndMoving();
        invalidate();
    }

    public void snapToPage(int page) {
        snapToPage(page, PAGE_SNAP_DURATION);
    }

    public void snapToPage(int page, int duration) {
        if (getChildCount() == 0) return;
        page = validatePage(page);
        abortScrollAnimation();
        nextPage = page;
        int target = getScrollForPage(page);
        // Already at the target, or zero duration: no animator runs and the page change completes
        // at once.
        if (target == getScrollX() || duration == 0) {
            scrollTo(target, 0);
            pageEndMoving();
        } else {
            scrollAnimator = ValueAnimator.ofInt(getScrollX(), target);
            scrollAnimator.setDuration(duration);
            scrollAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
            // Each animated scrollTo triggers onScrollChanged, so the indicator follows the
            // animation.
            scrollAnimator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The field is cleared only if it still points to this animator; a newer snap
                    // may already have replaced it.
                    if (scrollAnimator == animation) {
                        scrollAnimator = null;
                    }
                    // A cancelled settle does not end the move; whoever cancelled it (a new snap,
                    // a jump or a catching touch) sets the page.
                    if (!cancelled) {
                        pageEndMoving();
                    }
                }
            });
            scrollAnimator.start();
        }
    }

    private boolean isScrollAnimating() {
        return scrollAnimator != null && scrollAnimator.isRunning();
    }

    private void abortScrollAnimation() {
        if (scrollAnimator != null) {
            ValueAnimator animator = scrollAnimator;
            scrollAnimator = null;
            animator.cancel();
        }
    }

    private void pageEndMoving() {
        if (nextPage != INVALID_PAGE) {
            currentPage = nextPage;
            nextPage = INVALID_PAGE;
        }
        onPageEndMoving();
    }

    public void scrollLeft() {
        // Counts from getNextPage, so repeated calls during a settle step on from the target;
        // validatePage stops at the first and last page.
        snapToPage(getNextPage() - 1);
    }

    public void scrollRight() {
        snapToPage(getNextPage() + 1);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pageIndicator != null) {
            // The indicator gets the raw scrollX and the maximum scroll and works out the position
            // itself.
            pageIndicator.onPageScrolled(l, getMaxScroll());
        }
    }

    /** Called when the pages come to rest on currentPage. */
    protected void onPageEndMoving() {
        if (pageIndicator != null) {
            pageIndicator.setActiveMarker(currentPage);
        }
    }

    private void updatePageIndicator() {
        if (pageIndicator != null) {
            pageIndicator.setPageCount(getChildCount());
            // Uses getNextPage so that during a settle the indicator marks the target page.
            pageIndicator.setActiveMarker(getNextPage());
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updatePageIndicator();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removing the last page while it is current would leave currentPage past the end, so it
        // is clamped.
        currentPage = validatePage(currentPage);
        updatePageIndicator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // Every child is measured exactly to the view's size less padding, clamped at 0 when the
        // padding is larger.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed at its own scroll offset, so a scrollX equal to
            // getScrollForPage(i) shows child i.
            int left = getScrollForPage(i) + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        // After a layout, such as a size change, the scroll is realigned to the current page, but
        // not while an animation or a drag is moving it, nor before the view has a width.
        if (!isScrollAnimating() && !dragging && width > 0) {
            scrollTo(getScrollForPage(validatePage(currentPage)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // A touch during a settling scroll catches the pages.
                dragging = isScrollAnimating();
                if (dragging) abortScrollAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a horizontal move past the slop starts a drag; returning true then sends
                // the rest of the stream to onTouchEvent.
                if (!dragging) determineScrollingStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                releaseVelocityTracker();
                break;
        }
        // Intercepts the stream only while dragging; otherwise children keep getting the events.
        return dragging;
    }

    private void startTouch(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        downScrollX = getScrollX();
        activePointerId = ev.getPointerId(0);
        // Recycles any tracker left from a stream that ended without an up or cancel.
        releaseVelocityTracker();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void determineScrollingStart(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) return;
        float dx = Math.abs(ev.getX(index) - downX);
        float dy = Math.abs(ev.getY(index) - downY);
        // The move must pass the slop and be more horizontal than vertical; vertical moves are
        // left to children and the parent.
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            lastX = ev.getX(index);
            ViewGroup parent = (ViewGroup) getParent();
            // Stops ancestors from taking over the horizontal drag.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return super.onTouchEvent(ev);
        // Created on demand so that addMovement never sees null, even in a stream that reached
        // here without a down.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                abortScrollAnimation();
                startTouch(ev);
                // Returning true on the down claims the stream, so the later events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(ev);
                if (!dragging) {
                    determineScrollingStart(ev);
                }
                if (dragging) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index < 0) break;
                    float x = ev.getX(index);
                    // A finger moving left increases scrollX, e.g. lastX 500 to x 460 adds 40.
                    int scrollX = (int) (getScrollX() + lastX - x);
                    lastX = x;
                    // Clamped to [0, max scroll], so the drag never scrolls past the first or last
                    // page.
                    scrollTo(Math.max(0, Math.min(scrollX, getMaxScroll())), 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(ev);
                if (dragging) {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    int velocity = (int) velocityTracker.getXVelocity(activePointerId);
                    int delta = getScrollX() - downScrollX;
                    int width = getMeasuredWidth();
                    // Scrolling forward (positive delta) means the next page, flipped in RTL.
                    int step = 0;
                    boolean fling = Math.abs(velocity) > flingVelocity;
                    // With a fling, the direction decides the step: a negative velocity (finger
                    // moving left) goes forward. Without one, the distance decides: at width 1080
                    // the scroll must move more than 432 px, so a delta of 500 gives step 1.
                    if (fling ? velocity < 0 : delta > width * SWIPE_PAGE_FRACTION) {
                        step = 1;
                    } else if (fling ? velocity > 0 : delta < -width * SWIPE_PAGE_FRACTION) {
                        step = -1;
                    }
                    if (isRtl()) step = -step;
                    // getNextPage is still the old target when the down event interrupted a
                    // settle, because aborting does not clear nextPage; the step counts from that
                    // target.
                    snapToPage(getNextPage() + step);
                } else {
                    // A touch that never became a drag settles on the page nearest the center.
                    snapToPage(getPageNearestToCenterOfScreen());
                }
                dragging = false;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag settles on the nearest page, with no fling or distance rule.
                if (dragging) snapToPage(getPageNearestToCenterOfScreen());
                dragging = false;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
