/*
 * Performs one of FastScrollHighlighter's deferred steps, chosen by kind.
 */
package app.allapps;

public final class ScrollStepRunnable implements Runnable {
   public final int kind;
   public final FastScrollHighlighter owner;

   public ScrollStepRunnable(FastScrollHighlighter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      FastScrollHighlighter owner = this.owner;
      switch(this.kind) {
      case 0:
         int step = owner.scrollStep;
         int[] offsets = owner.scrollOffsets;
         // Each run scrolls by the next offset and reposts itself on the next animation frame,
         // stopping once scrollStep reaches the array length.
         if (step < offsets.length) {
            owner.recyclerView.scrollBy(0, offsets[step]);
            owner.scrollStep++;
            owner.recyclerView.postOnAnimation(owner.scrollRunnable);
         }
         return;
      default:
         // Any other kind makes pendingSection the highlighted section, sets both pending flags
         // and restyles every tracked view.
         owner.highlightedSection = owner.pendingSection;
         owner.hasPendingScroll = true;
         owner.scrollPending = true;
         owner.refreshHighlights();
      }
   }
}
