/*
 * Plain holder for one pager page. LifecycleObserver treats its itemView as a FrameLayout.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public PageViewHolder(View view) {
        super(view);
    }
}
