/*
 * Base RecyclerView adapter for a grid, with an inner GridLayoutManager subclass that rewrites the
 * accessibility data the grid reports. For each item, the row index in its collection item info is
 * shifted down by a per-position offset, and the column, spans, heading and selected flags are
 * copied unchanged. The event and row-count overrides first run the superclass behaviour and then
 * call obtainStateHolder.
 */
package com.android.launcher3.applibrary.adapter;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import state.StateHolder;

public abstract class AppLibraryGridAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    static StateHolder obtainStateHolder(AppLibraryGridAdapter t) {
        throw null;
    }

    public class AppsGridLayoutManager extends GridLayoutManager {

        /**
         * Starts with no context and a span count of one.
         */
        protected AppsGridLayoutManager() {
            super(null, 1);
        }

        private int getSpanOffset(int i) {
            obtainStateHolder(null);
            throw null;
        }

        @Override
        public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
            super.onInitializeAccessibilityEvent(accessibilityEvent);
            X.b_2.a(accessibilityEvent);
            obtainStateHolder(null);
            throw null;
        }

        @Override
        public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, view, accessibilityNodeInfoCompat);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat nodeInfo = accessibilityNodeInfoCompat.getCollectionItemInfo();
            // The shift happens only when the view has GridLayoutManager layout params, which
            // supply its adapter position, and the superclass has produced item info to copy;
            // otherwise the superclass result stands.
            if ((layoutParams instanceof LayoutParams) && nodeInfo != null) {
                // A new info object replaces the old one, so a row index of 5 with an offset of 2
                // is reported as row 3.
                accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(nodeInfo.getRowIndex() - getSpanOffset(((LayoutParams)layoutParams).getViewAdapterPosition()), nodeInfo.getRowSpan(), nodeInfo.getColumnIndex(), nodeInfo.getColumnSpan(), nodeInfo.isHeading(), nodeInfo.isSelected()));
            }
        }

        @Override
        public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.getRowCountForAccessibility(recycler, state);
            obtainStateHolder(null);
            throw null;
        }
    }
}
