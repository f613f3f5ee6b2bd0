/*
 * Callbacks that SwipeTouchHandler sends as a vertical drag starts, moves and ends.
 */
package app.allapps;

public interface DragListener {
   boolean onDrag(float displacement, float velocity);

   void onDragEnd(float velocity, boolean fling);

   void onDragStart(boolean start);
}
