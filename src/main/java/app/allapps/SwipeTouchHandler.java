/*
 * Turns a stream of MotionEvents into a vertical drag reported to a DragListener. State 1 is the
 * start, 2 is dragging and 3 is released. A move starts the drag once vertical travel reaches the
 * touch slop, is at least the horizontal travel and points a way allowed by allowedDirections:
 * mask 2 allows positive dy and mask 1 negative dy. Action 1 or 3 ends the drag with a smoothed
 * velocity. With dragEnabled, a new press in state 3 resumes the drag at once.
 */
package app.allapps;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class SwipeTouchHandler {
   public int allowedDirections;
   public float dx;
   public float dy;
   public float downX;
   public float downY;
   public boolean dragEnabled;
   public float lastDy;
   public long lastEventTime;
   public DragListener listener;
   public float offset;
   public float prevDy;
   public final float scaledTouchSlop;
   public int state = 1;
   public float velocity;

   public SwipeTouchHandler(Context context) {
      this.scaledTouchSlop = (float)ViewConfiguration.get(context).getScaledTouchSlop();
   }

   public static long computeDuration(float velocity, float progress) {
      // Speed is at least 2, progress under 0.2 counts as 0.2, and the result is never under 100
      // ms. Example: velocity 8 with progress 0.5 gives speed 4 and 0.5 * 300 = 150 ms.
      float speed = Math.max(2.0F, Math.abs(velocity * 0.5F));
      return (long)Math.max(100.0F, Math.max(0.2F, progress) * (1200.0F / speed));
   }

   public final float updateVelocity(float distance, long eventTime) {
      long previousTime = this.lastEventTime;
      this.lastEventTime = eventTime;
      float elapsed = (float)(eventTime - previousTime);
      float newVelocity = 0.0F;
      if (elapsed > 0.0F) {
         newVelocity = distance / elapsed;
      }

      // A near-zero velocity, as after a press resets it, takes the raw sample; otherwise samples
      // are blended. Example: 16 ms elapsed gives a weight of about 0.5, so an old value of 1 and
      // a new one of 2 become about 1.5. Zero elapsed time gives weight 0 and keeps the old
      // velocity.
      if (Math.abs(this.velocity) < 0.001F) {
         this.velocity = newVelocity;
      } else {
         // low-pass filter weighted by the time since the last event
         float weight = elapsed / (15.915494F + elapsed);
         this.velocity = weight * newVelocity + (1.0F - weight) * this.velocity;
      }

      return this.velocity;
   }

   public final void setState(int newState) {
      if (newState == 2) {
         int previousState = this.state;
         // Offset is subtracted from dy in onDrag, so a fresh drag starts near 0 instead of
         // jumping by the slop: with a slop of 24 and dy of 30, onDrag gets 6. A resumed drag uses
         // 0.
         if (previousState == 3 && this.dragEnabled) {
            this.offset = 0.0F;
         } else if (this.dy > 0.0F) {
            this.offset = this.scaledTouchSlop;
         } else {
            this.offset = -this.scaledTouchSlop;
         }

         if (previousState == 1) {
            this.listener.onDragStart(true);
         } else if (previousState == 3) {
            this.listener.onDragStart(false);
         }
      }

      if (newState == 3) {
         DragListener listener = this.listener;
         float velocity = this.velocity;
         // Speeds above 1 pixel per millisecond count as a fling.
         listener.onDragEnd(velocity, Math.abs(velocity) > 1.0F);
      }

      this.state = newState;
   }

   public final void onTouchEvent(MotionEvent event) {
      int action = event.getAction();
      if (action != 0) {
         if (action != 1 && action != 3) {
            if (action == 2) {
               this.dx = event.getX() - this.downX;
               this.dy = event.getY() - this.downY;
               this.updateVelocity(event.getY() - this.lastDy, event.getEventTime());
               // Example: dx 5 and dy -40 with a slop of 24 start a drag only when mask 1 of
               // allowedDirections is set.
               if (this.state != 2 && !(Math.abs(this.dy) < this.scaledTouchSlop)) {
                  float absDy = Math.abs(this.dy);
                  if (!(Math.max(Math.abs(this.dx), 1.0F) > absDy)) {
                     int directions = this.allowedDirections;
                     if ((directions & 2) > 0 && this.dy > 0.0F || (directions & 1) > 0 && this.dy < 0.0F) {
                        this.setState(2);
                     }
                  }
               }

               if (this.state == 2) {
                  float currentDy = this.dy;
                  if (currentDy - this.prevDy != 0.0F) {
                     this.listener.onDrag(currentDy - this.offset, this.velocity);
                  }
               }
            }
         } else if (this.state == 2) {
            this.setState(3);
         }
      } else {
         this.downX = event.getX();
         this.downY = event.getY();
         this.prevDy = 0.0F;
         this.dy = 0.0F;
         this.velocity = 0.0F;
         if (this.state == 3 && this.dragEnabled) {
            this.setState(2);
         }
      }

      this.prevDy = this.dy;
      this.lastDy = event.getY();
   }
}
