/*
 * Gives each instance the ReentrantLock registered for its name in a static map, creating that
 * lock on first use under the LOCKS_GUARD monitor, so instances with equal names share one lock.
 */
package app.locks;

import app.core2.ObjectHolder;
import app.shape.ByteStringEncoder;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
   public static final LinkedHashMap LOCKS = new LinkedHashMap();
   public static final ByteStringEncoder LOCKS_GUARD = new ByteStringEncoder(13);
   public final ReentrantLock lock;
   public final ObjectHolder tracer;

   public KeyedLock(String name, boolean withTracer) {
      ReentrantLock keyLock;
      // one shared lock per name
      synchronized(LOCKS_GUARD) {
         LinkedHashMap locks = LOCKS;
         Object existing = locks.get(name);
         // Example: two KeyedLocks named "cache" hold the same ReentrantLock object.
         if (existing == null) {
            existing = new ReentrantLock();
            locks.put(name, existing);
         }

         keyLock = (ReentrantLock)existing;
      }

      this.lock = keyLock;
      // tracer holds the name only when withTracer is true, and is null otherwise.
      this.tracer = withTracer ? new ObjectHolder(name) : null;
   }
}
