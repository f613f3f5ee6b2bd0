/*
 * Calls the delegate once and afterwards returns that stored result, using double-checked locking.
 * The UNINITIALIZED sentinel means no value yet, so a null result is cached too. delegate must be
 * set before the first get, and it is cleared once a value is stored.
 */
package app.inject;

public final class DoubleCheckProvider implements InjectProvider {
   public static final Object UNINITIALIZED = new Object();
   public volatile InjectProvider delegate;
   public volatile Object instance = UNINITIALIZED;

   @Override
   public final Object get() {
      Object current = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (current == uninitialized) {
         Object result;
         synchronized(this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.delegate.get();
               // A delegate that re-enters get() on the same thread may store a value first; a
               // different outer result is reported as a circular dependency.
               Object existing = this.instance;
               if (existing != uninitialized && existing != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               this.delegate = null;
            }
         }

         return result;
      }

      return current;
   }
}
