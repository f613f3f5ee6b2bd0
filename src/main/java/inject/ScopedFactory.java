package inject;

import providers.Provider2;

/**
 * Factory type that ScopedProvider.of wraps, so its result is computed only once.
 */
public interface ScopedFactory extends Provider2 {
}
