/*
 * Lays out its children in one row with equal gaps, so the first visible child sits at the start
 * padding and the last reaches the end padding, each centred vertically in the padded height. With
 * fewer than two visible children it falls back to the normal LinearLayout layout.
 */
package com.android.launcher3.shortcuts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SpreadIconRow extends LinearLayout {
    public SpreadIconRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rtl;
        int childIndex = 0;
        int visibleCount = 0;
        int childrenWidth = 0;
        int index = 0;
        // First pass counts the children that are not GONE (visibility 8) and adds up their
        // measured widths; GONE children are skipped again in the second pass.
        while (true) {
            rtl = 1;
            if (index >= getChildCount()) {
                break;
            }
            View child = getChildAt(index);
            if (child.getVisibility() != 8) {
                visibleCount++;
                childrenWidth += child.getMeasuredWidth();
            }
            index++;
        }
        if (visibleCount < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // Example: width 300, padding 10 on each side, three visible children 60 wide, so
        // childrenWidth is 180 and gap is (300-20-180)/2 = 50. Left to right, the children start
        // at 10, 120 and 230, and the last ends at 290. A negative leftover is clamped to a zero
        // gap, so the children then run past the end padding.
        int width = right - left;
        int height = bottom - top;
        // The free space is split evenly between neighbouring children
        int gap = Math.max(0, (((width - getPaddingStart()) - getPaddingEnd()) - childrenWidth) / (visibleCount - 1));
        if (getLayoutDirection() != 1) {
            rtl = 0;
        }
        // In right-to-left layout (direction 1) the cursor starts at the right edge inside the
        // start padding; each child ends at the cursor, which then moves left by its width plus
        // the gap.
        if (rtl != 0) {
            left = width - getPaddingStart();
        } else {
            left = getPaddingStart();
        }
        while (true) {
            int x = left;
            if (childIndex < getChildCount()) {
                View child = getChildAt(childIndex);
                if (child.getVisibility() != 8) {
                    int measuredWidth = child.getMeasuredWidth();
                    int measuredHeight = child.getMeasuredHeight();
                    int freeHeight = ((height - getPaddingTop()) - getPaddingBottom()) - measuredHeight;
                    int childTop = getPaddingTop() + (freeHeight / 2);
                    if (rtl != 0) {
                        child.layout(x - measuredWidth, childTop, x, childTop + measuredHeight);
                        left = (x - measuredWidth) - gap;
                    } else {
                        child.layout(x, childTop, x + measuredWidth, childTop + measuredHeight);
                        left = measuredWidth + gap + x;
                    }
                }
                childIndex++;
            } else {
                return;
            }
        }
    }
}
