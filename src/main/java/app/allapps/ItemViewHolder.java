/*
 * RecyclerView holder that also keeps its item view in a final field of its own.
 */
package app.allapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;

   public ItemViewHolder(View rootView) {
      super(rootView);
      this.rootView = rootView;
   }
}
