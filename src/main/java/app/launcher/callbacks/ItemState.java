/*
 * Holds mutable per-item fields for position, pointer, progress, listener and owner.
 */
package app.launcher.callbacks;

public final class ItemState {
    public int downX;
    public int downY;
    public StateListener listener;
    public EventViewHolder owner;
    public int pointerId;
    public float progress;
}
