package launcher.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The App Library list's scroll listener: its blurred cards draw the wallpaper at their place on
 * screen, so every scroll step redraws the ones inside the list.
 */
public final class AppLibraryAnimator extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FeatureUtils.refreshBlur(recyclerView);
    }
}
