/*
 * Wraps a ScopedFactory so that its value is computed under a lock and then returned from a cache.
 * It uses double-checked locking on a volatile field, with UNINITIALIZED marking a value not yet
 * computed.
 */
package inject;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedFactory delegate;
    public volatile Object instance;

    public static Provider of(ScopedFactory delegate) {
        // An argument that is already a ScopedProvider is returned as is, so wrapping does not
        // stack.
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        // Fast path: once a value is stored, a single volatile read returns it without taking the
        // lock.
        Object tempInstance = this.instance;
        if (tempInstance != UNINITIALIZED) {
            return tempInstance;
        }
        synchronized (this) {
            tempInstance = this.instance;
            if (tempInstance == UNINITIALIZED) {
                // The lock is reentrant, so a delegate that calls back into get on the same thread
                // passes through this block again.
                tempInstance = this.delegate.get();
                Object current = this.instance;
                // A recursive call may already have stored a value; it has to agree with this one.
                if (current != UNINITIALIZED && current != tempInstance) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                            + current + " & " + tempInstance + ". This is likely due to a circular dependency.");
                }
                instance = tempInstance;
                // The factory reference is dropped once a value is stored, because later calls
                // never reach it.
                delegate = null;
            }
        }
        return tempInstance;
    }
}
